/*
 * Holds one ball's commentary entry: an id, ball type, timestamp text and commentary text, a
 * fall-of-wicket flag, the batsman and bowler with ids, names and image URLs, the runs, the
 * batting side's score and wickets, and the off-strike batsman id. Values are stored exactly as
 * set; nothing is parsed, validated or derived, and no field depends on another.
 */
package com.quadelix.livecricscore.new_api_models.commentary_models;

public class CommentrySingleBalComments {

    private int id;
    private String ballType;
    /**
     * Kept as raw text; no date format is parsed or enforced here.
     */
    private String dateTime;
    private String text;
    /**
     * The accessors are named getIsFallOfWicket and setIsFallOfWicket rather than the usual
     * isFallOfWicket for a boolean, so bean-style tools see a property called isFallOfWicket; the
     * value defaults to false.
     */
    private boolean isFallOfWicket;


    private int batsmanId;
    private String batsmanName;
    private String batsmanImageURL;

    private int bowlerId;
    private String bowlerName;
    private String bowlerImageURL;



    /**
     * Runs is a String while the score and wicket counts below are int, so a caller comparing or
     * adding them must convert runs first.
     */
    private String runs;

    /**
     * These ints default to 0, so an entry whose setters were never called reads as a score of 0
     * for 0 wickets.
     */
    private int battingTeamScore;
    private int offStrikeBatsmanId;
    private int wickets;

    public int getId() {
        return id;
    }

    public String getBallType() {
        return ballType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getText() {
        return text;
    }

    public boolean getIsFallOfWicket() {
        return isFallOfWicket;
    }

    public int getBatsmanId() {
        return batsmanId;
    }

    public String getBatsmanName() {
        return batsmanName;
    }

    public String getBatsmanImageURL() {
        return batsmanImageURL;
    }


    public int getBowlerId() {
        return bowlerId;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public String getBowlerImageURL() {
        return bowlerImageURL;
    }




    public String getRuns() {
        return runs;
    }

    public int getBattingTeamScore() {
        return battingTeamScore;
    }

    public int getOffStrikeBatsmanId() {
        return offStrikeBatsmanId;
    }

    public int getWickets() {
        return wickets;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIsFallOfWicket(boolean isFallOfWicket) {
        this.isFallOfWicket = isFallOfWicket;
    }

    public void setBatsmanId(int batsmanId) {
        this.batsmanId = batsmanId;
    }

    public void setBatsmanName(String batsmanName) {
        this.batsmanName = batsmanName;
    }

    public void setBatsmanImageURL(String batsmanImageURL) {
        this.batsmanImageURL = batsmanImageURL;
    }

    public void setBowlerId(int bowlerId) {
        this.bowlerId = bowlerId;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public void setBowlerImageURL(String bowlerImageURL) {
        this.bowlerImageURL = bowlerImageURL;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setBattingTeamScore(int battingTeamScore) {
        this.battingTeamScore = battingTeamScore;
    }

    public void setOffStrikeBatsmanId(int offStrikeBatsmanId) {
        this.offStrikeBatsmanId = offStrikeBatsmanId;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }
}
