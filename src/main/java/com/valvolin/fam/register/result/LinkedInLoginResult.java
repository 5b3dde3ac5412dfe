/*
 * Read-only holder of nine Strings: the six FacebookLoginResult fields plus email, firstName and
 * lastName, each returned unchanged by its getter.
 */
package com.valvolin.fam.register.result;

/**
 * Holds the LinkedIn login answer: a login, or the signed-in person's details when new.
 */
public class LinkedInLoginResult {

    private String result;
    private String code;
    private String type;
    private String token;
    private String userType;
    private String members;
    /**
     * Both groups of fields live in one object, and nothing here marks which group an answer
     * filled, so unset ones are simply null.
     */
    private String email;
    private String firstName;
    private String lastName;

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

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
