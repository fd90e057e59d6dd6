package com.solrorel.shq.bean.job.my;

/**
 * Answer of blocking a company (/rest/shieldBusiness/insertBusiness).
 */
public class AddCloseRoot {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
