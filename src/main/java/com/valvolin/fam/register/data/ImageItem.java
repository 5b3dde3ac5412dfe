package com.valvolin.fam.register.data;

import android.graphics.Bitmap;

/**
 * One tile of the detail image grid; a null url marks the plus tile.
 */
public class ImageItem {

    //image of the tile
    private Bitmap image;
    //url of the uploaded image
    private String url;

    public ImageItem(Bitmap image, String url) {
        this.image = image;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
