package com.solrorel.shq.baiye.bean;

/**
 * A plain answer: code 0 is success, msg the message to show.
 */
public class EorrBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
