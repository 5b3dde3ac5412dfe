/*
 * Read-only holder of an id and a thumbnail_large String, both returned unchanged.
 */
package com.valvolin.fam.register.result;

/**
 * Holds the video thumbnail answer.
 */
public class VimeoThumbResult {

    private String id;
    private String thumbnail_large;

    public String getId() {
        return id;
    }

    public String getThumbnail_large() {
        return thumbnail_large;
    }
}
