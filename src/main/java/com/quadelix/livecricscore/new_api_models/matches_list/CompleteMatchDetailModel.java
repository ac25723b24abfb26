/*
 * Describes one match in a match list: ids, series, venue, home and away teams, state and summary
 * text, a ScoresModel, result flags, start and end times, and several cms and gameday fields. Each
 * getter returns a field and each setter overwrites one. No method reads one field to derive
 * another, so flags such as isLive, isMatchDrawn and isMatchAbandoned are not kept in step with
 * status or currentMatchState here. Times stay as Strings, so ordering or formatting them is left
 * to the caller.
 */
package com.quadelix.livecricscore.new_api_models.matches_list;

import java.util.ArrayList;

public class CompleteMatchDetailModel {



    /**
     * Numeric ids are floats and read 0 until set.
     */
    private float id;
    private float matchTypeId;
    private String statisticsProvider;

    /**
     * This field, like venue, the two team models and scores below, is package-private and null
     * until its setter runs, so code in this package can also assign it directly.
     */
    SeriesModel series;

    private String name;
    private String status;

    VenueModel venue;
     HomeTeamModel homeTeam;
     AwayTeamModel awayTeam;

    /**
     * These are free-form Strings, and nothing here limits currentMatchState or status to a fixed
     * set of values.
     */
    private String currentMatchState;
    /**
     * Primitive booleans default to false, so an unset flag reads the same as an explicit false.
     */
    private boolean isMultiDay;
    private String matchSummaryText;
    ScoresModel scores;
    private boolean isLive;

    /**
     * currentInningId and winningTeamId both read 0 when their setters never ran, so a
     * winningTeamId of 0 does not by itself show whether a winner was recorded.
     */
    private float currentInningId;
    private boolean isMatchDrawn;
    private boolean isMatchAbandoned;
    private float winningTeamId;

    /**
     * These are stored as text with no parsing or time-zone handling, so comparing two matches by
     * start time means parsing these values first.
     */
    private String startDateTime;
    private String endDateTime;

    private boolean isWomensMatch;
    private String cmsMatchType;
    private String cmsMatchAssociatedType;

    /**
     * A second start and end pair, held as Strings separately from startDateTime and endDateTime;
     * no method converts between the pairs or compares them.
     */
    private String  cmsMatchVenueStartDateTime;
    private String cmsMatchVenueEndDateTime;

    /**
     * Starts as an empty list of untyped Objects and has no getter or setter, so only code in this
     * package can read or fill it.
     */
    ArrayList<Object> liveStreams= new ArrayList<>();

    private String gamedayStatus;
    private boolean isGamedayEnabled;
    private boolean removeMatch;




    public float getId() {
        return id;
    }

    public float getMatchTypeId() {
        return matchTypeId;
    }

    public String getStatisticsProvider() {
        return statisticsProvider;
    }

    public SeriesModel getSeries() {
        return series;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public VenueModel getVenue() {
        return venue;
    }

    public HomeTeamModel getHomeTeam() {
        return homeTeam;
    }

    public AwayTeamModel getAwayTeam() {
        return awayTeam;
    }

    public String getCurrentMatchState() {
        return currentMatchState;
    }

    /**
     * Boolean getters use the getIs prefix, so getIsMultiDay reads isMultiDay and getIsLive reads
     * isLive.
     */
    public boolean getIsMultiDay() {
        return isMultiDay;
    }

    public String getMatchSummaryText() {
        return matchSummaryText;
    }

    public ScoresModel getScores() {
        return scores;
    }

    public boolean getIsLive() {
        return isLive;
    }

    public float getCurrentInningId() {
        return currentInningId;
    }

    public boolean getIsMatchDrawn() {
        return isMatchDrawn;
    }

    public boolean getIsMatchAbandoned() {
        return isMatchAbandoned;
    }

    public float getWinningTeamId() {
        return winningTeamId;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public boolean getIsWomensMatch() {
        return isWomensMatch;
    }

    public String getCmsMatchType() {
        return cmsMatchType;
    }

    public String getCmsMatchAssociatedType() {
        return cmsMatchAssociatedType;
    }

    public String getCmsMatchVenueStartDateTime() {
        return cmsMatchVenueStartDateTime;
    }

    public String getCmsMatchVenueEndDateTime() {
        return cmsMatchVenueEndDateTime;
    }

    public String getGamedayStatus() {
        return gamedayStatus;
    }

    public boolean getIsGamedayEnabled() {
        return isGamedayEnabled;
    }

    public boolean getRemoveMatch() {
        return removeMatch;
    }

    /**
     * Setters store values without checks, so any float is accepted, including a negative or NaN
     * id.
     */
    public void setId(float id) {
        this.id = id;
    }

    public void setMatchTypeId(float matchTypeId) {
        this.matchTypeId = matchTypeId;
    }

    public void setStatisticsProvider(String statisticsProvider) {
        this.statisticsProvider = statisticsProvider;
    }

    public void setSeries(SeriesModel series) {
        this.series = series;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVenue(VenueModel venue) {
        this.venue = venue;
    }

    public void setHomeTeam(HomeTeamModel homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setAwayTeam(AwayTeamModel awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setCurrentMatchState(String currentMatchState) {
        this.currentMatchState = currentMatchState;
    }

    public void setIsMultiDay(boolean isMultiDay) {
        this.isMultiDay = isMultiDay;
    }

    public void setMatchSummaryText(String matchSummaryText) {
        this.matchSummaryText = matchSummaryText;
    }

    public void setScores(ScoresModel scores) {
        this.scores = scores;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public void setCurrentInningId(float currentInningId) {
        this.currentInningId = currentInningId;
    }

    public void setIsMatchDrawn(boolean isMatchDrawn) {
        this.isMatchDrawn = isMatchDrawn;
    }

    public void setIsMatchAbandoned(boolean isMatchAbandoned) {
        this.isMatchAbandoned = isMatchAbandoned;
    }

    public void setWinningTeamId(float winningTeamId) {
        this.winningTeamId = winningTeamId;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setIsWomensMatch(boolean isWomensMatch) {
        this.isWomensMatch = isWomensMatch;
    }

    public void setCmsMatchType(String cmsMatchType) {
        this.cmsMatchType = cmsMatchType;
    }

    public void setCmsMatchAssociatedType(String cmsMatchAssociatedType) {
        this.cmsMatchAssociatedType = cmsMatchAssociatedType;
    }

    public void setCmsMatchVenueStartDateTime(String cmsMatchVenueStartDateTime) {
        this.cmsMatchVenueStartDateTime = cmsMatchVenueStartDateTime;
    }

    public void setCmsMatchVenueEndDateTime(String cmsMatchVenueEndDateTime) {
        this.cmsMatchVenueEndDateTime = cmsMatchVenueEndDateTime;
    }

    public void setGamedayStatus(String gamedayStatus) {
        this.gamedayStatus = gamedayStatus;
    }

    public void setIsGamedayEnabled(boolean isGamedayEnabled) {
        this.isGamedayEnabled = isGamedayEnabled;
    }

    public void setRemoveMatch(boolean removeMatch) {
        this.removeMatch = removeMatch;
    }
}
