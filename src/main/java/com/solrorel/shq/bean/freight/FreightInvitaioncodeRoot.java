/*
 * Returns a driver invitation code inside Data next to a status code; check that getData() is not
 * null before calling getInvitationCode().
 */
package com.solrorel.shq.bean.freight;

/**
 * 司机邀请码
 */
public class FreightInvitaioncodeRoot {
    private int code;
    private String codeDesc;
    private Data data;

    public int getCode() {
        return code;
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
