package com.valvolin.fam.register.result;

/**
 * Holds my list ("data").
 */
public class MyListResult {
}
