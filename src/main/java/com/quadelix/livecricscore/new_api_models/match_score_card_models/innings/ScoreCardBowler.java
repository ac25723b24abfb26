/*
 * Holds one bowler's line in an innings scorecard, with a getter and a setter for each field and
 * no other logic. The id is a float, but every count and rate, including economy, overs and
 * runsConceded, is a String kept exactly as set. Nothing here parses, checks or computes figures,
 * so a caller who needs arithmetic must parse these strings and handle null, which each String
 * field holds until its setter runs.
 */
package com.quadelix.livecricscore.new_api_models.match_score_card_models.innings;

public class ScoreCardBowler {
    private String economy;
    /**
     * Reads 0 until setId is called, so a 0 cannot be told apart from an unset id.
     */
    private float  id;
    private String imageURL;
    private String maidens;
    private String name;
    private String noBalls;
    private String overs;
    private String runsConceded;
    private String wickets;
    private String wides;


    public float getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getRunsConceded() {
        return runsConceded;
    }

    public String getMaidens() {
        return maidens;
    }

    public String getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }

    public String getWides() {
        return wides;
    }

    public String getNoBalls() {
        return noBalls;
    }

    public String getEconomy() {
        return economy;
    }

    public void setId(float id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setRunsConceded(String runsConceded) {
        this.runsConceded = runsConceded;
    }

    public void setMaidens(String maidens) {
        this.maidens = maidens;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setWides(String wides) {
        this.wides = wides;
    }

    public void setNoBalls(String noBalls) {
        this.noBalls = noBalls;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }
}
