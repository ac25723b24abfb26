/*
 * Holds one team's row in a standings table as a mutable bean: a few text fields for names and
 * images, then a long run of numeric tallies, all stored as floats. Nothing is computed here. Each
 * getter returns what the matching setter last stored, and a field that was never set reads as 0.0
 * or null by Java's defaults. No setter validates, so negative, NaN or inconsistent values pass
 * straight through, and callers decide how to order or display teams.
 */
package com.quadelix.livecricscore.new_api_models.team_standing_models;

public class SingleTeamInfo {

    /**
     * The identifier is a float, so it holds whole numbers exactly only up to 16777216 (2^24); for
     * example 16777217 is stored and returned as 16777216, so two ids past that limit can compare
     * equal.
     */
    private float id;
    private String name;
    private String shortName;
    private String groupName;
    private String logoUrl;
    private String backgroundImageUrl;
    /**
     * Position and the match counts are floats even though they hold whole counts, so converting
     * them to text gives forms like 3.0 rather than 3, and sorting by position compares floats.
     */
    private float position;
    private float played;
    private float won;
    private float wonOutRight;
    private float wonInning;
    private float drawn;
    private float tied;
    private float lost;
    private float lostOutRight;
    private float lostInning;
    private float noResult;
    private float bonus;
    private float points;
    /**
     * Net run rate and quotient are the values here that naturally carry fractions; they are
     * stored as given, and nothing here derives them from the runs and balls totals below, so
     * changing those totals leaves both unchanged.
     */
    private float netRunRate;
    private float quotient;
    private float penalty;
    private float runsMade;
    private float runsConceded;
    private float ballsFaced;
    private float ballsBowled;
    private float deductedPoints;

    public float getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() { return shortName; }

    public String getGroupName() {
        return groupName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public float getPosition() {
        return position;
    }

    public float getPlayed() {
        return played;
    }

    public float getWon() {
        return won;
    }

    public float getWonOutRight() {
        return wonOutRight;
    }

    public float getWonInning() {
        return wonInning;
    }

    public float getDrawn() {
        return drawn;
    }

    public float getTied() {
        return tied;
    }

    public float getLost() {
        return lost;
    }

    public float getLostOutRight() {
        return lostOutRight;
    }

    public float getLostInning() {
        return lostInning;
    }

    public float getNoResult() {
        return noResult;
    }

    public float getBonus() {
        return bonus;
    }

    public float getPoints() {
        return points;
    }

    public float getNetRunRate() {
        return netRunRate;
    }

    public float getQuotient() {
        return quotient;
    }

    public float getPenalty() {
        return penalty;
    }

    public float getRunsMade() {
        return runsMade;
    }

    public float getRunsConceded() {
        return runsConceded;
    }

    public float getBallsFaced() {
        return ballsFaced;
    }

    public float getBallsBowled() {
        return ballsBowled;
    }

    public float getDeductedPoints() {
        return deductedPoints;
    }

    /**
     * Setters only assign. A NaN id never equals itself, so it matches no other id, itself
     * included, in a comparison.
     */
    public void setId(float id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public void setPlayed(float played) {
        this.played = played;
    }

    public void setWon(float won) {
        this.won = won;
    }

    public void setWonOutRight(float wonOutRight) {
        this.wonOutRight = wonOutRight;
    }

    public void setWonInning(float wonInning) {
        this.wonInning = wonInning;
    }

    public void setDrawn(float drawn) {
        this.drawn = drawn;
    }

    public void setTied(float tied) {
        this.tied = tied;
    }

    public void setLost(float lost) {
        this.lost = lost;
    }

    public void setLostOutRight(float lostOutRight) {
        this.lostOutRight = lostOutRight;
    }

    public void setLostInning(float lostInning) {
        this.lostInning = lostInning;
    }

    public void setNoResult(float noResult) {
        this.noResult = noResult;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    /**
     * Points, bonus, penalty and deductedPoints are separate fields; setting one adjusts none of
     * the others, so any total combining them has to be worked out by the caller.
     */
    public void setPoints(float points) {
        this.points = points;
    }

    public void setNetRunRate(float netRunRate) {
        this.netRunRate = netRunRate;
    }

    public void setQuotient(float quotient) {
        this.quotient = quotient;
    }

    public void setPenalty(float penalty) {
        this.penalty = penalty;
    }

    public void setRunsMade(float runsMade) {
        this.runsMade = runsMade;
    }

    public void setRunsConceded(float runsConceded) {
        this.runsConceded = runsConceded;
    }

    public void setBallsFaced(float ballsFaced) {
        this.ballsFaced = ballsFaced;
    }

    public void setBallsBowled(float ballsBowled) {
        this.ballsBowled = ballsBowled;
    }

    public void setDeductedPoints(float deductedPoints) {
        this.deductedPoints = deductedPoints;
    }
}
