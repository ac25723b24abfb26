/*
 * Holds match-level commentary metadata: a series object plus match type id, match id and a total,
 * each read and written through a plain getter and setter with no checks.
 */
package com.quadelix.livecricscore.new_api_models.commentary_models;

public class CommentaryMetaDetail {

    /**
     * Package-private and exposed under the property name series by its accessors; it stays null
     * until setSeries runs.
     */
    CommentrySeriesDetail SeriesObject ;

    private int matchTypeId;
    private int matchId;


    private int total;


    public CommentrySeriesDetail getSeries() {
        return SeriesObject;
    }

    public int getMatchTypeId() {
        return matchTypeId;
    }

    public int getMatchId() {
        return matchId;
    }


    public int getTotal() {
        return total;
    }


    public void setSeries(CommentrySeriesDetail series) {
        this.SeriesObject = series;
    }



    public void setMatchTypeId(int matchTypeId) {
        this.matchTypeId = matchTypeId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
