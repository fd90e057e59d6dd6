/*
 * Lists a driver's certificate photos, where each Data entry pairs an image id, a type number and
 * an image URL.
 */
package com.solrorel.shq.bean.freight;

import java.util.List;

/**
 * 司机证件照片列表
 */
public class FreightExifRoot {
    private int code;
    private String codeDesc;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * imgId is a long, so ids beyond the int range are kept whole.
         */
        private long imgId;
        /**
         * 0 身份证正面 1 手持身份证 … 8, 与上传时的类型一致
         */
        private int type;
        private String url;

        public long getImgId() {
            return imgId;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
