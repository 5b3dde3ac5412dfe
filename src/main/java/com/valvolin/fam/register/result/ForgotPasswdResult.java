/*
 * Read-only holder with the same three String fields as ChangePwResult: result, code and message.
 */
package com.valvolin.fam.register.result;

/**
 * Holds the forgot-password answer ("data").
 */
public class ForgotPasswdResult {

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
