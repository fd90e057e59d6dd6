/*
 * Returns the logged-in user's invitation code inside Data, with the status code and description
 * exposed; it has the same shape as the driver invitation response.
 */
package com.solrorel.shq.bean.freight;

/**
 * 登录用户的邀请码
 */
public class LoginNameCodeRoot {
    private int code;
    private String codeDesc;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String invitationCode;

        public String getInvitationCode() {
            return invitationCode;
        }
    }
}
