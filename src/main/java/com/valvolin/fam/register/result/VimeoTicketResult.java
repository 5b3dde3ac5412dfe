package com.valvolin.fam.register.result;

/**
 * Holds the video upload ticket answer.
 */
public class VimeoTicketResult {
}
