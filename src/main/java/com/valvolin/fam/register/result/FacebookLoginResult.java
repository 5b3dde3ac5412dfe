/*
 * Read-only holder with the same result, code, type, token, userType and members fields as
 * AuthResult, lacking its is_designer and userId; all are Strings returned unchanged.
 */
package com.valvolin.fam.register.result;

/**
 * Holds the Facebook login answer ("data").
 */
public class FacebookLoginResult {

    private String result;
    private String code;
    private String type;
    private String token;
    private String userType;
    private String members;

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public String getUserType() {
        return userType;
    }

    public String getMembers() {
        return members;
    }
}
