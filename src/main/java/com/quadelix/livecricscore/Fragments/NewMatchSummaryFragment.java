/*
 * Shows a summary card for one match. The view is inflated and every widget is bound before a
 * single-match request goes out, built from the series and match IDs that Globals holds as
 * strings. Retrofit answers asynchronously, and onResponse then fills in the team logos (through
 * Glide), names, scores with overs, the summary text and the series shield and name. It also shows
 * or hides the live badge by whether the status is "COMPLETED", and recolours the finished sides
 * by the winning team id. The fields hold the bound views and the last match and status received.
 * A failure is only logged.
 */
package com.quadelix.livecricscore.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.api.ApiHelper;
import com.quadelix.livecricscore.api.MatchesApi;
import com.quadelix.livecricscore.new_api_models.matches_list.CompleteMatchDetailModel;
import com.quadelix.livecricscore.new_api_models.single_match_detail.SingleMatchDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMatchSummaryFragment extends Fragment {

    /**
     * Log tag for the debug line that prints the response status and body.
     */
    String TAG="newMatchSummary=";

    ImageView homeTeamFlag,awayTeamFlag,seriesLggo,liveMatchLogo;
    TextView homeTeamNameTxt,awayTeamNameTxt,homeTeamScoreTxt,awayTeamScoreTxt,matchSummaryTxt,seriesName;

    RelativeLayout homeTeamInfoLayout,awayTeamInfoLayout,matchSummaryLayout,seriesInfoLayout;

    /**
     * Starts as an empty model so the field is non-null before any reply; onResponse replaces it
     * with the match from the response.
     */
    CompleteMatchDetailModel currentMatchObject=new CompleteMatchDetailModel();


    /**
     * Copied from the response's match status; stays empty until the first reply arrives.
     */
    String currentMatchStatus="";


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view; container
        // only supplies layout parameters.
        View rootView = inflater.inflate(R.layout.new_match_summary_fragment, container, false);


        matchSummaryLayout=rootView.findViewById(R.id.matchSummaryLayout);
        seriesInfoLayout=rootView.findViewById(R.id.seriesInfoLayout);

        seriesLggo=rootView.findViewById(R.id.seriesLggo);
         seriesName=rootView.findViewById(R.id.seriesName);
         liveMatchLogo=rootView.findViewById(R.id.liveMatchLogo);

        homeTeamInfoLayout=rootView.findViewById(R.id.homeTeamInfoLayout);
        homeTeamFlag=rootView.findViewById(R.id.homeTeamFlag);
        homeTeamNameTxt=rootView.findViewById(R.id.homeTeamNameTxt);
        homeTeamScoreTxt=rootView.findViewById(R.id.homeTeamScoreTxt);

        awayTeamInfoLayout=rootView.findViewById(R.id.awayTeamInfoLayout);
        awayTeamFlag=rootView.findViewById(R.id.awayTeamFlag);
        awayTeamNameTxt=rootView.findViewById(R.id.awayTeamNameTxt);
        awayTeamScoreTxt=rootView.findViewById(R.id.awayTeamScoreTxt);

        matchSummaryTxt=rootView.findViewById(R.id.matchSummaryTxt);





             // Runs after every widget lookup because the callback writes straight into these
             // views; each new view creation fetches again.
             getMatchDetils();


        return rootView;
    }


   /**
    * Enqueues the request and returns at once. Both Globals IDs must parse as integers, or
    * parseInt throws on the caller's thread before any request is made.
    */
   public void getMatchDetils()
    {
        MatchesApi mApiService =
                ApiHelper.getClient().create(MatchesApi.class);
        Call<SingleMatchDetails> call = mApiService.getSingleMatch(
                "dev132-cricket-live-scores-v1.p.rapidapi.com",
                "YOUR_RAPIDAPI_KEY",
                Integer.parseInt(Globals.CurrentSeriesID),
                Integer.parseInt(Globals.CurrentMatchID)
        );
        // Retrofit runs the call off the main thread and on Android delivers the callback on the
        // main thread, which is why the views can be updated directly in it.
        call.enqueue(new Callback<SingleMatchDetails>() {



            @Override
            public void onResponse(Call<SingleMatchDetails> call, Response<SingleMatchDetails> response) {

                // Everything below is in one try, so an exception part way stops binding but keeps
                // the views already set; a null body throws on the next lines and nothing is
                // bound.
                try {
                    SingleMatchDetails responnse =response.body();
                    Log.d(TAG, "code ="+responnse.getStatus()+"  "+ response.body().toString());

                    currentMatchObject=responnse.getMatch();
                    currentMatchStatus=currentMatchObject.getStatus();
                    // A null status counts as not completed, so the live badge is shown.
                    if(currentMatchObject.getStatus()!=null && currentMatchObject.getStatus().equals("COMPLETED"))
                    {
                        liveMatchLogo.setVisibility(View.GONE);
                    }
                    else
                    {
                        liveMatchLogo.setVisibility(View.VISIBLE);
                    }



                    // Each team's logo, name and score is set only when its data is present;
                    // anything missing keeps the layout's default.
                    if(currentMatchObject!=null&&currentMatchObject.getHomeTeam()!=null)
                    {

                        if(currentMatchObject.getHomeTeam().getLogoUrl()!=null)
                        {
                            Glide.with(getContext()).load(currentMatchObject.getHomeTeam().getLogoUrl()).into(homeTeamFlag);
                        }

                        // The short name is preferred and the full name is the fallback; with
                        // neither, the text is left unchanged.
                        if(currentMatchObject.getHomeTeam().getShortName()!=null)
                        {
                            homeTeamNameTxt.setText(currentMatchObject.getHomeTeam().getShortName());
                        }
                        else if(currentMatchObject.getHomeTeam().getName()!=null)
                        {
                            homeTeamNameTxt.setText(currentMatchObject.getHomeTeam().getName());
                        }

                        if(currentMatchObject.getScores()!=null&&currentMatchObject.getScores().getHomeScore()!=null&&currentMatchObject.getScores().getHomeOvers()!=null)
                        {
                            // Score and overs are joined with the overs in parentheses, e.g. score
                            // "245/6" and overs "50" give "245/6 (50 )"; both must be non-null.
                            homeTeamScoreTxt.setText(currentMatchObject.getScores().getHomeScore() + " (" +currentMatchObject.getScores().getHomeOvers()+" )");
                        }

                    }

                    if(currentMatchObject!=null&&currentMatchObject.getAwayTeam()!=null)
                    {

                        if(currentMatchObject.getAwayTeam().getLogoUrl()!=null)
                        {
                            Glide.with(getContext()).load(currentMatchObject.getAwayTeam().getLogoUrl()).into(awayTeamFlag);
                        }

                        if(currentMatchObject.getAwayTeam().getShortName()!=null)
                        {
                            awayTeamNameTxt.setText(currentMatchObject.getAwayTeam().getShortName());
                        }
                        else if(currentMatchObject.getAwayTeam().getName()!=null)
                        {
                            awayTeamNameTxt.setText(currentMatchObject.getAwayTeam().getName());
                        }

                        if(currentMatchObject.getScores()!=null&&currentMatchObject.getScores().getAwayScore()!=null&&currentMatchObject.getScores().getAwayOvers()!=null)
                        {
                            awayTeamScoreTxt.setText(currentMatchObject.getScores().getAwayScore() + " (" +currentMatchObject.getScores().getAwayOvers()+" )");
                        }

                    }


                    // The completed check is repeated here to decide the winner colouring, and it
                    // sets the badge visibility again.
                    if(currentMatchObject.getStatus()!=null && currentMatchObject.getStatus().equals("COMPLETED"))
                    {
                        liveMatchLogo.setVisibility(View.GONE);

                        // The winning team id is compared with the home team's id; when they
                        // differ for any reason, including a winner id that matches neither side,
                        // the else branch highlights the away side.
                        if(currentMatchObject.getWinningTeamId()==currentMatchObject.getHomeTeam().getId())
                        {
                            // The winner's score gets the first colour, and the loser's score and
                            // name get the second; the winner's name colour is not changed.
                            homeTeamScoreTxt.setTextColor(Color.parseColor("#3C1742"));
                            awayTeamScoreTxt.setTextColor(Color.parseColor("#DADADC"));
                            awayTeamNameTxt.setTextColor(Color.parseColor("#DADADC"));

                        }
                        else
                        {
                            homeTeamScoreTxt.setTextColor(Color.parseColor("#DADADC"));
                            awayTeamScoreTxt.setTextColor(Color.parseColor("#3C1742"));
                            homeTeamNameTxt.setTextColor(Color.parseColor("#DADADC"));


                        }

                    }
                    else
                    {
                        liveMatchLogo.setVisibility(View.VISIBLE);
                    }

                    // The summary text is replaced only when the response carries one.
                    if(currentMatchObject.getMatchSummaryText()!=null)
                    {
                        matchSummaryTxt.setText(currentMatchObject.getMatchSummaryText());
                    }
                    // The series shield image goes into seriesLggo and the name into seriesName,
                    // each only when present.
                    if(currentMatchObject.getSeries()!=null)
                    {

                        if(currentMatchObject.getSeries().getShieldImageUrl()!=null)
                        {
                            Glide.with(getContext()).load(currentMatchObject.getSeries().getShieldImageUrl()).into(seriesLggo);
                        }
                        if(currentMatchObject.getSeries().getName()!=null)
                        {
                            seriesName.setText(currentMatchObject.getSeries().getName());
                        }

                    }




                }
                catch (Exception ex)
                {
                    // After this, views set before the exception keep their new values and the
                    // rest keep their old ones.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SingleMatchDetails> call, Throwable t) {
                // A failed request is only logged, with no retry, so the card keeps whatever it
                // showed before.
                Log.e("mainActivity", t.toString());


            }
        });
    }








}
