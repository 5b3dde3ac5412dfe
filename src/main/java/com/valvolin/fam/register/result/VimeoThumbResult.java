package com.valvolin.fam.register.result;

/**
 * Holds the video thumbnail answer.
 */
public class VimeoThumbResult {
}
