package com.solrorel.shq.oto.bean.shopdetails;

/**
 * A voucher a shop gives out. type 0 is a discount (折), else an amount; isGet 0 not yet taken; isForthwith 1 counts expireTime days from taking.
 */
public class CateringShopDiscountCouponBean {
    private int id;
    private String name;
    private int type;
    private String discount;
    private String discountAmount;
    private String remarks;
    private int isGet;
    private int isForthwith;
    private String expireTime;
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getIsGet() {
        return isGet;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public int getIsForthwith() {
        return isForthwith;
    }

    public void setIsForthwith(int isForthwith) {
        this.isForthwith = isForthwith;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
