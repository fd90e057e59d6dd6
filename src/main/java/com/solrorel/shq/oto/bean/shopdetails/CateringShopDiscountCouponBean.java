package com.solrorel.shq.oto.bean.shopdetails;

import com.solrorel.shq.oto.bean.UserVoucherListBean;

/**
 * A voucher a shop gives out. type 0 is a discount (折), else an amount; isGet 0 not yet taken; isForthwith 1 counts expireTime days from taking.
 */
public class CateringShopDiscountCouponBean extends UserVoucherListBean.DataBean.UnUsableVoucherListBean {
    private String remarks;
    private int isGet;
    private int isForthwith;
    private String expireTime;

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
}
