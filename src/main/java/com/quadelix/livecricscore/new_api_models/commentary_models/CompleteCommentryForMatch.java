package com.quadelix.livecricscore.new_api_models.commentary_models;

/**
 * Response of the commentary call. The commentary is null when the reply has none.
 */
public class CompleteCommentryForMatch {

    private CommentryForBothInnigs commentary;

    public CommentryForBothInnigs getCommentary() {
        return commentary;
    }
}
