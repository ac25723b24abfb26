/*
 * Holds the list of match details. It starts as an empty ArrayList, and setMatches swaps in
 * whatever List is passed.
 */
package com.quadelix.livecricscore.new_api_models.matches_list;

import java.util.ArrayList;
import java.util.List;

public class AllMatchesModel {

    List<CompleteMatchDetailModel> matches =new ArrayList<>();

    public List<CompleteMatchDetailModel> getMatches() {
        return matches;
    }

    public void setMatches(List<CompleteMatchDetailModel> matches) {
        this.matches = matches;
    }
}
