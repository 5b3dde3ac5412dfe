/*
 * Stand-in for the Facebook SDK's FacebookException, which cannot be had here. Nothing throws it.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
