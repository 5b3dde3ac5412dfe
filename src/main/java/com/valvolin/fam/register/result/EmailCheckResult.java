package com.valvolin.fam.register.result;

/**
 * Holds the duplicate e-mail check answer.
 */
public class EmailCheckResult {
}
