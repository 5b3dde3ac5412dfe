package com.valvolin.fam.register.result;

/**
 * Holds the uploaded work image ("data").
 */
public class UploadImageResult {

    private String url;

    public String getUrl() {
        return url;
    }
}
