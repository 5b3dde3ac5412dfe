package com.valvolin.fam.register.data;

/**
 * One detail image of a work.
 */
public class DetailImage {

    //url of detail image
    String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
