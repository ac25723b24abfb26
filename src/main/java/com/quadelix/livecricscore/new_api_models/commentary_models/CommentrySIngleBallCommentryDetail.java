package com.quadelix.livecricscore.new_api_models.commentary_models;

import java.util.ArrayList;

/**
 * One ball: its number in the over, its result as text (e.g. "4", "W", "1wd") and its comments.
 */
public class CommentrySIngleBallCommentryDetail {

    private int ballNumber;
    private String result;
    private ArrayList<CommentrySingleBalComments> comments = new ArrayList<>();

    public int getBallNumber() {
        return ballNumber;
    }

    public String getResult() {
        return result;
    }

    public ArrayList<CommentrySingleBalComments> getComments() {
        return comments;
    }
}
