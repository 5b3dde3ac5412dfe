package com.valvolin.fam.register.result;

/**
 * Holds the video upload answer ("data").
 */
public class VimeoUploadResult {
}
