/*
 * Venue of a match, holding only its name, read through getName.
 */
package com.quadelix.livecricscore.new_api_models.matches_list;

public class VenueModel {

    private String name;

    public String getName() {
        return name;
    }
}
