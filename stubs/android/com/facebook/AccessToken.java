/*
 * Stand-in for the Facebook SDK's AccessToken, which cannot be had here. It holds a made-up token
 * that no server checks.
 */
package com.facebook;

public class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
