package com.valvolin.fam.register.result;

/**
 * Holds the team edit answer ("data").
 */
public class TeamEditResult {

    private String result;
    private String code;

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }
}
