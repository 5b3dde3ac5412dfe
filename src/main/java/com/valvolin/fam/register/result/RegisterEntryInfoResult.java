package com.valvolin.fam.register.result;

/**
 * Holds the entry e-mail resend answer ("data").
 */
public class RegisterEntryInfoResult {

    private String result;
    private String code;

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }
}
