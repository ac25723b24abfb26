/*
 * Holds three match counts, upcoming, in progress and completed, as floats with plain getters and
 * setters. Each reads 0 until set. Nothing ties these counts to the size of any match list, so
 * they can differ from it.
 */
package com.quadelix.livecricscore.new_api_models.matches_list;

public class MetaModel {
   private float upcomingMatchCount;
   private float inProgressMatchCount;
   private float completedMatchCount;


    public float getUpcomingMatchCount() {
        return upcomingMatchCount;
    }

    public float getInProgressMatchCount() {
        return inProgressMatchCount;
    }

    public float getCompletedMatchCount() {
        return completedMatchCount;
    }

    public void setUpcomingMatchCount(float upcomingMatchCount) {
        this.upcomingMatchCount = upcomingMatchCount;
    }

    public void setInProgressMatchCount(float inProgressMatchCount) {
        this.inProgressMatchCount = inProgressMatchCount;
    }

    public void setCompletedMatchCount(float completedMatchCount) {
        this.completedMatchCount = completedMatchCount;
    }
}
