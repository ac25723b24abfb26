/*
 * Shows the current match's scorecard, one entry per innings, in a vertical RecyclerView.
 * onCreateView shows a progress bar and calls getScoreCard, which enqueues a request built from
 * the series and match IDs in Globals. When a reply holds at least one innings, a new
 * NewInningScoreCardAdapter replaces the list's adapter. onResume fetches again while
 * Globals.CurrentMatchStatus is "LIVE", so coming back to a live match refreshes the card. A
 * failure hides the progress bar and shows a toast.
 */
package com.quadelix.livecricscore.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.quadelix.livecricscore.Adapters.NewInningScoreCardAdapter;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.api.ApiHelper;
import com.quadelix.livecricscore.api.MatchesApi;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.ScoreCardComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewScoreCardFragment extends Fragment {



    ProgressBar progressBar;
    RecyclerView inningsScoreCardList;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.new_score_card_fragment, container, false);


        inningsScoreCardList=(RecyclerView)rootView.findViewById(R.id.inningsScoreCardList);
        progressBar=(ProgressBar)rootView.findViewById(R.id.progressBar);
        // Stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);


        getScoreCard();



        return rootView;
    }




    /**
     * Each call builds a new service and request and does not cancel earlier ones, so when replies
     * overlap, the one that arrives last sets the adapter. The Globals IDs must be numeric
     * strings, or parseInt throws before enqueueing.
     */
    public void getScoreCard()
    {
        MatchesApi mApiService =
                ApiHelper.getClient().create(MatchesApi.class);
        Call<ScoreCardComplete> call = mApiService.getScoreCardForMatch(
                "dev132-cricket-live-scores-v1.p.rapidapi.com",
                "YOUR_RAPIDAPI_KEY",
                Integer.parseInt(Globals.CurrentSeriesID),
                Integer.parseInt(Globals.CurrentMatchID)
       );
        call.enqueue(new Callback<ScoreCardComplete>() {



            @Override
            public void onResponse(Call<ScoreCardComplete> call, Response<ScoreCardComplete> response) {
                // Hidden before the body is read, so an empty or unparseable reply still clears
                // the spinner.
                progressBar.setVisibility(View.GONE);
                try {

                    ScoreCardComplete responnse =response.body();

                     // A null body, null scorecard or empty innings list leaves the current
                     // adapter, if any, in place.
                     if(responnse!=null&&responnse.getFullScorecard()!=null&&

                             responnse.getFullScorecard().getInnings()!=null

                             &&responnse.getFullScorecard().getInnings().size()>0
                     )
                     {

                         // A fresh layout manager is built on every successful reply, alongside
                         // the new adapter.
                         LinearLayoutManager linearlayout2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);


                         NewInningScoreCardAdapter inningScoreCard = new NewInningScoreCardAdapter(getContext(), responnse.getFullScorecard().getInnings());
                         inningsScoreCardList.setLayoutManager(linearlayout2);
                         inningsScoreCardList.setAdapter(inningScoreCard);
                         inningScoreCard.notifyDataSetChanged();

                     }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ScoreCardComplete> call, Throwable t) {

                // Any exception from the toast or the progress bar update is caught and printed
                // here.
                try {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext()," Internt Connection not working.", Toast.LENGTH_SHORT).show();

                    Log.e("mainActivity", t.toString());


                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }


            }
        });
    }



    @Override
    public void onResume() {
        // Runs each time the fragment comes to the foreground, including right after onCreateView,
        // so a live match gets a fresh request on top of the one made at view creation.
        super.onResume();

        // The status is matched exactly against "LIVE"; any other value keeps the scorecard
        // already loaded.
        if(Globals.CurrentMatchStatus.equals("LIVE"))
        {
            getScoreCard();
        }




    }
}
