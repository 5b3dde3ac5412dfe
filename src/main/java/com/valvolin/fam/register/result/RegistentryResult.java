/*
 * Read-only holder of result, code and message Strings, shaped like ChangePwResult and
 * ForgotPasswdResult.
 */
package com.valvolin.fam.register.result;

/**
 * Holds the challenge entry answer ("data").
 */
public class RegistentryResult {

    private String result;
    private String code;
    private String message;

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
