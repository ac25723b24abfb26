/*
 * Holds one bowler's figures for the man-of-the-match result: a float id, a name, and runs
 * conceded, maidens, wickets, overs, wides, no-balls and economy, each stored as given through a
 * getter and setter. The figures are Strings, so economy is not computed here from runs and overs,
 * and nothing keeps the values consistent with each other.
 */
package com.quadelix.livecricscore.new_api_models.match_score_card_models.awards;

public class ScoreCardManOfTheMatchSingleBowlingAward {

    /**
     * A float stores whole numbers exactly only up to 16,777,216, so an id of 16,777,217 set here
     * reads back as 16,777,216.
     */
    private float id;
    private String name;
    private String runsConceded;
    private String maidens;
    private String wickets;
    private String overs;
    private String wides;
    private String noBalls;
    private String economy;

    public float getId() {
        return id;
    }

    public String getName() {
        return name;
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
