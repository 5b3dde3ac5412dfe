package com.valvolin.fam.register.result;

/**
 * Holds the LinkedIn login url answer.
 */
public class LinkedInUrlResult {
}
