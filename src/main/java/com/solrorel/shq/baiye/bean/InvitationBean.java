package com.solrorel.shq.baiye.bean;

/**
 * Answer of a merchant application or change (/api/merchant/save, update): code 0 is success.
 */
public class InvitationBean {

    private int code;

    public int getCode() {
        return code;
    }

}
