/*
 * Read-only holder of the current challenge: eight String fields with a getter each and no
 * setters.
 */
package com.valvolin.fam.register.result;

/**
 * Holds the current challenge info ("data").
 */
public class ChallengeInfoResult {

    private String result;
    private String nowChallenge;
    private String challengeSubject;
    private String challengeDesc;
    private String imageUrl;
    /**
     * start_date, end_date and serverTime are kept as raw text; nothing here parses or compares
     * them, so callers must do both.
     */
    private String start_date;
    private String end_date;
    private String serverTime;

    public String getResult() {
        return result;
    }

    public String getNowChallenge() {
        return nowChallenge;
    }

    public String getChallengeSubject() {
        return challengeSubject;
    }

    public String getChallengeDesc() {
        return challengeDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getServerTime() {
        return serverTime;
    }
}
