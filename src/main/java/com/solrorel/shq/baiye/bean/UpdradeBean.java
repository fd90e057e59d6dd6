package com.solrorel.shq.baiye.bean;

/**
 * Answer of /api/agency/statusUpdate: the user's level name, the upgrade notice and picture, and
 * isPayStatus 1 when an upgrade order waits for payment.
 */
public class UpdradeBean {

    private int code;
    private String level;
    private String notice;
    private String upgradeUrl;
    private int isPayStatus;

    public int getCode() {
        return code;
    }

    public String getLevel() {
        return level;
    }

    public String getNotice() {
        return notice;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public int getIsPayStatus() {
        return isPayStatus;
    }
}
