package com.valvolin.fam.register.result;

/**
 * Holds the team register answer ("data").
 */
public class TeamRegisgerResult {

    private String result;
    private String code;

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }
}
