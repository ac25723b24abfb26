package com.quadelix.livecricscore.new_api_models.team_standing_models;

import java.util.ArrayList;

/**
 * Response of the standings call: one row per team.
 */
public class GetAllTeamStanding {

    private ArrayList<SingleTeamInfo> teams = new ArrayList<>();

    public ArrayList<SingleTeamInfo> getTeams() {
        return teams;
    }
}
