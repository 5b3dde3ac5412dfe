package com.valvolin.fam.register.result;

/**
 * Holds the video delete answer.
 */
public class VimeoDeleteResult {

    private String result;

    public String getResult() {
        return result;
    }
}
