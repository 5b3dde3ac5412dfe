package com.valvolin.fam.register.result;

/**
 * Holds the history list ("data").
 */
public class HistoryResult {
}
