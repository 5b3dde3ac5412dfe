package com.valvolin.fam.register.result;

/**
 * Holds the LinkedIn login answer.
 */
public class LinkedInLoginResult {
}
