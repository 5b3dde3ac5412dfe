package com.valvolin.fam.register.result;

/**
 * Holds the auth keep answer ("data").
 */
public class AuthKeepResult {
}
