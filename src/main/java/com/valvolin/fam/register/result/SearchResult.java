package com.valvolin.fam.register.result;

/**
 * Holds the designer search answer.
 */
public class SearchResult {
}
