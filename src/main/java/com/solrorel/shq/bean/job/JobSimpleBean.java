package com.solrorel.shq.bean.job;

/**
 * Answer of a resume save (basic information, intention, education, work, training): status and message.
 * The job answers that carry data extend it for the same status and message.
 */
public class JobSimpleBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
