package com.quadelix.livecricscore.new_api_models.commentary_models;

import java.util.ArrayList;

/**
 * One over of commentary: id is the over's index (-1 for comments outside an over), number the
 * over's number, balls listed newest first, and the end-of-over summary (null while the over runs).
 */
public class CommentarySingleOverDetail {

    private int id;
    private int number;
    private ArrayList<CommentrySIngleBallCommentryDetail> balls = new ArrayList<>();
    private CommentryOverSUmmary overSummaryObject;

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public ArrayList<CommentrySIngleBallCommentryDetail> getBalls() {
        return balls;
    }

    public CommentryOverSUmmary getOverSummaryObject() {
        return overSummaryObject;
    }
}
