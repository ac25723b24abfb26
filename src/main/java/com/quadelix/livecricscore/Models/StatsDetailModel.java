/*
 * Mutable holder for five strings of one match row. No parsing happens here, so the formats in the
 * class comment are stored and returned exactly as given.
 */
package com.quadelix.livecricscore.Models;

/**
 * One match row: title "A v B - detail", category, message, teams "A 1/2|B 3/4" and status.
 */
public class StatsDetailModel {
    private String title;
    private String category;
    private String message;
    private String teams;
    private String status;

    /**
     * Every field is null until its setter runs, and accessors neither copy nor trim.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTeams() {
        return teams;
    }

    public void setTeams(String teams) {
        this.teams = teams;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
