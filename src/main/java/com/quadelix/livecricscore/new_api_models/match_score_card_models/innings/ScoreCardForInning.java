/*
 * Holds one innings of a scorecard: its id, name, declared flag, a ScoreCardTeam reference, totals
 * and extras as Strings, and lists of ScoreCardBatsman and ScoreCardBowler entries. Each accessor
 * only reads or writes a field, so no total is checked against the batting or bowling lists and no
 * string is parsed. The declared flag has two accessor pairs, isDeclared/setDeclared and
 * getIsDeclared/setIsDeclared. Both pairs share one field, so either pair sees what the other
 * wrote.
 */
package com.quadelix.livecricscore.new_api_models.match_score_card_models.innings;

import java.util.ArrayList;

public class ScoreCardForInning {
    private float id;
    private boolean isDeclared;
    private String name;
    private String shortName;
    /**
     * Package-private, unlike the private fields around it, and null until setTeam runs, so other
     * classes in this package can also read or assign it directly.
     */
    ScoreCardTeam team;

    /**
     * These totals and extras are Strings stored exactly as given, so comparing bye, legBye, wide
     * and noBall against extra would need parsing first.
     */
    private String wicket;
    private String run;
    private String over;
    private String extra;
    private String bye;
    private String legBye;
    private String wide;
    private String noBall;
    private String runRate;
    private String requiredRunRate;

    /**
     * Both lists start empty rather than null. setBatsmen and setBowlers replace the reference
     * outright, so passing null makes the matching getter return null.
     */
    ArrayList<ScoreCardBatsman> batsmen = new ArrayList<>();
    ArrayList<ScoreCardBowler> bowlers = new ArrayList<>();

    public boolean isDeclared() {
        return isDeclared;
    }

    public void setDeclared(boolean declared) {
        isDeclared = declared;
    }

    /**
     * Returns the live list, so adding or removing through it changes this innings.
     */
    public ArrayList<ScoreCardBatsman> getBatsmen() {
        return batsmen;
    }

    public void setBatsmen(ArrayList<ScoreCardBatsman> batsmen) {
        this.batsmen = batsmen;
    }

    public ArrayList<ScoreCardBowler> getBowlers() {
        return bowlers;
    }

    public void setBowlers(ArrayList<ScoreCardBowler> bowlers) {
        this.bowlers = bowlers;
    }

    public float getId() {
        return id;
    }

    public boolean getIsDeclared() {
        return isDeclared;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public ScoreCardTeam getTeam() {
        return team;
    }

    public String getWicket() {
        return wicket;
    }

    public String getRun() {
        return run;
    }

    public String getOver() {
        return over;
    }

    public String getExtra() {
        return extra;
    }

    public String getBye() {
        return bye;
    }

    public String getLegBye() {
        return legBye;
    }

    public String getWide() {
        return wide;
    }

    public String getNoBall() {
        return noBall;
    }

    public String getRunRate() {
        return runRate;
    }

    public String getRequiredRunRate() {
        return requiredRunRate;
    }

    public void setId(float id) {
        this.id = id;
    }

    public void setIsDeclared(boolean isDeclared) {
        this.isDeclared = isDeclared;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTeam(ScoreCardTeam team) {
        this.team = team;
    }

    public void setWicket(String wicket) {
        this.wicket = wicket;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setBye(String bye) {
        this.bye = bye;
    }

    public void setLegBye(String legBye) {
        this.legBye = legBye;
    }

    public void setWide(String wide) {
        this.wide = wide;
    }

    public void setNoBall(String noBall) {
        this.noBall = noBall;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    public void setRequiredRunRate(String requiredRunRate) {
        this.requiredRunRate = requiredRunRate;
    }
}
