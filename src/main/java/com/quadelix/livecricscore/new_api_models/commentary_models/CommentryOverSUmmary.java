/*
 * Carries one over's summary for the bowler: an int id plus name, image, bowling figures, the
 * batting side's score and the runs, extras and wickets of the over. Every statistic is kept as a
 * String exactly as set, with no parsing or arithmetic, so formatting and any numeric checks fall
 * to the caller. Each field has one getter and one setter, and no field depends on another.
 */
package com.quadelix.livecricscore.new_api_models.commentary_models;

public class CommentryOverSUmmary {

    /**
     * Stays 0 until setBowlersId runs, so 0 cannot be told apart from an unset id.
     */
    private int bowlersId;

    private String bowlersName;


    private String bowlersImage;

    private String bowlersBowlingFigures;

    private String battingTeamsScore;

    /**
     * Runs, extras and wickets here are not summed or checked against each other or against the
     * figures string.
     */
    private String runsConcededinOver;

    private String extrasConcededinOver;

    private String wicketsTakeninOver;

    public int getBowlersId() {
        return bowlersId;
    }

    public String getBowlersName() {
        return bowlersName;
    }

    public String getBowlersImage() {
        return bowlersImage;
    }

    public String getBowlersBowlingFigures() {
        return bowlersBowlingFigures;
    }

    public String getBattingTeamsScore() {
        return battingTeamsScore;
    }

    public String getRunsConcededinOver() {
        return runsConcededinOver;
    }

    public String getExtrasConcededinOver() {
        return extrasConcededinOver;
    }

    public String getWicketsTakeninOver() {
        return wicketsTakeninOver;
    }

    public void setBowlersId(int bowlersId) {
        this.bowlersId = bowlersId;
    }

    public void setBowlersName(String bowlersName) {
        this.bowlersName = bowlersName;
    }

    public void setBowlersImage(String bowlersImage) {
        this.bowlersImage = bowlersImage;
    }

    public void setBowlersBowlingFigures(String bowlersBowlingFigures) {
        this.bowlersBowlingFigures = bowlersBowlingFigures;
    }

    public void setBattingTeamsScore(String battingTeamsScore) {
        this.battingTeamsScore = battingTeamsScore;
    }

    public void setRunsConcededinOver(String runsConcededinOver) {
        this.runsConcededinOver = runsConcededinOver;
    }

    public void setExtrasConcededinOver(String extrasConcededinOver) {
        this.extrasConcededinOver = extrasConcededinOver;
    }

    public void setWicketsTakeninOver(String wicketsTakeninOver) {
        this.wicketsTakeninOver = wicketsTakeninOver;
    }
}
