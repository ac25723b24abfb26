/*
 * Scorecard metadata with a match type id and a series field of this same type, so instances can
 * nest; the chain ends where getSeries returns null.
 */
package com.quadelix.livecricscore.new_api_models.match_score_card_models;

public class ScoreCardMeta {

    int matchTypeId;

    ScoreCardMeta series;

    public int getMatchTypeId() {
        return matchTypeId;
    }

    public void setMatchTypeId(int matchTypeId) {
        this.matchTypeId = matchTypeId;
    }

    public ScoreCardMeta getSeries() {
        return series;
    }

    public void setSeries(ScoreCardMeta series) {
        this.series = series;
    }

}
