/*
 * Mutable holder for five strings describing one ranked player, each null until set. It is filled
 * by the ranking screens and read by the list adapters.
 */
package com.quadelix.livecricscore.Models;

/**
 * One player ranking entry: position, rating, name, country and picture URL.
 */
public class WomenRankingModel {
    /**
     * Position and rating are Strings, so ordering compares text rather than numbers: "10" comes
     * before "9".
     */
    private String position;
    private String rating;
    private String name;
    private String country;
    /**
     * Holds the picture URL as a plain string. Nothing here loads or checks it.
     */
    private String picture;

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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
