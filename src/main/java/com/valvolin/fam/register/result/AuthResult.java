/*
 * Read-only holder of a login answer: eight String fields, each returned by a getter and none
 * assigned by any code shown, so a field stays null until something writes it.
 */
package com.valvolin.fam.register.result;

/**
 * Holds the login answer ("data").
 */
public class AuthResult {

    private String result;
    private String code;
    private String type;
    private String token;
    /**
     * A String like the rest, so any flag arrives as text.
     */
    private String is_designer;
    private String members;
    private String userId;
    private String userType;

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

    public String getIs_designer() {
        return is_designer;
    }

    public String getMembers() {
        return members;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }
}
