package com.solrorel.shq.baiye.bean;

/**
 * Answer of /api/auth/sendLoginMsg: the account (userName, password) with which the exchange
 * voucher page signs in; code 0 is success.
 */
public class SendLoginBean {

    private int code;
    private String userName;
    private String password;

    public int getCode() {
        return code;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
