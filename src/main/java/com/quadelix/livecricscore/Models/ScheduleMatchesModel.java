/*
 * Mutable holder for five strings describing one scheduled match. Each field is null until set.
 */
package com.quadelix.livecricscore.Models;

/**
 * One scheduled match: date, the two teams, venue and start time.
 */
public class ScheduleMatchesModel {
    /**
     * Date and time are kept as separate, unparsed strings, so their format is whatever the source
     * supplied.
     */
    private String date;
    private String team1;
    private String team2;
    private String venue;
    private String time;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
