/*
 * Plain data holder for the commentary reply; each getter returns the stored field itself, so a
 * change made through the returned list changes this object.
 */
package com.quadelix.livecricscore.new_api_models.commentary_models;

import java.util.ArrayList;

/**
 * Commentary of one innings, its overs listed newest first.
 */
public class CommentrySingleInningDeatil {

    private String shortName;
    /**
     * Starts as an empty list, so a new instance with no overs set returns an empty list rather
     * than null.
     */
    private ArrayList<CommentarySingleOverDetail> singleOverDetails = new ArrayList<>();

    public String getShortName() {
        return shortName;
    }

    public ArrayList<CommentarySingleOverDetail> getSingleOverDetails() {
        return singleOverDetails;
    }
}
