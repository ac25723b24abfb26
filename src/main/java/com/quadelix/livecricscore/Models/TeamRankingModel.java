/*
 * Mutable holder for four strings of one team's ranking entry, each null until set.
 */
package com.quadelix.livecricscore.Models;

/**
 * One team ranking entry: position, rating, team name and points.
 */
public class TeamRankingModel {
    /**
     * Position, rating and points are Strings, so any ordering of them compares text: "10" sorts
     * before "9".
     */
    private String position;
    private String rating;
    private String name;
    private String points;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
