package com.solrorel.shq.bean;

import java.util.List;

/**
 * Shop search reply: code (200 = success) and the shops found; each shop is an entry of the same
 * type with its seq, name, head picture, address, phone, opening hours, category and rating.
 */
public class SearchListEntity {

    private int code;
    private List<SearchListEntity> data;

    public int seq;
    private String shopName;
    private String shopHeadImgPath;
    private String adressDetail;
    private String telephone;
    private String serverTime;
    private String dealName;
    private int eva;

    public int getCode() {
        return code;
    }

    public List<SearchListEntity> getData() {
        return data;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopHeadImgPath() {
        return shopHeadImgPath;
    }

    public String getAdressDetail() {
        return adressDetail;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getDealName() {
        return dealName;
    }

    public int getEva() {
        return eva;
    }
}
