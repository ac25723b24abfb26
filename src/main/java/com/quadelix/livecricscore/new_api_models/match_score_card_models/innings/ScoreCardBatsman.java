package com.quadelix.livecricscore.new_api_models.match_score_card_models.innings;

/**
 * One batsman's line in an innings scorecard, every figure kept as text. howOut is "not out" at
 * the crease and empty for a batsman yet to bat.
 */
public class ScoreCardBatsman {

    private String name;
    private String howOut;
    private String runs;
    private String balls;
    private String fours;
    private String sixes;
    private String strikeRate;
    private String fallOfWicket;
    private String fallOfWicketOver;

    public String getName() {
        return name;
    }

    public String getHowOut() {
        return howOut;
    }

    public String getRuns() {
        return runs;
    }

    public String getBalls() {
        return balls;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public String getFallOfWicket() {
        return fallOfWicket;
    }

    public String getFallOfWicketOver() {
        return fallOfWicketOver;
    }
}
