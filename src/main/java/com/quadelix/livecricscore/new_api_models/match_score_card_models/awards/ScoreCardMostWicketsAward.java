/*
 * Holds the most-wickets award for a match: a float id, name, runs conceded, wickets, overs and
 * economy, all stored as set. It carries a subset of the fields of the per-player most-wickets
 * entry, with no maidens, wides or no-balls.
 */
package com.quadelix.livecricscore.new_api_models.match_score_card_models.awards;

public class ScoreCardMostWicketsAward {

    /**
     * A float cannot hold every id above 16,777,216 exactly, so such ids are rounded.
     */
    private float id;
    private String name;
    private String runsConceded;
    private String wickets;
    private String overs;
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

    public String getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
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

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

}
