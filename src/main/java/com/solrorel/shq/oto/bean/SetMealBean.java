/*
 * Holds the write-off answer: an int status code and message on the outside, and inside a text
 * code with a picture address. There is no logic, and values pass straight through.
 */
package com.solrorel.shq.oto.bean;

/**
 * Answer of /api/order/setMeal/wo: the write-off code of an order and its QR picture.
 */
public class SetMealBean {
    private int code;
    private String message;
    private DataBean data;

    public static class DataBean {
        /**
         * Text code of the order, separate from the outer int status code of the same name:
         * getData().getCode() reads this one, while getCode() reads the status.
         */
        private String code;
        private String imgUrl;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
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
