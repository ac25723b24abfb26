package com.quadelix.livecricscore.new_api_models.matches_list;

/**
 * The series a match belongs to. The id is an int, so it prints as a whole number.
 */
public class SeriesModel {

    private int id;
    private String name;
    private String shieldImageUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShieldImageUrl() {
        return shieldImageUrl;
    }
}
