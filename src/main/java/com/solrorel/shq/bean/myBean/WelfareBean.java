package com.solrorel.shq.bean.myBean;

/**
 * Whether the mobile belongs to a welfare-service member (etAction/findByMobile): code 200 when it does.
 */
public class WelfareBean {
    private int code;

    public int getCode() {
        return code;
    }
}
