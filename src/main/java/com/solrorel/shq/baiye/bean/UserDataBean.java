/*
 * Holds the user's alliance profile as flat fields read through getters only: identity, card state
 * flags, a member count, several benefit amounts as strings and the voucher balance as a double.
 */
package com.solrorel.shq.baiye.bean;

/**
 * Answer of /api/user/queryUserData: the alliance profile of the user (name, card, benefits,
 * voucher balance), cached by the My tab for the settings screen.
 */
public class UserDataBean {

    private int id;
    private String nickname;
    private String mobile;
    /** 0 male, 1 female. */
    private int gender;
    private int cardNo;
    private int cardType;
    /**
     * isActive and isWhiteList are int flags; an omitted field reads 0, the same as an explicit 0.
     */
    private int isActive;
    private int isWhiteList;
    private int fullVipNum;
    /**
     * The benefit, bonus and invite fee amounts are strings kept as sent, while voucher is a
     * double, so only the voucher can be summed directly, and it carries the usual binary rounding
     * of doubles.
     */
    private String todayBenefit;
    private String monthBenefit;
    private String totalBenefit;
    private String bonus;
    private String inviteFee;
    private double voucher;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getGender() {
        return gender;
    }

    public int getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getIsWhiteList() {
        return isWhiteList;
    }

    public int getFullVipNum() {
        return fullVipNum;
    }

    public String getTodayBenefit() {
        return todayBenefit;
    }

    public String getMonthBenefit() {
        return monthBenefit;
    }

    public String getTotalBenefit() {
        return totalBenefit;
    }

    public String getBonus() {
        return bonus;
    }

    public String getInviteFee() {
        return inviteFee;
    }

    public double getVoucher() {
        return voucher;
    }
}
