/*
 * Holds home and away score and overs text as four Strings, stored and returned exactly as set,
 * with no parsing or validation. Each is null until its setter runs, so display code must handle a
 * missing away score or overs value.
 */
package com.quadelix.livecricscore.new_api_models.matches_list;

public class ScoresModel {

    private String awayScore;
    private String awayOvers;
    private String homeOvers;
    private String homeScore;

    public String getHomeScore() {
        return homeScore;
    }

    public String getHomeOvers() {
        return homeOvers;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getAwayOvers() {
        return awayOvers;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public void setHomeOvers(String homeOvers) {
        this.homeOvers = homeOvers;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setAwayOvers(String awayOvers) {
        this.awayOvers = awayOvers;
    }


}
