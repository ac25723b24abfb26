/*
 * Shows ball-by-ball commentary for the match whose series and match IDs sit in Globals, one
 * innings at a time chosen from a spinner. getAllCommentaryForMatch enqueues a Retrofit call, and
 * its callback does the rest. The callback stores the whole reply and fills the spinner with one
 * label per innings, on first load or when the innings count changes. It then copies the chosen
 * innings' overs into the overs list that the adapter shows. While Globals.CurrentMatchStatus is
 * "LIVE", a reply with innings or a failure posts sendData on the handler, so fetches repeat every
 * 6 seconds, and onResume restarts the cycle after 8 seconds. The isCommentaryScreenActive flag,
 * set and cleared by lifecycle methods, decides whether a posted run fetches at all.
 */
package com.quadelix.livecricscore.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.quadelix.livecricscore.Adapters.NewCommentaryAdapter;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.api.ApiHelper;
import com.quadelix.livecricscore.api.MatchesApi;
import com.quadelix.livecricscore.new_api_models.commentary_models.CommentarySingleOverDetail;
import com.quadelix.livecricscore.new_api_models.commentary_models.CommentrySingleInningDeatil;
import com.quadelix.livecricscore.new_api_models.commentary_models.CompleteCommentryForMatch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance fetches, shows and polls on its own, but the match it loads is whichever IDs
 * Globals holds at the moment of each fetch.
 */
public class NewCommentaryFragment extends Fragment {

    /**
     * Set true in onCreateView and onResume and false in onStop and onDestroy, so a refresh posted
     * before the screen was left does nothing when it fires. Each instance has its own flag, so
     * another match screen does not wake a left one's refresh.
     */
    public boolean isCommentaryScreenActive = false;
    String TAG = "commentaryFragmentTAG=";
    RecyclerView commentaryList;
    /**
     * Backing list for the commentary adapter. It is cleared and refilled in place, each time
     * followed by notifyDataSetChanged. An empty list is what marks a first load in onResponse.
     */
    ArrayList<CommentarySingleOverDetail> overs = new ArrayList<>();
    NewCommentaryAdapter newCommentaryAdapter;
    RecyclerView.LayoutManager layoutManager;
    RelativeLayout progressBarView;
    /**
     * Spinner labels, one per innings. Empty means this view's spinner has not been filled yet. A
     * size that differs from the reply's innings count makes onResponse rebuild the labels as "1"
     * up to "4".
     */
    List<String> inningsNumber = new ArrayList<>();
    Spinner inningsListSpinner;
    /**
     * The latest reply body, read by the spinner listener when the user switches innings. Every
     * response replaces it, so it can become null.
     */
    CompleteCommentryForMatch completeCommentryForMatch = new CompleteCommentryForMatch();
    boolean firstTime = true;
    /**
     * Bound to the looper of the thread that constructs the fragment, so sendData runs on that
     * thread.
     */
    Handler handler = new Handler();
    /**
     * Only starts a fetch. The next run is scheduled from onResponse (for a reply with innings) or
     * onFailure, while the status stays "LIVE".
     */
    private Runnable sendData = new Runnable() {
        public void run() {
            try {
                // Refresh the commentary while this screen is visible
                Log.d(TAG, " Call again " + isCommentaryScreenActive);
                // When the flag is false the run ends here and nothing queues another one, so
                // polling stops until onResume posts again.
                if (isCommentaryScreenActive)
                    getAllCommentaryForMatch();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the first fetch, so a run scheduled by its reply still finds the screen
        // active.
        isCommentaryScreenActive = true;
        // The pager makes this view again when the page comes back; the new view starts empty, so
        // the first reply sets up its list and spinner.
        overs.clear();
        inningsNumber.clear();
        View rootview = inflater.inflate(R.layout.new_comments_fragment, container, false);
        commentaryList = (RecyclerView) rootview.findViewById(R.id.commentaryList);
        progressBarView = (RelativeLayout) rootview.findViewById(R.id.progressBarView);
        progressBarView.setVisibility(View.VISIBLE);
        commentaryList.setNestedScrollingEnabled(false);
        inningsListSpinner = (Spinner) rootview.findViewById(R.id.inningsListSpinner);

        // Switching innings shows that innings' overs from the stored reply without a new fetch.
        inningsListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The last reply may have had no body, e.g. a non-2xx reply to a refresh.
                if (completeCommentryForMatch == null)
                    return;
                overs.clear();
                // Position i is used directly as the index into the reply's innings, so the
                // spinner labels must stay in the same order as the innings.
                overs.addAll(completeCommentryForMatch.getCommentary().getInnings().get(i).getSingleOverDetails());
                newCommentaryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // First fetch. The progress bar shown above stays visible until a response or a failure
        // arrives.
        getAllCommentaryForMatch();

        // The casts in onScrolled rely on the LinearLayoutManager installed by the first reply
        // that has innings.
        commentaryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int channelCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getChildCount();
                int totalChannelCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
                int pastVisibleChannels = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
        });


        return rootview;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCommentaryScreenActive = false;
        // Clears any pending refresh so the handler keeps no run for a destroyed fragment.
        handler.removeCallbacks(sendData);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The pending run stays queued. When it fires, it skips the fetch and so ends the refresh
        // chain until onResume posts again.
        isCommentaryScreenActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isCommentaryScreenActive = true;
        if (Globals.CurrentMatchStatus.equals("LIVE")) {
            // Removing first keeps a single pending run, since a reply may already have queued one
            // before the screen resumed.
            handler.removeCallbacks(sendData);
            // The first run after resuming waits 8000 ms, longer than the 6000 ms used between
            // replies.
            handler.postDelayed(sendData, 8000);
        }
    }


    public void getAllCommentaryForMatch() {
        MatchesApi api = ApiHelper.getClient().create(MatchesApi.class);
        // The series and match IDs are held as strings in Globals and parsed here. A non-numeric
        // value throws NumberFormatException before any call is made.
        Call<CompleteCommentryForMatch> callSync = api.getCommentaryForMatch("dev132-cricket-live-scores-v1.p.rapidapi.com", "YOUR_RAPIDAPI_KEY", Integer.parseInt(Globals.CurrentSeriesID), Integer.parseInt(Globals.CurrentMatchID));
        // Retrofit runs the request off the main thread and, on Android, delivers onResponse or
        // onFailure on the main thread, so the callbacks may touch views.
        callSync.enqueue(new Callback<CompleteCommentryForMatch>() {
            @Override
            public void onResponse(Call<CompleteCommentryForMatch> call, Response<CompleteCommentryForMatch> response) {

                // A reply for a fragment no longer attached has no activity to build adapters with.
                if (!isAdded())
                    return;
                // A missing body still hides the progress bar but skips every step below,
                // including the rescheduling, so such a reply stops live polling.
                completeCommentryForMatch = response.body();
                progressBarView.setVisibility(View.GONE);
                if (firstTime)
                    firstTime = false;
                if (completeCommentryForMatch != null) {
                    if (completeCommentryForMatch.getCommentary() != null) {
                        if (completeCommentryForMatch.getCommentary().getInnings() != null && completeCommentryForMatch.getCommentary().getInnings().size() > 0) {

                            // An empty label list means this view's spinner was never filled. One
                            // branch per count from 1 to 4 adds each innings' short name, skipping
                            // any that is null.
                            if (inningsNumber != null && inningsNumber.size() == 0) {
                                if (completeCommentryForMatch.getCommentary().getInnings().size() == 1) {
                                    if (completeCommentryForMatch.getCommentary().getInnings().get(0).getShortName() != null)
                                        inningsNumber.add(completeCommentryForMatch.getCommentary().getInnings().get(0).getShortName());

                                } else if (completeCommentryForMatch.getCommentary().getInnings().size() == 2) {
                                    if (completeCommentryForMatch.getCommentary().getInnings().get(0).getShortName() != null)
                                        inningsNumber.add(completeCommentryForMatch.getCommentary().getInnings().get(0).getShortName());
                                    if (completeCommentryForMatch.getCommentary().getInnings().get(1).getShortName() != null)
                                        inningsNumber.add(completeCommentryForMatch.getCommentary().getInnings().get(1).getShortName());

                                } else if (completeCommentryForMatch.getCommentary().getInnings().size() == 3) {
                                    if (completeCommentryForMatch.getCommentary().getInnings().get(0).getShortName() != null)
                                        inningsNumber.add(completeCommentryForMatch.getCommentary().getInnings().get(0).getShortName());
                                    if (completeCommentryForMatch.getCommentary().getInnings().get(1).getShortName() != null)
                                        inningsNumber.add(completeCommentryForMatch.getCommentary().getInnings().get(1).getShortName());
                                    if (completeCommentryForMatch.getCommentary().getInnings().get(2).getShortName() != null)
                                        inningsNumber.add(completeCommentryForMatch.getCommentary().getInnings().get(2).getShortName());
                                } else if (completeCommentryForMatch.getCommentary().getInnings().size() == 4) {
                                    if (completeCommentryForMatch.getCommentary().getInnings().get(0).getShortName() != null)
                                        inningsNumber.add(completeCommentryForMatch.getCommentary().getInnings().get(0).getShortName());
                                    if (completeCommentryForMatch.getCommentary().getInnings().get(1).getShortName() != null)
                                        inningsNumber.add(completeCommentryForMatch.getCommentary().getInnings().get(1).getShortName());
                                    if (completeCommentryForMatch.getCommentary().getInnings().get(2).getShortName() != null)
                                        inningsNumber.add(completeCommentryForMatch.getCommentary().getInnings().get(2).getShortName());
                                    if (completeCommentryForMatch.getCommentary().getInnings().get(3).getShortName() != null)
                                        inningsNumber.add(completeCommentryForMatch.getCommentary().getInnings().get(3).getShortName());
                                }

                                // Example: two innings with both short names set give two labels
                                // and a two-item spinner. Any exception while building the adapter
                                // is swallowed.
                                if (inningsNumber != null && inningsNumber.size() > 0) {
                                    try {
                                        // Creating adapter for spinner
                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner, inningsNumber);
                                        // Drop down layout style
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        // attaching data adapter to spinner
                                        inningsListSpinner.setAdapter(dataAdapter);
                                    } catch (Exception e) {
                                    }
                                }
                            } else if (inningsNumber.size() != completeCommentryForMatch.getCommentary().getInnings().size()) {
                                // Reached on a later reply whose innings count differs from the
                                // label count, for example when a second innings starts. The
                                // labels then become "1" and "2" rather than short names.
                                inningsNumber.clear();
                                if (completeCommentryForMatch.getCommentary().getInnings().size() == 1) {
                                    inningsNumber.add("1");
                                } else if (completeCommentryForMatch.getCommentary().getInnings().size() == 2) {
                                    inningsNumber.add("1");
                                    inningsNumber.add("2");
                                } else if (completeCommentryForMatch.getCommentary().getInnings().size() == 3) {
                                    inningsNumber.add("1");
                                    inningsNumber.add("2");
                                    inningsNumber.add("3");
                                } else if (completeCommentryForMatch.getCommentary().getInnings().size() == 4) {
                                    inningsNumber.add("1");
                                    inningsNumber.add("2");
                                    inningsNumber.add("3");
                                    inningsNumber.add("4");
                                }

                                // Creating adapter for spinner
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner, inningsNumber);
                                // Drop down layout style
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // attaching data adapter to spinner
                                inningsListSpinner.setAdapter(dataAdapter);
                            }


                            // The first load creates the adapter and a LinearLayoutManager. Both
                            // the scroll listener and the refresh path below cast to
                            // LinearLayoutManager, so the layout manager must stay of that type.
                            // The innings list holds at least one entry here, checked above.
                            if (overs != null && overs.size() == 0) {
                                // Innings 0 is shown first, matching the spinner's default
                                // position 0.
                                overs.addAll(completeCommentryForMatch.getCommentary().getInnings().get(0).getSingleOverDetails());
                                newCommentaryAdapter = new NewCommentaryAdapter(getActivity(), overs);
                                layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                commentaryList.setLayoutManager(layoutManager);
                                commentaryList.setAdapter(newCommentaryAdapter);
                                newCommentaryAdapter.notifyDataSetChanged();
                            } else {
                                // Keep the scroll position across refreshes
                                int firstVisiblePosition = ((LinearLayoutManager) commentaryList.getLayoutManager()).findFirstVisibleItemPosition();
                                overs.clear();
                                // Math.max turns the -1 that a spinner reports when nothing is
                                // selected into innings 0.
                                overs.addAll(completeCommentryForMatch.getCommentary().getInnings().get(Math.max(0, inningsListSpinner.getSelectedItemPosition())).getSingleOverDetails());
                                newCommentaryAdapter.notifyDataSetChanged();
                                // Example: if item 12 was the first visible item before the
                                // refresh, the list is scrolled back so item 12 shows again.
                                commentaryList.scrollToPosition(firstVisiblePosition);
                            }


                            Log.d(TAG, " match status=" + Globals.CurrentMatchStatus);


                            // Polling step for a live match: each reply with innings queues the
                            // next fetch 6000 ms later. Removing first keeps only one run pending.
                            if (Globals.CurrentMatchStatus.equals("LIVE")) {
                                handler.removeCallbacks(sendData);
                                handler.postDelayed(sendData, 6000);
                            }

                            // Logs the over count of the first innings, whatever innings the
                            // spinner shows.
                            Log.d(TAG, "size of comments =" + completeCommentryForMatch.getCommentary().getInnings().get(0).getSingleOverDetails().size());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CompleteCommentryForMatch> call, Throwable t) {
                // A failure hides the progress bar and, while the match is live, tries again 6 s
                // later, as a response does.
                progressBarView.setVisibility(View.GONE);
                // Removing first again keeps a single pending run, so repeated failures retry at a
                // steady 6-second pace and do not pile up runs.
                if (Globals.CurrentMatchStatus.equals("LIVE")) {
                    handler.removeCallbacks(sendData);
                    handler.postDelayed(sendData, 6000);
                }
                Log.e("mainActivity", t.toString());
            }
        });
    }
}
