package com.valvolin.fam.register.result;

/**
 * Holds the work save answer ("data").
 */
public class WorkRegisterResult {

    private String result;
    private String code;

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }
}
