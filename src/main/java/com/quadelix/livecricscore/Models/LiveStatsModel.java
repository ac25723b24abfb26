/*
 * Plain container pairing a category name with its list of StatsDetailModel entries, set and read
 * through getters and setters.
 */
package com.quadelix.livecricscore.Models;

import java.util.ArrayList;

public class LiveStatsModel {
    private String cate_name;
    private ArrayList<StatsDetailModel> arrayList;

    public ArrayList<StatsDetailModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<StatsDetailModel> arrayList) {
        this.arrayList = arrayList;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}
