/*
 * Wraps the list of per-innings scorecards. The list starts empty, and the getter returns that
 * same list rather than a copy.
 */
package com.quadelix.livecricscore.new_api_models.match_score_card_models.innings;

import java.util.ArrayList;

public class ScoreCardForAllInnings {

    ArrayList<ScoreCardForInning> innings = new ArrayList<>();

    public ArrayList<ScoreCardForInning> getInnings() {
        return innings;
    }

    public void setInnings(ArrayList<ScoreCardForInning> innings) {
        this.innings = innings;
    }
}
