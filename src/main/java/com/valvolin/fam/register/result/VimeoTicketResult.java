package com.valvolin.fam.register.result;

/**
 * Holds the video upload ticket answer.
 */
public class VimeoTicketResult {

    private String id;
    private String upload_link;

    public String getId() {
        return id;
    }

    public String getUpload_link() {
        return upload_link;
    }
}
