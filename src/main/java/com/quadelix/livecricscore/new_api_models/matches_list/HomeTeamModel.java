/*
 * Home team of a match in the match list: id, full name, short name and logo link, read through
 * getters.
 */
package com.quadelix.livecricscore.new_api_models.matches_list;

public class HomeTeamModel {

    /**
     * A float, so the id prints with a decimal part, for example 7.0.
     */
    private float id;
    private String name;
    private String shortName;
    private String logoUrl;

    public float getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
