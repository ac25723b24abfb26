/*
 * Shows the detail screen for one cricket match. The series and match ids from the launching
 * intent drive three independent network requests: the match header, the first-innings scorecard
 * and the ball-by-ball commentary. Each response fills its own views when it arrives, and the
 * three share no data, so they may arrive in any order. Only the header request repeats: while the
 * match status is LIVE, its response reschedules it on a shared Handler every 8 seconds. A static
 * flag gates each tick; onResume switches it on and onStop and onDestroy switch it off. initViews
 * must run before any request is sent, because the response handlers write straight into the bound
 * views.
 */
package com.quadelix.livecricscore.new_activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quadelix.livecricscore.Adapters.CurrentBatsmanPlayingAdapter;
import com.quadelix.livecricscore.Fragments.NewCommentaryFragment;
import com.quadelix.livecricscore.R;
import com.quadelix.livecricscore.api.ApiHelper;
import com.quadelix.livecricscore.api.MatchesApi;
import com.quadelix.livecricscore.new_api_models.commentary_models.CommentarySingleOverDetail;
import com.quadelix.livecricscore.new_api_models.commentary_models.CommentrySIngleBallCommentryDetail;
import com.quadelix.livecricscore.new_api_models.commentary_models.CommentrySingleBalComments;
import com.quadelix.livecricscore.new_api_models.commentary_models.CommentrySingleInningDeatil;
import com.quadelix.livecricscore.new_api_models.commentary_models.CompleteCommentryForMatch;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.ScoreCardComplete;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.innings.ScoreCardBatsman;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.innings.ScoreCardBowler;
import com.quadelix.livecricscore.new_api_models.match_score_card_models.innings.ScoreCardForInning;
import com.quadelix.livecricscore.new_api_models.matches_list.CompleteMatchDetailModel;
import com.quadelix.livecricscore.new_api_models.single_match_detail.SingleMatchDetails;

import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMatchDetailActivity extends AppCompatActivity {
    /**
     * Gates the polling Runnable. It is true only between onResume and the next onStop or
     * onDestroy, so a tick that fires while the screen is stopped sends no request, and the chain
     * of rescheduled ticks ends there.
     */
    public static boolean IsDeatilScreenActive = false;
    private RecyclerView batsmanList;
    private ImageView liveMatchLogo;
    private TextView seriesName;
    private ImageView homeTeamFlag;
    private TextView homeTeamNameTxt;
    private TextView homeTeamScoreTxt;
    private ImageView awayTeamFlag;
    private TextView awayTeamNameTxt;
    private TextView awayTeamScoreTxt;
    private ImageView seriesLggo;
    private TextView matchSummaryTxt;
    private RecyclerView commentaryList;
    private RelativeLayout matchSummaryLayout;
    private RelativeLayout currentMatchSituationLayout;
    private LinearLayout batsmanHeaderLayout;
    private RelativeLayout homeTeamInfoLayout;
    private RelativeLayout awayTeamInfoLayout;
    private RelativeLayout seriesInfoLayout;
    private LinearLayout bowlerHeaderLayout;
    private LinearLayout bowlerInfoLayout;
    private TextView bowlerName;
    private TextView numerbOfOversTxt;
    private TextView numberOfMadienTxt;
    private TextView runConcideTxt;
    private TextView wicketsTakenTxt;
    private TextView economyTxt;
    private TextView currentRunRateTxt;
    private TextView requiredRunRateTxt;
    private TextView recentScoretxt;
    private TextView recentScoreTagtxt;
    String TAG ="MatchDetailActivity=";
    /**
     * Static, so the request methods read the ids through the class; both are set from the intent
     * extras in onCreate before any request is built.
     */
    public static  String matchId ="";
    public static String seriesId ="";
    /**
     * Replaced by each header response; nothing reads it before the first response assigns it.
     */
    CompleteMatchDetailModel currentMatchObject = new CompleteMatchDetailModel();
    /**
     * Starts empty so that onResume schedules no poll until a header response has reported the
     * match as LIVE.
     */
    String currentMatchStatus = "";
    /**
     * Filled with the not-out batsmen of the first innings and handed to the batsman list adapter.
     */
    ArrayList<ScoreCardBatsman> currentBatsmanList = new ArrayList<ScoreCardBatsman>();
    Context context;
    /**
     * Constructed together with the activity and holds the pending sendData tick; onDestroy
     * removes it.
     */
    Handler handler = new Handler();
    /**
     * Stays null until the scorecard response picks a bowler; the fallback that shows the last
     * listed bowler runs only while it is still null.
     */
    ScoreCardBowler currentBowler;

    /**
     * Reads the ids, then binds views, then sends the requests; each request parses the ids, and
     * each response writes into the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_match_detail);
        context=this ;
        seriesId =  getIntent().getStringExtra("SeriesId");
        matchId =  getIntent().getStringExtra("MatchId");
        initViews();
        getMatchDetils();
        getScoreCard();
        getAllCommentaryForMatch();
    }


    /**
     * Binds every view field by id; a field missed here would still be null when a response
     * handler writes to it.
     */
    public void  initViews(){
        matchSummaryLayout = findViewById(R.id.matchSummaryLayout);
        currentMatchSituationLayout = findViewById(R.id.currentMatchSituationLayout);
        batsmanHeaderLayout = findViewById(R.id.batsmanHeaderLayout);
        batsmanList = findViewById(R.id.batsmanList);
        bowlerHeaderLayout= findViewById(R.id.bowlerHeaderLayout);
        bowlerInfoLayout = findViewById(R.id.bowlerInfoLayout);
        bowlerName = findViewById(R.id.bowlerName);
        numerbOfOversTxt = findViewById(R.id.numerbOfOversTxt);
        numberOfMadienTxt=findViewById(R.id.numberOfMadienTxt);
        runConcideTxt=findViewById(R.id.runConcideTxt);
        wicketsTakenTxt=findViewById(R.id.wicketsTakenTxt);
        economyTxt=findViewById(R.id.economyTxt);
        currentRunRateTxt=findViewById(R.id.currentRunRateTxt);
        requiredRunRateTxt=findViewById(R.id.requiredRunRateTxt);
        recentScoreTagtxt=findViewById(R.id.recentScoreTagtxt);
        recentScoretxt=findViewById(R.id.recentScoretxt);
        commentaryList = findViewById(R.id.commentaryList);
        seriesInfoLayout = findViewById(R.id.seriesInfoLayout);
        seriesLggo = findViewById(R.id.seriesLggo);
        seriesName = findViewById(R.id.seriesName);
        liveMatchLogo = findViewById(R.id.liveMatchLogo);
        homeTeamInfoLayout = findViewById(R.id.homeTeamInfoLayout);
        homeTeamFlag = findViewById(R.id.homeTeamFlag);
        homeTeamNameTxt = findViewById(R.id.homeTeamNameTxt);
        homeTeamScoreTxt = findViewById(R.id.homeTeamScoreTxt);
        awayTeamInfoLayout = findViewById(R.id.awayTeamInfoLayout);
        awayTeamFlag = findViewById(R.id.awayTeamFlag);
        awayTeamNameTxt = findViewById(R.id.awayTeamNameTxt);
        awayTeamScoreTxt = findViewById(R.id.awayTeamScoreTxt);
        matchSummaryTxt = findViewById(R.id.matchSummaryTxt);
 }
    private void loadFragment() {
        new NewCommentaryFragment();
        android.app.FragmentManager fm = getFragmentManager();
        android.app.FragmentTransaction ft = fm.beginTransaction();
        ft.commit();
    }

    /**
     * Clears the flag and drops any pending tick, so no delayed request starts for a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        IsDeatilScreenActive =false;
        handler.removeCallbacks(sendData);
    }

    /**
     * Sets the flag first so that the tick scheduled here is allowed to run. On the first resume
     * the status is still empty and nothing is posted; polling then starts from the first header
     * response instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IsDeatilScreenActive =true;
       if ("LIVE".equals(currentMatchStatus)) {
           // Removing before posting, both here and in the header response, keeps at most one tick
           // pending in the Handler.
           handler.removeCallbacks(sendData);
           handler.postDelayed(sendData, 8000);
       }
    }

    /**
     * Clears the flag but leaves the pending tick. That tick fires, sends nothing and does not
     * repost, so polling stays off until onResume restarts it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        IsDeatilScreenActive =false;
    }

    /**
     * One polling tick: it refreshes only the header, whose response schedules the next tick while
     * the status is LIVE. Exceptions thrown while building the request, such as an unparseable id,
     * are caught and printed rather than escaping into the Handler's looper.
     */
    private Runnable sendData = new Runnable() {
        public void run() {
            try {
                if (IsDeatilScreenActive) {
                    getMatchDetils();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

   /**
    * Queues the header request and returns at once. The response fills the live badge, team names,
    * flags, scores, summary and series block, then reposts the poll tick if the match is LIVE.
    */
   public void getMatchDetils(){
       MatchesApi matchesApi =
               ApiHelper.getClient().create(MatchesApi.class);
       // Integer.parseInt runs before the call is queued. The intent must therefore carry both ids
       // as decimal integer strings; a missing or non-numeric extra throws NumberFormatException
       // from this method.
       Call<SingleMatchDetails> callForMatches =
               matchesApi.getSingleMatch("dev132-cricket-live-scores-v1.p.rapidapi.com", "YOUR_RAPIDAPI_KEY",Integer.parseInt(NewMatchDetailActivity.seriesId),Integer.parseInt(NewMatchDetailActivity.matchId));
       callForMatches.enqueue(new  Callback<SingleMatchDetails>() {
           @Override
           public void onResponse(Call<SingleMatchDetails> call, Response<SingleMatchDetails> response) {
               SingleMatchDetails matchDetils =  response.body();
               // An error status, a body without a match, or a screen already closed shows nothing.
               if (matchDetils == null || matchDetils.getMatch() == null || isDestroyed()) {
                   return;
               }
               Log.d(TAG,"code ="+matchDetils.getStatus() +"  "+response.body().toString());
               currentMatchObject = matchDetils.getMatch();
               // Cached in a field because onResume uses it to decide whether to restart polling.
               currentMatchStatus=  currentMatchObject.getStatus();
               // Any status other than COMPLETED, including null, shows the live badge; the same
               // choice is made again further down.
               if (currentMatchObject.getStatus()!=null && currentMatchObject.getStatus().equals("COMPLETED")){
                   liveMatchLogo.setVisibility(View.GONE);
               }else{
                   liveMatchLogo.setVisibility(View.VISIBLE);
               }
               if(currentMatchObject!=null && currentMatchObject.getHomeTeam()!=null) {
                   if (currentMatchObject.getHomeTeam().getLogoUrl() != null) {
                       Glide.with(context).load(currentMatchObject.getHomeTeam().getLogoUrl()).into(homeTeamFlag);
                   }
                   // The short name is preferred over the full name; if both are null, the text
                   // already shown stays.
                   if (currentMatchObject.getHomeTeam().getShortName() != null) {
                       homeTeamNameTxt.setText(currentMatchObject.getHomeTeam().getShortName());
                   } else if(currentMatchObject.getHomeTeam().getName() != null) {
                       homeTeamNameTxt.setText(currentMatchObject.getHomeTeam().getName());
                   }
                   // The score is written only when both score and overs are present; for example,
                   // score 145 and overs 20 give "145 (20 )". Otherwise the text from an earlier
                   // poll stays.
                   if(currentMatchObject.getScores()!=null && currentMatchObject.getScores().getHomeScore()!=null && currentMatchObject.getScores().getHomeOvers()!=null){
                       homeTeamScoreTxt.setText(currentMatchObject.getScores().getHomeScore()+" ("+currentMatchObject.getScores().getHomeOvers()+" )");
                   }
               }
               if(currentMatchObject!=null && currentMatchObject.getAwayTeam()!=null) {
                   if (currentMatchObject.getAwayTeam().getLogoUrl() != null) {
                       Glide.with(context).load(currentMatchObject.getAwayTeam().getLogoUrl()).into(awayTeamFlag);
                   }
                   if (currentMatchObject.getAwayTeam().getShortName() != null) {
                       awayTeamNameTxt.setText(currentMatchObject.getAwayTeam().getShortName());
                   } else if(currentMatchObject.getAwayTeam().getName() != null) {
                       awayTeamNameTxt.setText(currentMatchObject.getAwayTeam().getName());
                   }
                   if(currentMatchObject.getScores()!=null && currentMatchObject.getScores().getAwayScore()!=null && currentMatchObject.getScores().getAwayOvers()!=null){
                       awayTeamScoreTxt.setText(currentMatchObject.getScores().getAwayScore()+" ("+currentMatchObject.getScores().getAwayOvers()+" )");
                   }
               }

               // For a finished match, the winning side's score gets one colour and the other
               // side's score and name get a second colour. Whenever the winning id does not
               // compare equal with the home team's id, the away side is coloured as the winner.
               if ("COMPLETED".equals(currentMatchObject.getStatus())){
                   liveMatchLogo.setVisibility(View.GONE);
                  if(currentMatchObject.getWinningTeamId() == currentMatchObject.getHomeTeam().getId()){
                      homeTeamScoreTxt.setTextColor(Color.parseColor("#3C1742"));
                      awayTeamScoreTxt.setTextColor(Color.parseColor("#DADADC"));
                      awayTeamNameTxt.setTextColor(Color.parseColor("#DADADC"));
                  }else {
                      homeTeamScoreTxt.setTextColor(Color.parseColor("#DADADC"));
                      awayTeamScoreTxt.setTextColor(Color.parseColor("#3C1742"));
                      homeTeamNameTxt.setTextColor(Color.parseColor("#DADADC"));
                  }

               }else {
                   liveMatchLogo.setVisibility(View.VISIBLE);
               }
                if(currentMatchObject.getMatchSummaryText()!=null){
                    matchSummaryTxt.setText(currentMatchObject.getMatchSummaryText());
                }
               if(currentMatchObject.getSeries()!=null ){

                   if(currentMatchObject.getSeries().getShieldImageUrl()!=null) {
                       Glide.with(context).load(currentMatchObject.getSeries().getShieldImageUrl()).into(seriesLggo);

                   }if(currentMatchObject.getSeries().getName()!=null){
                       seriesName.setText(currentMatchObject.getSeries().getName());
                   }
               }
               // Rescheduling from the response means each request starts 8 seconds after the
               // previous one answered, not at a fixed rate. A failed request or an empty body
               // does not reschedule, so polling then waits for onResume.
               if ("LIVE".equals(currentMatchStatus)) {
                   handler.removeCallbacks(sendData);
                   handler.postDelayed(sendData, 8000);
               }

           }

           public void onFailure(Call<SingleMatchDetails> call, Throwable t) {
               Log.e("mainActivity", t.toString());
           }
       });
    }


    /**
     * Requests the full scorecard once and uses only the first innings: it picks the bowler to
     * show, lists the not-out batsmen and writes the current and required run rates. Any exception
     * during response handling is swallowed, and whatever views were already filled keep their
     * values.
     */
    public void getScoreCard(){
        MatchesApi matchesApi =
                ApiHelper.getClient().create(MatchesApi.class);
        Call<ScoreCardComplete> callForMatches =
                matchesApi.getScoreCardForMatch("dev132-cricket-live-scores-v1.p.rapidapi.com", "YOUR_RAPIDAPI_KEY",Integer.parseInt(NewMatchDetailActivity.seriesId),Integer.parseInt(NewMatchDetailActivity.matchId));
        callForMatches.enqueue(new  Callback<ScoreCardComplete>() {
            @Override
            public void onResponse(Call<ScoreCardComplete> call, Response<ScoreCardComplete> response) {
                try {
                    ScoreCardComplete scoreCardComplete = response.body();

                    // Every later read indexes innings 0, so the innings list must be non-empty
                    // here; a null bowler or batsman list throws into the catch below.
                    if (scoreCardComplete != null && scoreCardComplete.getFullScorecard()!= null && scoreCardComplete.getFullScorecard().getInnings()!= null && scoreCardComplete.getFullScorecard().getInnings().size()>0) {
                        Log.d(TAG, "size=" + scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().size());
                        for (int i = 0; i < scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().size(); i++) {
                            String overNumber = scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().get(i).getOvers();

                            if (overNumber!=null){
                                Log.d(TAG,"overNumber="+overNumber);
                                // A non-numeric overs string throws here and ends in the catch below.
                                Double overDouble = Double.parseDouble(overNumber);
                                Log.d(TAG,"overNumber double="+overDouble);
                                // BigDecimal keeps the overs digits exactly, so the fractional
                                // test below is exact. "3.2" has integer part 3 and remainder 0.2,
                                // signum 1, so that bowler is chosen; "4" or "4.0" leaves
                                // remainder 0 and is skipped. If several bowlers have a remainder,
                                // the last one in list order wins, because each match overwrites
                                // the fields.
                                BigDecimal overDecimal = new BigDecimal(overNumber);
                                Log.d(TAG,"big decimal = "+overDecimal.intValue());
                                Log.d(TAG," float value = "+ overDecimal.subtract(new BigDecimal(overDecimal.intValue())).toPlainString());
                                 // a bowler with an unfinished over is taken as the one currently bowling
                                 if(overDecimal.subtract(new BigDecimal(overDecimal.intValue())).signum() != 0){
                                     currentBowler = scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().get(i);
                                     Log.d(TAG," found bowler ="+currentBowler.getName());
                                     bowlerName.setText(currentBowler.getName());
                                     numerbOfOversTxt.setText(currentBowler.getOvers());
                                     numberOfMadienTxt.setText(currentBowler.getMaidens());
                                     runConcideTxt.setText(currentBowler.getRunsConceded());
                                     wicketsTakenTxt.setText(currentBowler.getWickets());
                                     economyTxt.setText(currentBowler.getEconomy());

                                }
                             String[] splited = overNumber.split(".");

                                Log.d(TAG," split string="+splited.length);


                            }
                        }
                        // When every listed overs value is whole, the last bowler in the list is
                        // shown instead.
                        if (scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().size() > 0 && currentBowler==null){
                            currentBowler  = scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().get(scoreCardComplete.getFullScorecard().getInnings().get(0).getBowlers().size() -1);
                            bowlerName.setText(currentBowler.getName());
                            numerbOfOversTxt.setText(currentBowler.getOvers());
                            numberOfMadienTxt.setText(currentBowler.getMaidens());
                            runConcideTxt.setText(currentBowler.getRunsConceded());
                            wicketsTakenTxt.setText(currentBowler.getWickets());
                            economyTxt.setText(currentBowler.getEconomy());
                        }
                        // Batsmen whose dismissal text is exactly "not out" are treated as at the
                        // crease; the comparison is case-sensitive, and a null text is skipped.
                        for (int i=0 ; i< scoreCardComplete.getFullScorecard().getInnings().get(0).getBatsmen().size();i++){
                            if ("not out".equals(scoreCardComplete.getFullScorecard().getInnings().get(0).getBatsmen().get(i).getHowOut())){
                                currentBatsmanList.add(scoreCardComplete.getFullScorecard().getInnings().get(0).getBatsmen().get(i));
                            }
                        }
                        // A new adapter and layout manager are attached on each response rather
                        // than an existing adapter being updated.
                        CurrentBatsmanPlayingAdapter currentBatsmanPlayingAdapter = new CurrentBatsmanPlayingAdapter(currentBatsmanList , NewMatchDetailActivity.this);
                        LinearLayoutManager recyclerViewlayoutManager = new LinearLayoutManager(NewMatchDetailActivity.this, LinearLayoutManager.VERTICAL, false);
                        batsmanList.setLayoutManager(recyclerViewlayoutManager);
                        batsmanList.setAdapter(currentBatsmanPlayingAdapter);
                        currentBatsmanPlayingAdapter.notifyDataSetChanged();
                        currentRunRateTxt.setText("CR: "+scoreCardComplete.getFullScorecard().getInnings().get(0).getRunRate());
                        requiredRunRateTxt.setText("RR: "+scoreCardComplete.getFullScorecard().getInnings().get(0).getRequiredRunRate()  );
                    }
                }catch (Exception e){

                }
            }
            public void onFailure(Call<ScoreCardComplete> call, Throwable t) {
                Log.e("mainActivity", t.toString());
            }
        });
    }

    /**
     * Requests the commentary once and builds the recent-balls strip from the first innings: each
     * ball shows its result, or W for a wicket, covering at most four over entries.
     */
    public void getAllCommentaryForMatch(){
        MatchesApi matchesApi =
                ApiHelper.getClient().create(MatchesApi.class);
        Call<CompleteCommentryForMatch> callForMatches =
                matchesApi.getCommentaryForMatch("dev132-cricket-live-scores-v1.p.rapidapi.com", "YOUR_RAPIDAPI_KEY",Integer.parseInt(NewMatchDetailActivity.seriesId),Integer.parseInt(NewMatchDetailActivity.matchId));
        callForMatches.enqueue(new  Callback<CompleteCommentryForMatch>() {
            @Override
            public void onResponse(Call<CompleteCommentryForMatch> call, Response<CompleteCommentryForMatch> response) {
                CompleteCommentryForMatch completeCommentryForMatch = response.body();
                // An error status or a match with no innings yet leaves the strip empty.
                if (completeCommentryForMatch == null || completeCommentryForMatch.getCommentary() == null
                        || completeCommentryForMatch.getCommentary().getInnings() == null
                        || completeCommentryForMatch.getCommentary().getInnings().isEmpty()) {
                    return;
                }
                String recentScore= "";
                for (int i = 0 ; i< completeCommentryForMatch.getCommentary().getInnings().get(0).getSingleOverDetails().size();i++){
                    CommentarySingleOverDetail commentarySingleOverDetail = completeCommentryForMatch.getCommentary().getInnings().get(0).getSingleOverDetails().get(i);
                    // An over entry with id -1 ends the scan before any of its balls are added.
                    if (commentarySingleOverDetail.getId() ==-1){
                        break;
                    }
                    // Each ball is prepended, so the last ball processed ends up leftmost. Results
                    // 1 then 4 give "4 1 ". A wicket prepends "W" with no trailing space, so a 0
                    // followed by a wicket gives "W0 ".
                    for (int j =0; j< commentarySingleOverDetail.getBalls().size();j++){
                        // Only the first comment of a ball decides whether it shows as "W". A ball
                        // with no comments shows its result.
                        if (!commentarySingleOverDetail.getBalls().get(j).getComments().isEmpty() && commentarySingleOverDetail.getBalls().get(j).getComments().get(0).getIsFallOfWicket() ){
                            recentScore ="W" +recentScore;
                        }else{
                            recentScore = commentarySingleOverDetail.getBalls().get(j).getResult() +" "+recentScore;
                        }

                    }
                    // The check sits after the balls are added and before the separator, so at
                    // most four overs (i from 0 to 3) appear. Trace for overs [1, 4] then [0,
                    // wicket]: "| 4 1 " after the first, "| W0 | 4 1 " after the second.
                    if (i==3){
                        break;
                    }
                    recentScore ="| "+recentScore;
                }
                // Written once after the loop; a response that returned early leaves this view
                // untouched.
                recentScoretxt.setText(recentScore);

            }
            public void onFailure(Call<CompleteCommentryForMatch> call, Throwable t) {
                Log.e("mainActivity", t.toString());
            }
        });
    }

}
