package com.solrorel.shq.bean.job;

/**
 * Answer of posting a question on a position (/rest/JobQa/add.json).
 */
public class JobReleaseQuestionRoot {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
