package com.valvolin.fam.register.result;

/**
 * Holds the LinkedIn save user answer ("data").
 */
public class LinkedinSaveUserResult {
}
