package com.solrorel.shq.bean.job.resume;

/**
 * Status, message and a short data text of a delete or other simple call.
 */
public class JIhuoBean {
    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
