/*
 * Holds one shipping address and, through Root, the answer that lists them. The same class is both
 * the reply and each item of its data list, so an item also carries the inherited status and data
 * fields.
 */
package com.solrorel.shq.bean.cate;

/**
 * A shipping address of the user, and the answer of /rest/user/AdressManger.json (all of them); yn "1" marks the default.
 */
public class CateUserAdreeBean extends Root<CateUserAdreeBean> {
    private int id;
    private String username;
    private String phone;
    private String adressdetail;
    /**
     * yn is a string, so the default check compares text with "1"; an absent value stays null.
     */
    private String yn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAdressdetail() {
        return adressdetail;
    }

    public void setAdressdetail(String adressdetail) {
        this.adressdetail = adressdetail;
    }

    public String getYn() {
        return yn;
    }

    public void setYn(String yn) {
        this.yn = yn;
    }
}
