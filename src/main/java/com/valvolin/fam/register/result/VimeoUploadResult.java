package com.valvolin.fam.register.result;

/**
 * Holds the video upload answer ("data").
 */
public class VimeoUploadResult {

    private String result;
    private String video_id;

    public String getResult() {
        return result;
    }

    public String getVideo_id() {
        return video_id;
    }
}
