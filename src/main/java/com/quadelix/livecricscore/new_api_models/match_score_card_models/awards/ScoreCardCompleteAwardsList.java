/*
 * Collects a match's awards: the man of the match id and name, single most-runs and most-wickets
 * award objects, and four lists of per-player batting, bowling, most-runs and most-wickets
 * results. The constructor creates the four lists empty, while the two award objects and the name
 * stay null and the id stays 0 until set. Getters hand out the stored lists themselves and setters
 * replace them by reference, so all changes are shared with the caller.
 */
package com.quadelix.livecricscore.new_api_models.match_score_card_models.awards;

import java.util.ArrayList;

public class ScoreCardCompleteAwardsList {

    int manOfTheMatchId;
    String manOfTheMatchName ;
    ScoreCardMostRunsAward mostRunsAward;
    ScoreCardMostWicketsAward mostWicketsAward;

    /**
     * Man-of-the-match results are split into a batting list and a bowling list; nothing here
     * links an entry to manOfTheMatchId, so matching by id is up to the caller.
     */
    ArrayList<ScoreCardManOfTheMatchSingleBattingAward> manOfMatchBattingResults;
    ArrayList<ScoreCardManOfTheMatchSingleBowlingAward> manOfMatchBowlngResults;

    ArrayList<ScoreCardMostRunsAwardedSinglePlayer> mostRunsAwardPlayerResults;
    ArrayList<ScoreCardMostWicketsAwardedSInglePlayer> mostWicketsAwardPlayerResults;



    /**
     * Allocating the lists here lets callers add to them through the getters without a null check,
     * as long as no setter has stored null.
     */
    public ScoreCardCompleteAwardsList() {
        manOfMatchBattingResults = new ArrayList<>();
        manOfMatchBowlngResults = new ArrayList<>();

        mostRunsAwardPlayerResults = new ArrayList<>();
        mostWicketsAwardPlayerResults = new ArrayList<>();

    }

    public ScoreCardMostRunsAward getMostRunsAward() {
        return mostRunsAward;
    }

    public void setMostRunsAward(ScoreCardMostRunsAward mostRunsAward) {
        this.mostRunsAward = mostRunsAward;
    }

    public ScoreCardMostWicketsAward getMostWicketsAward() {
        return mostWicketsAward;
    }

    public void setMostWicketsAward(ScoreCardMostWicketsAward mostWicketsAward) {
        this.mostWicketsAward = mostWicketsAward;
    }

    public int getManOfTheMatchId() {
        return manOfTheMatchId;
    }

    public void setManOfTheMatchId(int manOfTheMatchId) {
        this.manOfTheMatchId = manOfTheMatchId;
    }

    public String getManOfTheMatchName() {
        return manOfTheMatchName;
    }

    public void setManOfTheMatchName(String manOfTheMatchName) {
        this.manOfTheMatchName = manOfTheMatchName;
    }

    public ArrayList<ScoreCardManOfTheMatchSingleBattingAward> getManOfMatchBattingResults() {
        return manOfMatchBattingResults;
    }

    /**
     * Replaces the reference, so a list obtained earlier from the getter is no longer the one held
     * here.
     */
    public void setManOfMatchBattingResults(ArrayList<ScoreCardManOfTheMatchSingleBattingAward> manOfMatchBattingResults) {
        this.manOfMatchBattingResults = manOfMatchBattingResults;
    }

    public ArrayList<ScoreCardManOfTheMatchSingleBowlingAward> getManOfMatchBowlngResults() {
        return manOfMatchBowlngResults;
    }

    public void setManOfMatchBowlngResults(ArrayList<ScoreCardManOfTheMatchSingleBowlingAward> manOfMatchBowlngResults) {
        this.manOfMatchBowlngResults = manOfMatchBowlngResults;
    }

    public ArrayList<ScoreCardMostRunsAwardedSinglePlayer> getMostRunsAwardPlayerResults() {
        return mostRunsAwardPlayerResults;
    }

    public void setMostRunsAwardPlayerResults(ArrayList<ScoreCardMostRunsAwardedSinglePlayer> mostRunsAwardPlayerResults) {
        this.mostRunsAwardPlayerResults = mostRunsAwardPlayerResults;
    }

    public ArrayList<ScoreCardMostWicketsAwardedSInglePlayer> getMostWicketsAwardPlayerResults() {
        return mostWicketsAwardPlayerResults;
    }

    public void setMostWicketsAwardPlayerResults(ArrayList<ScoreCardMostWicketsAwardedSInglePlayer> mostWicketsAwardPlayerResults) {
        this.mostWicketsAwardPlayerResults = mostWicketsAwardPlayerResults;
    }

}
