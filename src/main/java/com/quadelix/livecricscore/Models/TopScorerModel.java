package com.quadelix.livecricscore.Models;

/**
 * One top scorer or top bowler from Firestore. Bowlers store their wickets as the score.
 */
public class TopScorerModel {
    private String name;
    private String image;
    private String score;
    private Long rank;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Long getRank() {
        return rank;
    }

    public void setRank(Long rank) {
        this.rank = rank;
    }
}
