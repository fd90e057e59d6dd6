package com.solrorel.shq.baiye.bean;

/**
 * Answer of the image server's /upload: the stored picture's url and thumbnail.
 */
public class UploadImageBean {

    private int errno;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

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
