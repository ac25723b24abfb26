package com.quadelix.livecricscore.new_api_models.single_match_detail;

import com.quadelix.livecricscore.new_api_models.matches_list.CompleteMatchDetailModel;

/**
 * Response of the single-match call: a status code and the match itself.
 */
public class SingleMatchDetails {

    private int status;
    private CompleteMatchDetailModel match;

    public int getStatus() {
        return status;
    }

    public CompleteMatchDetailModel getMatch() {
        return match;
    }
}
