package com.valvolin.fam.register.result;

/**
 * Holds the LinkedIn access token answer.
 */
public class LinkedInResult {
}
