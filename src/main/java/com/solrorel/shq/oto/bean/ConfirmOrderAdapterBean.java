package com.solrorel.shq.oto.bean;

/**
 * One row of the coupon picker: type 0 lists the usable vouchers, type 1 the unusable ones, both from the same voucher answer.
 */
public class ConfirmOrderAdapterBean {
    private int type;
    private UserVoucherListBean context;

    public ConfirmOrderAdapterBean(int type, UserVoucherListBean context) {
        this.type = type;
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public UserVoucherListBean getContext() {
        return context;
    }
}
