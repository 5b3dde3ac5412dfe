package com.valvolin.fam.register.data;

/**
 * Time passed since the last reply of a history entry.
 */
public class ReplyDiffTime {
}
