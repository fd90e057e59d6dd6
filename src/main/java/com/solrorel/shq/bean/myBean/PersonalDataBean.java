package com.solrorel.shq.bean.myBean;

/**
 * Answer of the avatar upload (rest/user/fileUpload): status, msg and the new avatar URL in data.
 */
public class PersonalDataBean {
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
