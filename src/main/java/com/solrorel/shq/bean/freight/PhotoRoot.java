/*
 * Returns an uploaded image's id and URL inside Data; the id is a long, as in the certificate
 * photo list.
 */
package com.solrorel.shq.bean.freight;

/**
 * 上传图片的返回
 */
public class PhotoRoot {
    private int code;
    private String codeDesc;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private long imgId;
        private String url;

        public long getImgId() {
            return imgId;
        }

        public String getUrl() {
            return url;
        }
    }
}
