/*
 * Voucher response: errno, errmsg and data holding discount and coupon lists. DiscountBean and
 * CouponBean declare the same eight fields but are separate types, so one cannot be assigned to
 * the other. A field added to one does not appear in the other.
 */
package com.solrorel.shq.baiye.bean;

import java.util.List;

public class VoucherBean {

    public int errno;
    public String errmsg;
    public DataBean data;

    public static class DataBean {
        public List<DiscountBean> discount;
        public List<CouponBean> coupon;

        public static class DiscountBean {
            public int id;
            public int merid;
            public String name;
            public int type;
            public int status;
            public String detail;
            public long createTime;
            public long updateTime;
        }

        public static class CouponBean {
            public int id;
            public int merid;
            public String name;
            public int type;
            public int status;
            public String detail;
            public long createTime;
            public long updateTime;
        }
    }
}
