package com.solrorel.shq.bean.runningerrands;

/**
 * Event posted by the image viewer when the user deletes a picture: the picture's URL.
 */
public class ImageDeleteBean {

    private String imageurl;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
