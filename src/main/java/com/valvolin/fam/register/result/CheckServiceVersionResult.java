package com.valvolin.fam.register.result;

/**
 * Holds the service version answer ("data").
 */
public class CheckServiceVersionResult {

    private String result;
    private String version;

    public String getResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }
}
