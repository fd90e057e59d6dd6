package com.solrorel.shq.baiye.bean;

/**
 * The alliance login answer (/api/auth/login, /api/auth/login/post), saved as the signed-in user.
 * code 0 is success. level_id is the member level (0 ordinary user,
 * 1 VIP, 2 and up agents/operators), type 6 a merchant. isActive 1 means a valid VIP card;
 * showExpireTimeMsg asks the home to fetch the card expiry warning.
 */
public class BaiyeLoginBean {

    private int code;
    private String token;
    private int userId;
    private int seq;
    private String mobile;
    private String nickname;
    private String realName;
    private int level_id;
    private int type;
    private int card_no;
    private int cardType;
    private int isActive;
    private int isFake;
    private String province;
    private String city;
    private String county;
    private boolean inviter;
    private boolean showExpireTimeMsg;

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public int getSeq() {
        return seq;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealName() {
        return realName;
    }

    public int getLevel_id() {
        return level_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCard_no() {
        return card_no;
    }

    public int getCardType() {
        return cardType;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsFake() {
        return isFake;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public boolean isInviter() {
        return inviter;
    }

    public boolean isShowExpireTimeMsg() {
        return showExpireTimeMsg;
    }
}
