/*
 * Shows the live state of one cricket match: the header with teams, scores and series, the current
 * bowler's figures, the batsmen not out, the run rates and a string of recent balls. onCreateView
 * binds the views and starts three independent Retrofit requests for match details, scorecard and
 * commentary, each keyed by series and match IDs parsed from Globals. Each callback fills its own
 * part of the screen. While the last fetched status is "LIVE", each callback also re-arms one
 * shared 8-second Handler timer whose Runnable sends all three requests again. Three completion
 * flags and a visibility flag, set in onResume and cleared in onStop and onDestroy, gate that
 * refresh so a new round never starts while one is still pending.
 */
package com.quadelix.livecricscore.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quadelix.livecricscore.Adapters.CurrentBatsmanPlayingAdapter;
import com.quadelix.livecricscore.Globals;
import com.quadelix.livecricscore.PlayMatchLive;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.api.ApiHelper;
import com.quadelix.livecricscore.api.MatchesApi;
import com.quadelix.livecricscore.new_api_models.commentary_models.CommentarySingleOverDetail;
import com.quadelix.livecricscore.new_api_models.commentary_models.CompleteCommentryForMatch;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.ScoreCardComplete;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.innings.ScoreCardBatsman;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.innings.ScoreCardBowler;
import com.quadelix.livecricscore.new_api_models.matches_list.CompleteMatchDetailModel;
import com.quadelix.livecricscore.new_api_models.single_match_detail.SingleMatchDetails;

import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewLiveMatchFragment extends Fragment {


    Button watchLiveBtn;
    TextView seriesName,homeTeamNameTxt,homeTeamScoreTxt,awayTeamNameTxt,awayTeamScoreTxt,matchSummaryTxt,numerbOfOversTxt
            ,numberOfMadienTxt,runConcideTxt,wicketsTakenTxt,economyTxt,currentRunRateTxt,requiredRunRateTxt,recentScoreTagtxt,
            recentScoretxt,bowlerName;

    RelativeLayout currentMatchSituationLayout,homeTeamInfoLayout,awayTeamInfoLayout,seriesInfoLayout,matchSummaryLayout;

   LinearLayout bowlerHeaderLayout,batsmanHeaderLayout,bowlerInfoLayout;

    RecyclerView batsmanList,commentaryList;

    ImageView liveMatchLogo,seriesLggo,homeTeamFlag,awayTeamFlag;

    Context context;

    /**
     * True between onResume and onStop or onDestroy; sendData checks it before sending any
     * request.
     */
    public boolean IsLiveScreenActive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.new_live_score_fragment, container, false);

        context = getContext();

        watchLiveBtn = rootView.findViewById(R.id.watchLiveBtn);

        // Stays hidden until the database read below completes, so the button never shows before
        // the live flag has been checked.
        watchLiveBtn.setVisibility(View.GONE);

        // The read only acts as a trigger: the snapshot is never examined, and visibility follows
        // Globals.isLiveActive as it stands when the callback runs.
        FirebaseDatabase.getInstance().getReference().child("AppData").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (Globals.isLiveActive) {
                    watchLiveBtn.setVisibility(View.VISIBLE);
                } else {
                    watchLiveBtn.setVisibility(View.GONE);
                }
            }

            // On a cancelled read nothing changes, so the button stays hidden.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        matchSummaryLayout = rootView.findViewById(R.id.matchSummaryLayout);

        seriesInfoLayout = rootView.findViewById(R.id.seriesInfoLayout);

        seriesLggo = rootView.findViewById(R.id.seriesLggo);

        seriesName = rootView.findViewById(R.id.seriesName);

        liveMatchLogo = rootView.findViewById(R.id.liveMatchLogo);

        homeTeamInfoLayout = rootView.findViewById(R.id.homeTeamInfoLayout);

        homeTeamFlag = rootView.findViewById(R.id.homeTeamFlag);

        homeTeamNameTxt = rootView.findViewById(R.id.homeTeamNameTxt);

        homeTeamScoreTxt = rootView.findViewById(R.id.homeTeamScoreTxt);

        awayTeamInfoLayout = rootView.findViewById(R.id.awayTeamInfoLayout);

        awayTeamFlag = rootView.findViewById(R.id.awayTeamFlag);

        awayTeamNameTxt = rootView.findViewById(R.id.awayTeamNameTxt);

        awayTeamScoreTxt = rootView.findViewById(R.id.awayTeamScoreTxt);

        matchSummaryTxt = rootView.findViewById(R.id.matchSummaryTxt);

        currentMatchSituationLayout = rootView.findViewById(R.id.currentMatchSituationLayout);

        batsmanHeaderLayout = rootView.findViewById(R.id.batsmanHeaderLayout);

        batsmanList = rootView.findViewById(R.id.batsmanList);

        bowlerHeaderLayout = rootView.findViewById(R.id.bowlerHeaderLayout);

        bowlerInfoLayout = rootView.findViewById(R.id.bowlerInfoLayout);

        bowlerName = rootView.findViewById(R.id.bowlerName);

        numerbOfOversTxt = rootView.findViewById(R.id.numerbOfOversTxt);

        numberOfMadienTxt = rootView.findViewById(R.id.numberOfMadienTxt);

        runConcideTxt = rootView.findViewById(R.id.runConcideTxt);

        wicketsTakenTxt = rootView.findViewById(R.id.wicketsTakenTxt);

        economyTxt = rootView.findViewById(R.id.economyTxt);

        currentRunRateTxt = rootView.findViewById(R.id.currentRunRateTxt);

        requiredRunRateTxt = rootView.findViewById(R.id.requiredRunRateTxt);

        recentScoreTagtxt = rootView.findViewById(R.id.recentScoreTagtxt);

        recentScoretxt = rootView.findViewById(R.id.recentScoretxt);

        commentaryList = rootView.findViewById(R.id.commentaryList);

        // Opens the PlayMatchLive screen with no extras, using the fragment's context at click
        // time.
        watchLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent playLiveStream = new Intent(getContext(), PlayMatchLive.class);
                getContext().startActivity(playLiveStream);

            }

        });

        // The three requests run in parallel and may finish in any order; each fills only its own
        // views, so no order between them is needed.
        getMatchDetils();

        getScoreCard();

        getAllCommentaryForMatch();

        return rootView;


    }

    /**
     * All start false, so sendData sends nothing until each request has ended at least once.
     */
    boolean isMatchDetailGet = false;
    boolean isScoreCardGet = false;
    boolean isCommentaryGet = false;

    String TAG = "liveMatch=";
    CompleteMatchDetailModel currentMatchObject = new CompleteMatchDetailModel();
    /**
     * Holds "" until the first details response arrives, so an onResume before then schedules no
     * refresh.
     */
    String currentMatchStatus = "";

    /**
     * One list instance, cleared and refilled on each scorecard response and handed to a new
     * adapter each time.
     */
    ArrayList<ScoreCardBatsman> currentBatsmanList = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        IsLiveScreenActive = false;
        // Drops any pending refresh so sendData does not run after the fragment is destroyed.
        handler.removeCallbacks(sendData);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag makes a pending refresh do nothing while the fragment is not visible;
        // onResume sets it again and reposts. Each instance has its own flag, so another match
        // screen does not wake a left one's refresh.
        IsLiveScreenActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        IsLiveScreenActive = true;

        // Re-arms the timer only if the last known status was "LIVE"; removing first keeps at most
        // one pending run.
        if (currentMatchStatus.equals("LIVE")){

            handler.removeCallbacks(sendData);
            handler.postDelayed(sendData, 8000);
        }

    }

    /**
     * The no-argument constructor binds to the looper of the thread that builds the fragment, so
     * sendData and the requests it starts run on that thread.
     */
    Handler handler = new Handler();
    // Refreshes all three sources once the previous round of requests has completed
    private Runnable sendData = new Runnable(){
        public void run(){
            try {

                // Each of the three calls clears its flag when sent and sets it when a response or
                // a failure arrives. A refresh therefore runs only after all three earlier calls
                // have ended and the screen is active.
                if (IsLiveScreenActive && isMatchDetailGet && isScoreCardGet && isCommentaryGet) {

                    getMatchDetils();

                    getScoreCard();

                    getAllCommentaryForMatch();
                }

            } catch (Exception e) {
                // An exception here, for example from parsing the IDs, is only printed and posts
                // no new timer; later refreshes then depend on a response callback re-arming it.
                e.printStackTrace();
            }

        }
    };



    /**
     * Fetches the single-match record and fills the header: team names, logos, scores, series,
     * summary and live badge.
     */
    public void getMatchDetils() {

        isMatchDetailGet = false;

        // Integer.parseInt throws NumberFormatException for a non-numeric or null ID, before any
        // request is sent and with the flag already false.
        Call<SingleMatchDetails> call = ApiHelper.getClient().create(MatchesApi.class).getSingleMatch("dev132-cricket-live-scores-v1.p.rapidapi.com", "YOUR_RAPIDAPI_KEY", Integer.parseInt(Globals.CurrentSeriesID), Integer.parseInt(Globals.CurrentMatchID));

        call.enqueue(new Callback<SingleMatchDetails>() {

            @Override
            public void onResponse(Call<SingleMatchDetails> call, Response<SingleMatchDetails> response) {

                try {

                    // Set before anything that can throw, so a null body, which fails in the log
                    // line below, still counts as ended and does not block later refreshes.
                    isMatchDetailGet = true;

                    SingleMatchDetails singleMatchDetails = response.body();

                    Log.d(TAG, "code =" + singleMatchDetails.getStatus() + "  " + response.body().toString());

                    currentMatchObject = singleMatchDetails.getMatch();

                    // Null is stored as "" so the later equals("LIVE") checks cannot fail on it.
                    currentMatchStatus = currentMatchObject.getStatus() != null ? currentMatchObject.getStatus() : "";

                    if (currentMatchObject.getStatus() != null && currentMatchObject.getStatus().equals("COMPLETED")) {

                        liveMatchLogo.setVisibility(View.GONE);

                    } else {

                        liveMatchLogo.setVisibility(View.VISIBLE);
                    }


                    if (currentMatchObject != null) {
                        if (currentMatchObject.getHomeTeam() != null) {

                            if (currentMatchObject.getHomeTeam().getLogoUrl() != null) {

                                Glide.with(context).load(currentMatchObject.getHomeTeam().getLogoUrl()).into(homeTeamFlag);

                            }

                            // The short name wins over the full name; if both are null the view
                            // keeps its previous text.
                            if (currentMatchObject.getHomeTeam().getShortName() != null) {
                                homeTeamNameTxt.setText(currentMatchObject.getHomeTeam().getShortName());
                            } else {
                                if (currentMatchObject.getHomeTeam().getName() != null) {
                                    homeTeamNameTxt.setText(currentMatchObject.getHomeTeam().getName());
                                }
                            }

                            if (currentMatchObject.getScores() != null) {

                                // Both parts are needed; for score "150/3" and overs "20.0" the
                                // text becomes "150/3 (20.0 )".
                                if (currentMatchObject.getScores().getHomeScore() != null && currentMatchObject.getScores().getHomeOvers() != null) {
                                    homeTeamScoreTxt.setText(currentMatchObject.getScores().getHomeScore() + " (" + currentMatchObject.getScores().getHomeOvers() + " )");
                                }


                            }

                        }

                    }

                    if (currentMatchObject != null) {

                        if (currentMatchObject.getAwayTeam() != null) {

                            if (currentMatchObject.getAwayTeam().getLogoUrl() != null) {

                                Glide.with(context).load(currentMatchObject.getAwayTeam().getLogoUrl()).into(awayTeamFlag);
                            }

                            if (currentMatchObject.getAwayTeam().getShortName() != null) {
                                awayTeamNameTxt.setText(currentMatchObject.getAwayTeam().getShortName());
                            } else {
                                if (currentMatchObject.getAwayTeam().getName() != null) {
                                    awayTeamNameTxt.setText(currentMatchObject.getAwayTeam().getName());
                                }
                            }

                            if (currentMatchObject.getScores() != null) {

                                if (currentMatchObject.getScores().getAwayScore() != null && currentMatchObject.getScores().getAwayOvers() != null) {
                                    awayTeamScoreTxt.setText(currentMatchObject.getScores().getAwayScore() + " (" + currentMatchObject.getScores().getAwayOvers() + " )");
                                }


                            }
                        }

                    }

                    // For a finished match the winner's score gets one color and the other side's
                    // score and name a second, muted color.
                    if (currentMatchObject.getStatus() != null && currentMatchObject.getStatus().equals("COMPLETED")) {

                        liveMatchLogo.setVisibility(View.GONE);

                        // Any winning ID other than the home team's, including a missing one,
                        // takes the away-winner branch.
                        if (currentMatchObject.getWinningTeamId() == currentMatchObject.getHomeTeam().getId()) {

                            homeTeamScoreTxt.setTextColor(Color.parseColor("#3C1742"));
                            awayTeamScoreTxt.setTextColor(Color.parseColor("#DADADC"));
                            awayTeamNameTxt.setTextColor(Color.parseColor("#DADADC"));

                        } else {

                            homeTeamScoreTxt.setTextColor(Color.parseColor("#DADADC"));
                            awayTeamScoreTxt.setTextColor(Color.parseColor("#3C1742"));
                            homeTeamNameTxt.setTextColor(Color.parseColor("#DADADC"));

                        }

                    } else {

                        liveMatchLogo.setVisibility(View.VISIBLE);
                    }


                    if  (currentMatchObject.getMatchSummaryText()!=null){

                        matchSummaryTxt.setText(currentMatchObject.getMatchSummaryText());

                    }



                    // Series logo and name are each set only when present, so missing fields leave
                    // the earlier values.
                    if (currentMatchObject.getSeries() != null) {

                        if (currentMatchObject.getSeries().getShieldImageUrl() != null) {

                            Glide.with(context).load(currentMatchObject.getSeries().getShieldImageUrl()).into(seriesLggo);
                        }

                        if (currentMatchObject.getSeries().getName() != null) {

                            seriesName.setText(currentMatchObject.getSeries().getName());
                        }


                    }

                    // Only a "LIVE" status keeps the refresh cycle going; once the status changes,
                    // this callback stops re-arming the timer.
                    if (currentMatchStatus.equals("LIVE")) {

                        handler.removeCallbacks(sendData);
                        handler.postDelayed(sendData, 8000);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SingleMatchDetails> call, Throwable t) {

                // A failed request counts as ended so the next round can start, but it re-arms no
                // timer itself.
                isMatchDetailGet = true;
                Log.e("mainActivity", t.toString());
            }

        });

    }

    /**
     * Kept across refreshes and never reset, so a bowler found in one response stays shown until a
     * later response finds another.
     */
    ScoreCardBowler currentBowler;

    /**
     * Fetches the full scorecard and, from its first innings only, fills the bowler figures,
     * batsmen list and run rates.
     */
    public void getScoreCard() {

        isScoreCardGet = false;

        Call<ScoreCardComplete> call = ApiHelper.getClient().create(MatchesApi.class).getScoreCardForMatch("dev132-cricket-live-scores-v1.p.rapidapi.com", "YOUR_RAPIDAPI_KEY", Integer.parseInt(Globals.CurrentSeriesID), Integer.parseInt(Globals.CurrentMatchID));

        call.enqueue(new Callback<ScoreCardComplete>() {

            @Override
            public void onResponse(Call<ScoreCardComplete> call, Response<ScoreCardComplete> response) {

                // Set outside the try, so even a malformed body marks this request as ended.
                isScoreCardGet = true;

                try {

                    ScoreCardComplete scoreCardComplete = response.body();

                    // Everything below reads innings index 0; an empty or missing innings list
                    // skips the update and the rescheduling.
                    if (scoreCardComplete!=null && scoreCardComplete.getFullScorecard()!=null && scoreCardComplete.getFullScorecard().getInnings()!=null && scoreCardComplete.getFullScorecard().getInnings().size()>0) {



                        Log.d(TAG, "size=" + scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().size());

                        // When several bowlers have a partial over, the last one in list order is
                        // the one left on screen.
                        for (int i = 0; i < scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().size(); i++) {

                            String overNumber = scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().get(i).getOvers();



                            if (overNumber != null) {

                                Log.d(TAG, "overNumber=" + overNumber);


                                // A non-numeric overs value throws here. That ends the whole
                                // scorecard update, including the rescheduling further down, and
                                // the catch at the end only prints it.
                                Double doublenumber = Double.parseDouble(overNumber);

                                Log.d(TAG, "overNumber double=" + doublenumber);

                                // Overs arrive as text such as "4.3", meaning four overs and three
                                // balls. Building the BigDecimal from that text keeps its scale,
                                // so "4.3" splits into 4 and "0.3", and "4.0" or "4" into 4 and
                                // zero. The test below checks the part for zero.
                                BigDecimal bd = new BigDecimal(overNumber);
                                Log.d(TAG, "big decimal = " + bd.intValue());

                                // intValue drops the fraction, so "4.3" gives 4 and a remainder of
                                // 0.3 with signum 1; "4.0" leaves 0.0, and signum treats that as
                                // zero whatever its scale.
                                BigDecimal bcsIntegerPart = new BigDecimal(bd.intValue());
                                BigDecimal bcsFloatPart = bd.subtract(bcsIntegerPart);
                                Log.d(TAG, " float value = " + bcsFloatPart.toPlainString());

                                // A bowler with an unfinished over is taken as the one currently bowling
                                if (bcsFloatPart.signum() != 0) {

                                    currentBowler = scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().get(i);

                                    Log.d(TAG, " found bowler =" + currentBowler.getName());

                                    bowlerName.setText(currentBowler.getName());

                                    numerbOfOversTxt.setText(currentBowler.getOvers());

                                    numberOfMadienTxt.setText(currentBowler.getMaidens());

                                    runConcideTxt.setText(currentBowler.getRunsConceded());

                                    wicketsTakenTxt.setText(currentBowler.getWickets());

                                    economyTxt.setText(currentBowler.getEconomy());

                                }

                                // The split parts are only counted in the log and not used
                                // otherwise.
                                String values[] = overNumber.split("\\.");


                                Log.d(TAG, " split string=" + values.length);

                            }
                        }


                        if (scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().size() > 0) {

                            // Falls back to the last listed bowler only when no bowler with a
                            // partial over has been found in this or any earlier response.
                            if (currentBowler == null) {

                                currentBowler = scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().get(scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().size() - 1);


                                bowlerName.setText(currentBowler.getName());

                                numerbOfOversTxt.setText(currentBowler.getOvers());

                                numberOfMadienTxt.setText(currentBowler.getMaidens());

                                runConcideTxt.setText(currentBowler.getRunsConceded());

                                wicketsTakenTxt.setText(currentBowler.getWickets());

                                economyTxt.setText(currentBowler.getEconomy());

                            }


                        }


                        // Cleared first so each refresh replaces the batsmen rather than appending
                        // duplicates.
                        currentBatsmanList.clear();

                        for (int i = 0; i < scoreCardComplete.getFullScorecard().getInnings().get(0).getBatsmen().size(); i++) {


                            // Only an exact "not out" is kept; a batsman with a null dismissal
                            // text throws and ends the rest of this update.
                            if (scoreCardComplete.getFullScorecard().getInnings().get(0).getBatsmen().get(i).getHowOut().equals("not out")) {

                                currentBatsmanList.add(scoreCardComplete.getFullScorecard().getInnings().get(0).getBatsmen().get(i));

                            }

                        }

                        // A fresh adapter and layout manager are attached on every refresh, both
                        // wrapping the same reused list.
                        CurrentBatsmanPlayingAdapter batsmanAdapter = new CurrentBatsmanPlayingAdapter(currentBatsmanList, context);
                        LinearLayoutManager batsmanListLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        batsmanList.setLayoutManager(batsmanListLayoutManager);
                        batsmanList.setAdapter(batsmanAdapter);
                        batsmanAdapter.notifyDataSetChanged();

                        // Shown with a "CR: " prefix exactly as the API returns it, with no
                        // formatting.
                        currentRunRateTxt.setText("CR: "+scoreCardComplete.getFullScorecard().getInnings().get(0).getRunRate());

                          // An empty required rate blanks the field instead of showing a bare "RR:
                          // " prefix; a null value throws and skips the rest of the update.
                          if (scoreCardComplete.getFullScorecard().getInnings().get(0).getRequiredRunRate().isEmpty()
                                  || scoreCardComplete.getFullScorecard().getInnings().get(0).getRequiredRunRate().equals("")){

                              requiredRunRateTxt.setText("");
                          }else{

                              requiredRunRateTxt.setText("RR: "+scoreCardComplete.getFullScorecard().getInnings().get(0).getRequiredRunRate());
                          }


                        // Re-armed only after the innings data has been shown, so a response
                        // without innings keeps no refresh going from here.
                        if (currentMatchStatus.equals("LIVE")){

                            handler.removeCallbacks(sendData);
                            handler.postDelayed(sendData, 8000);
                        }


                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ScoreCardComplete> call, Throwable t) {

                isScoreCardGet = true;
                Log.e("mainActivity", t.toString());
            }

        });


    }

    /**
     * Fetches ball-by-ball commentary and turns the first innings' latest overs into a short
     * recent-balls string.
     */
    public void getAllCommentaryForMatch() {

        isCommentaryGet = false;

        Call<CompleteCommentryForMatch> call = ApiHelper.getClient().create(MatchesApi.class).getCommentaryForMatch("dev132-cricket-live-scores-v1.p.rapidapi.com",
                "YOUR_RAPIDAPI_KEY",
                Integer.parseInt(Globals.CurrentSeriesID), Integer.parseInt(Globals.CurrentMatchID));

        call.enqueue(new Callback<CompleteCommentryForMatch>() {

            @Override
            public void onResponse(Call<CompleteCommentryForMatch> call, Response<CompleteCommentryForMatch> response) {

                try {

                    // First statement in the try, so later failures on a null body still leave the
                    // flag set.
                    isCommentaryGet = true;

                    CompleteCommentryForMatch completeCommentryForMatch = response.body();

                    // Builds the recent-balls string from the latest overs, separated by "| "
                    String strRecentScore="";

                    // Walks the overs in list order; because each item is prepended, the text
                    // reads from the last item added back to the first.
                    for (int j=0;j<completeCommentryForMatch.getCommentary().getInnings().get(0).getSingleOverDetails().size();j++){


                          CommentarySingleOverDetail commentarySingleOverDetail  = completeCommentryForMatch.getCommentary().getInnings().get(0).getSingleOverDetails().get(j);

                          // An over with ID -1 ends the walk before any of its balls are added.
                          if (commentarySingleOverDetail.getId()==-1){

                              break;
                          }else{


                              for (int i=0;i<commentarySingleOverDetail.getBalls().size();i++){

                                  // The wicket check reads only the ball's first comment; a wicket
                                  // adds "W" with no space, in place of the ball's result.
                                  if (commentarySingleOverDetail.getBalls().get(i).getComments().get(0).getIsFallOfWicket()){

                                      strRecentScore = "W"+strRecentScore;

                                  }else{

                                      strRecentScore = commentarySingleOverDetail.getBalls().get(i).getResult()+" "+strRecentScore;
                                  }



                              }

                              // Stops after the fourth over. For over 0 with balls "1","4" the
                              // text becomes "| 4 1 ", and over 1 with "0" then a wicket makes it
                              // "| W0 | 4 1 "; a walk that ends before the fourth over keeps a
                              // leading "| ".
                              if (j==3){

                                  break;
                              }else{

                                  strRecentScore = "| "+strRecentScore;
                              }
                          }


                    }

                    // Set even when the string is empty, which clears the previous recent balls.
                    recentScoretxt.setText(strRecentScore);

                    // Like the other two callbacks, this replaces any pending run, so the timer
                    // effectively counts from whichever response arrived last.
                    if (currentMatchStatus.equals("LIVE")){

                        handler.removeCallbacks(sendData);
                        handler.postDelayed(sendData, 8000);
                    }


                } catch (Exception e) {

                 e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<CompleteCommentryForMatch> call, Throwable t) {

                // Marks the request as ended so the gate in sendData can open; the previous
                // recent-balls text stays on screen.
                isCommentaryGet = true;
                Log.e("mainActivity", t.toString());
            }

        });


    }


}
