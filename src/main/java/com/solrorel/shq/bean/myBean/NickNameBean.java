package com.solrorel.shq.bean.myBean;

/**
 * Answer of changing the nickname (rest/user/beiZhu).
 */
public class NickNameBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
