/*
 * Read-only holder of a result and a code String.
 */
package com.valvolin.fam.register.result;

/**
 * Holds the profile edit answer.
 */
public class ProfileEditResult {

    private String result;
    private String code;

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }
}
