/*
 * Holds the shop voucher answer: a status code, a message and, with no wrapper object, a list of
 * CateringShopDiscountCouponBean entries as data.
 */
package com.solrorel.shq.oto.bean.shopdetails;

import java.util.List;

/**
 * Answer of /api/activity/otoMerVoucher/voucherList: the vouchers a shop gives out.
 */
public class MerVoucherBean {
    private int code;
    private String message;
    /**
     * The list sits directly in data, unlike answers that wrap it in an object, and it is null
     * when unset.
     */
    private List<CateringShopDiscountCouponBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CateringShopDiscountCouponBean> getData() {
        return data;
    }

    public void setData(List<CateringShopDiscountCouponBean> data) {
        this.data = data;
    }
}
