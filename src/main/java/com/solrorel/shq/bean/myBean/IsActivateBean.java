package com.solrorel.shq.bean.myBean;

/**
 * Whether the user's mobile is bound (rest/user/Jihuo.json): status, msg and the mobile in data.
 */
public class IsActivateBean {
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
