package com.quadelix.livecricscore.Models;

import java.util.ArrayList;

/**
 * One series name with its list of scheduled matches. The setter stores the list it is given.
 */
public class SchduleStatsModel {
    private String seriesName;
    private ArrayList<ScheduleMatchesModel> arrayList;

    public ArrayList<ScheduleMatchesModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<ScheduleMatchesModel> arrayList) {
        this.arrayList = arrayList;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
