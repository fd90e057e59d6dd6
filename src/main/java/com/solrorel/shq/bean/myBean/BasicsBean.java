package com.solrorel.shq.bean.myBean;

/**
 * Answer of the merchant-upgrade steps (bindModify.json, sure.json).
 */
public class BasicsBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
