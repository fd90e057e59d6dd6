package com.solrorel.shq.bean.myBean;

/**
 * Answer of recommending a customer or a merchant (recommendC.json, recommendS.json).
 */
public class IntroductionCustomerBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
