/*
 * Mutable holder for six strings of one parsed story. Each field stays null until its setter runs,
 * so readers must allow for missing values.
 */
package com.quadelix.livecricscore.Models;

/**
 * One story of the news feed, with the fields read from its RSS item.
 */
public class NewsModel {
    private String title;
    private String description;
    private String coverImages;
    private String link;
    private String guid;
    private String pubDate;

    /**
     * Getters return the stored reference unchanged, with no copy, trim or default.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverImages() {
        return coverImages;
    }

    public void setCoverImages(String coverImages) {
        this.coverImages = coverImages;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }
}
