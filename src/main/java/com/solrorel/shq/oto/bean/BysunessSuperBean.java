/*
 * Mirrors the JSON answer of the business-super home page: a code, a message and a data object
 * whose listBanner holds each banner's image address, jump target and title. Every field has a
 * plain getter and setter, and nothing here validates or converts values.
 */
package com.solrorel.shq.oto.bean;

import java.util.List;

/**
 * Answer of /api/home/businessSuper/homePage: the banners of the business-super page.
 */
public class BysunessSuperBean {
    private int code;
    private String message;
    /**
     * Null when the answer has no data object, so check it before calling getListBanner.
     */
    private DataBean data;

    public static class DataBean {
        /**
         * Null or empty when there are no banners; the list is kept in the order the answer gives
         * it.
         */
        private List<ListBannerBean> listBanner;

        public static class ListBannerBean {
            private String imageUrl;
            private String jumpTarget;
            /**
             * The accessors get and setXBannerTitle give the bean property name XBannerTitle,
             * because the first two letters are upper case. A parser that maps by field name sees
             * xBannerTitle, while one that maps by accessor sees XBannerTitle.
             */
            private String xBannerTitle;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getJumpTarget() {
                return jumpTarget;
            }

            public void setJumpTarget(String jumpTarget) {
                this.jumpTarget = jumpTarget;
            }

            public String getXBannerTitle() {
                return xBannerTitle;
            }

            public void setXBannerTitle(String xBannerTitle) {
                this.xBannerTitle = xBannerTitle;
            }
        }

        public List<ListBannerBean> getListBanner() {
            // Returns the stored list itself, so a caller's changes alter this bean.
            return listBanner;
        }

        public void setListBanner(List<ListBannerBean> listBanner) {
            this.listBanner = listBanner;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
