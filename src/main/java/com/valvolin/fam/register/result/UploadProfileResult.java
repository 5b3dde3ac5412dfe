package com.valvolin.fam.register.result;

/**
 * Holds the uploaded profile photo ("data").
 */
public class UploadProfileResult {

    private String url;

    public String getUrl() {
        return url;
    }
}
