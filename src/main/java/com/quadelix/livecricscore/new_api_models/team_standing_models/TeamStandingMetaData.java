/*
 * Carries the settings for a standings table: a numeric series id, a few text fields, and a long
 * set of boolean switches, one per statistic such as wins, run rates or points against, with a
 * separate first-innings group. Each getter returns the field its matching setter stored, with no
 * checks and no derived state. An object that was never populated reports 0 for the id, null for
 * the strings and false for every flag. Neither this class nor SingleTeamInfo refers to the other,
 * and several flags here, such as those for wickets and the first-innings figures, have no
 * matching value field in SingleTeamInfo.
 */
package com.quadelix.livecricscore.new_api_models.team_standing_models;

public class TeamStandingMetaData {
    /**
     * seriesId is an int, unlike the float id in SingleTeamInfo; comparing the two widens the int
     * to float, which is exact only up to 16777216, so 16777217 would compare equal to
     * 16777216.0f.
     */
    private int seriesId;
    /**
     * state, series, status and result are free text, not restricted to any set of values, and
     * start as null, so calling a method on one that was never set throws NullPointerException.
     */
    private String state;
    /**
     * This is the one flag named with an is prefix; its accessors keep that prefix after get and
     * set, so bean-style property lookups see the name isDomesticFirstClass.
     */
    private boolean isDomesticFirstClass;
    /**
     * Every flag is a primitive boolean, so there is no unknown state: a flag that was never set
     * reads false, the same as one explicitly set to false.
     */
    private boolean hasPlayed;
    private boolean hasWon;
    private boolean hasWonOutRight;
    /**
     * hasWonInnings is plural while hasLostInning is singular; the accessors follow each field
     * name exactly, so getHasWonInnings and getHasLostInning are the names to call.
     */
    private boolean hasWonInnings;
    private boolean hasDrawn;
    private boolean hasLostInning;
    private boolean hasLostOutRight;
    private boolean hasLost;
    private boolean hasTied;
    private boolean hasPoint;
    private boolean hasNoResult;
    private boolean hasNetRunRate;
    private boolean hasBonus;
    private boolean hasPenalty;
    private boolean hasQuotient;
    private boolean hasRunsMade;
    private boolean hasRunsConceded;
    private boolean hasBallsFaced;
    private boolean hasBallsBowled;
    private boolean hasWicketsLost;
    private boolean hasWicketsTaken;
    private boolean hasRunRateFor;
    private boolean hasRunRateAgainst;
    private boolean hasDeductedPoints;
    private String series;
    private String status;
    private String result;
    /**
     * The Inning1 flags form a separate first-innings group. Each is independent of its
     * whole-match counterpart, so hasRunsMade and hasRunsMadeInning1 can hold different values.
     */
    private boolean hasTiedInning1;
    private boolean hasRunsMadeInning1;
    private boolean hasRunsConcededInning1;
    private boolean hasBallsFacedInning1;
    private boolean hasBallsBowledInning1;
    private boolean hasWicketsLostInning1;
    private boolean hasWicketsTakenInning1;
    private boolean hasRunRateForInning1;
    private boolean hasRunRateAgainstInning1;
    private boolean hasRunRateNetInning1;
    /**
     * These six flags cover adjusted, carried and bonus points on both sides; each is set and read
     * on its own, so turning one on implies nothing about the others.
     */
    private boolean hasAdjustedPointsFor;
    private boolean hasCarriedPointsFor;
    private boolean hasPointsAgainst;
    private boolean hasBonusPointsAgainst;
    private boolean hasAdjustedPointsAgainst;
    private boolean hasCarriedPointsAgainst;

    public int getSeriesId() {
        return seriesId;
    }

    public String getState() {
        return state;
    }

    public boolean getIsDomesticFirstClass() {
        return isDomesticFirstClass;
    }

    /**
     * Flag getters use the get prefix rather than is. The getter order does not follow the field
     * order: getHasBallsFaced, getHasWicketsLostInning1 and getHasDeductedPoints come after the
     * string getters.
     */
    public boolean getHasPlayed() {
        return hasPlayed;
    }

    public boolean getHasWon() {
        return hasWon;
    }

    public boolean getHasWonOutRight() {
        return hasWonOutRight;
    }

    public boolean getHasWonInnings() {
        return hasWonInnings;
    }

    public boolean getHasDrawn() {
        return hasDrawn;
    }

    public boolean getHasLostInning() {
        return hasLostInning;
    }

    public boolean getHasLostOutRight() {
        return hasLostOutRight;
    }

    public boolean getHasLost() {
        return hasLost;
    }

    public boolean getHasTied() {
        return hasTied;
    }

    public boolean getHasPoint() {
        return hasPoint;
    }

    public boolean getHasNoResult() {
        return hasNoResult;
    }

    public boolean getHasNetRunRate() {
        return hasNetRunRate;
    }

    public boolean getHasBonus() {
        return hasBonus;
    }

    public boolean getHasPenalty() {
        return hasPenalty;
    }

    public boolean getHasQuotient() {
        return hasQuotient;
    }

    public boolean getHasRunsMade() {
        return hasRunsMade;
    }

    public boolean getHasRunsConceded() {
        return hasRunsConceded;
    }

    public boolean getHasBallsBowled() {
        return hasBallsBowled;
    }

    public boolean getHasWicketsLost() {
        return hasWicketsLost;
    }

    public boolean getHasWicketsTaken() {
        return hasWicketsTaken;
    }

    public boolean getHasRunRateFor() {
        return hasRunRateFor;
    }

    public boolean getHasRunRateAgainst() {
        return hasRunRateAgainst;
    }

    public boolean getHasTiedInning1() {
        return hasTiedInning1;
    }

    public boolean getHasRunsMadeInning1() {
        return hasRunsMadeInning1;
    }

    public boolean getHasRunsConcededInning1() {
        return hasRunsConcededInning1;
    }

    public boolean getHasBallsFacedInning1() {
        return hasBallsFacedInning1;
    }

    public boolean getHasBallsBowledInning1() {
        return hasBallsBowledInning1;
    }

    public boolean getHasWicketsTakenInning1() {
        return hasWicketsTakenInning1;
    }

    public boolean getHasRunRateForInning1() {
        return hasRunRateForInning1;
    }

    public boolean getHasRunRateAgainstInning1() {
        return hasRunRateAgainstInning1;
    }

    public boolean getHasRunRateNetInning1() {
        return hasRunRateNetInning1;
    }

    public boolean getHasAdjustedPointsFor() {
        return hasAdjustedPointsFor;
    }

    public boolean getHasCarriedPointsFor() {
        return hasCarriedPointsFor;
    }

    public boolean getHasPointsAgainst() {
        return hasPointsAgainst;
    }

    public boolean getHasBonusPointsAgainst() {
        return hasBonusPointsAgainst;
    }

    public boolean getHasAdjustedPointsAgainst() {
        return hasAdjustedPointsAgainst;
    }

    public boolean getHasCarriedPointsAgainst() {
        return hasCarriedPointsAgainst;
    }

    /**
     * Returns the stored reference itself; String is immutable, so handing it out lets no caller
     * change this object's text.
     */
    public String getSeries() {
        return series;
    }

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public boolean getHasBallsFaced() {
        return hasBallsFaced;
    }

    public boolean getHasWicketsLostInning1() {
        return hasWicketsLostInning1;
    }

    public boolean getHasDeductedPoints() {
        return hasDeductedPoints;
    }

    ///////////////////// Setter Methods //////////////////////////////
    public void setSeriesId(int seriesId) {
        // Assigns the id with no range check, so zero or negative ids are kept as given. A zero
        // set on purpose cannot be told apart from an id that was never set.
        this.seriesId = seriesId;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Setting a flag changes only that flag, and no setter here touches any other field, so the
     * order in which setters are called does not matter.
     */
    public void setIsDomesticFirstClass(boolean isDomesticFirstClass) {
        this.isDomesticFirstClass = isDomesticFirstClass;
    }

    public void setHasPlayed(boolean hasPlayed) {
        this.hasPlayed = hasPlayed;
    }

    public void setHasWon(boolean hasWon) {
        this.hasWon = hasWon;
    }

    public void setHasWonOutRight(boolean hasWonOutRight) {
        this.hasWonOutRight = hasWonOutRight;
    }

    public void setHasWonInnings(boolean hasWonInnings) {
        this.hasWonInnings = hasWonInnings;
    }

    public void setHasDrawn(boolean hasDrawn) {
        this.hasDrawn = hasDrawn;
    }

    public void setHasLostInning(boolean hasLostInning) {
        this.hasLostInning = hasLostInning;
    }

    public void setHasLostOutRight(boolean hasLostOutRight) {
        this.hasLostOutRight = hasLostOutRight;
    }

    public void setHasLost(boolean hasLost) {
        this.hasLost = hasLost;
    }

    public void setHasTied(boolean hasTied) {
        this.hasTied = hasTied;
    }

    public void setHasPoint(boolean hasPoint) {
        this.hasPoint = hasPoint;
    }

    public void setHasNoResult(boolean hasNoResult) {
        this.hasNoResult = hasNoResult;
    }

    public void setHasNetRunRate(boolean hasNetRunRate) {
        this.hasNetRunRate = hasNetRunRate;
    }

    public void setHasBonus(boolean hasBonus) {
        this.hasBonus = hasBonus;
    }

    public void setHasPenalty(boolean hasPenalty) {
        this.hasPenalty = hasPenalty;
    }

    public void setHasQuotient(boolean hasQuotient) {
        this.hasQuotient = hasQuotient;
    }

    public void setHasRunsMade(boolean hasRunsMade) {
        this.hasRunsMade = hasRunsMade;
    }

    public void setHasRunsConceded(boolean hasRunsConceded) {
        this.hasRunsConceded = hasRunsConceded;
    }

    public void setHasBallsBowled(boolean hasBallsBowled) {
        this.hasBallsBowled = hasBallsBowled;
    }

    public void setHasWicketsLost(boolean hasWicketsLost) {
        this.hasWicketsLost = hasWicketsLost;
    }

    public void setHasWicketsTaken(boolean hasWicketsTaken) {
        this.hasWicketsTaken = hasWicketsTaken;
    }

    public void setHasRunRateFor(boolean hasRunRateFor) {
        this.hasRunRateFor = hasRunRateFor;
    }

    public void setHasRunRateAgainst(boolean hasRunRateAgainst) {
        this.hasRunRateAgainst = hasRunRateAgainst;
    }

    /**
     * The Inning1 setters mirror their whole-match counterparts but store to separate fields, so
     * setting hasTied leaves hasTiedInning1 as it was, and the reverse.
     */
    public void setHasTiedInning1(boolean hasTiedInning1) {
        this.hasTiedInning1 = hasTiedInning1;
    }

    public void setHasRunsMadeInning1(boolean hasRunsMadeInning1) {
        this.hasRunsMadeInning1 = hasRunsMadeInning1;
    }

    public void setHasRunsConcededInning1(boolean hasRunsConcededInning1) {
        this.hasRunsConcededInning1 = hasRunsConcededInning1;
    }

    public void setHasBallsFacedInning1(boolean hasBallsFacedInning1) {
        this.hasBallsFacedInning1 = hasBallsFacedInning1;
    }

    public void setHasBallsBowledInning1(boolean hasBallsBowledInning1) {
        this.hasBallsBowledInning1 = hasBallsBowledInning1;
    }

    public void setHasWicketsTakenInning1(boolean hasWicketsTakenInning1) {
        this.hasWicketsTakenInning1 = hasWicketsTakenInning1;
    }

    public void setHasRunRateForInning1(boolean hasRunRateForInning1) {
        this.hasRunRateForInning1 = hasRunRateForInning1;
    }

    public void setHasRunRateAgainstInning1(boolean hasRunRateAgainstInning1) {
        this.hasRunRateAgainstInning1 = hasRunRateAgainstInning1;
    }

    public void setHasRunRateNetInning1(boolean hasRunRateNetInning1) {
        this.hasRunRateNetInning1 = hasRunRateNetInning1;
    }

    public void setHasAdjustedPointsFor(boolean hasAdjustedPointsFor) {
        this.hasAdjustedPointsFor = hasAdjustedPointsFor;
    }

    public void setHasCarriedPointsFor(boolean hasCarriedPointsFor) {
        this.hasCarriedPointsFor = hasCarriedPointsFor;
    }

    public void setHasPointsAgainst(boolean hasPointsAgainst) {
        this.hasPointsAgainst = hasPointsAgainst;
    }

    public void setHasBonusPointsAgainst(boolean hasBonusPointsAgainst) {
        this.hasBonusPointsAgainst = hasBonusPointsAgainst;
    }

    public void setHasAdjustedPointsAgainst(boolean hasAdjustedPointsAgainst) {
        this.hasAdjustedPointsAgainst = hasAdjustedPointsAgainst;
    }

    public void setHasCarriedPointsAgainst(boolean hasCarriedPointsAgainst) {
        this.hasCarriedPointsAgainst = hasCarriedPointsAgainst;
    }

    /**
     * Stores the reference as passed, including null, which puts the field back in its never-set
     * state.
     */
    public void setSeries(String series) {
        this.series = series;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setHasBallsFaced(boolean hasBallsFaced) {
        this.hasBallsFaced = hasBallsFaced;
    }

    public void setHasWicketsLostInning1(boolean hasWicketsLostInning1) {
        this.hasWicketsLostInning1 = hasWicketsLostInning1;
    }

    /**
     * Like the other flags, hasDeductedPoints has its own field, getter and setter. Nothing here
     * maps or copies flags by name, so each value moves only through its own pair of accessors.
     */
    public void setHasDeductedPoints(boolean hasDeductedPoints) {
        this.hasDeductedPoints = hasDeductedPoints;
    }
}
