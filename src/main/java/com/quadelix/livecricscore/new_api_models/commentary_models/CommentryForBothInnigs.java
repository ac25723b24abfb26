/*
 * Wraps a list of single-innings commentary objects, which the constructor starts out empty.
 */
package com.quadelix.livecricscore.new_api_models.commentary_models;

import java.util.ArrayList;

public class CommentryForBothInnigs {

    ArrayList<CommentrySingleInningDeatil> innings ;

    public CommentryForBothInnigs() {
        innings = new ArrayList<>();
    }



    /**
     * Returns the stored list itself, so a caller's add or remove changes this object.
     */
    public ArrayList<CommentrySingleInningDeatil> getInnings() {
        return innings;
    }

    public void setInnings(ArrayList<CommentrySingleInningDeatil> innings) {
        this.innings = innings;
    }

}
