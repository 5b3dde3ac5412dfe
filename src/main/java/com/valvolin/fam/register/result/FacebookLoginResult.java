package com.valvolin.fam.register.result;

/**
 * Holds the Facebook login answer ("data").
 */
public class FacebookLoginResult {
}
