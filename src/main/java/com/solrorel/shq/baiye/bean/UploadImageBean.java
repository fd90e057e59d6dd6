package com.solrorel.shq.baiye.bean;

/**
 * Answer of the image server's /upload: the stored picture's url and thumbnail.
 */
public class UploadImageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String thumbnail;

        public String getUrl() {
            return url;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
