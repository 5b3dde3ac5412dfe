/*
 * Read-only holder of result, code and message Strings, returned unchanged by their getters with
 * no checks.
 */
package com.valvolin.fam.register.result;

/**
 * Holds the change-password answer ("data").
 */
public class ChangePwResult {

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
