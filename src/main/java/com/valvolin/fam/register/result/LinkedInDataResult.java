package com.valvolin.fam.register.result;

/**
 * Holds the LinkedIn person's data.
 */
public class LinkedInDataResult {
}
