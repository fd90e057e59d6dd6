/*
 * Holds the voucher answer: a status code, a message and a data object with a usable count and two
 * lists, usable and unusable vouchers. The usable type extends the unusable one, so both share id,
 * name, type, discount, discount amount, max amount, merchant name and start and end times, and
 * only usable entries add the select flag. Values are stored and returned as given; nothing
 * computes a price or checks a date.
 */
package com.solrorel.shq.oto.bean;

import java.util.List;

/**
 * Answer of /api/user/userVoucher/userVoucherList: the user's vouchers for an order, usable and not. type 0 is a discount (折), 1 an amount.
 */
public class UserVoucherListBean {
    private int code;
    private String message;
    private DataBean data;

    public static class DataBean {
        /**
         * Sent by the answer, not counted from usableVoucherList, and nothing here keeps the two
         * equal, so use the list size where they must agree.
         */
        private int usableNum;
        private List<UsableVoucherListBean> usableVoucherList;
        private List<UnUsableVoucherListBean> unUsableVoucherList;

        /** A voucher the order can use; select marks the one chosen. */
        public static class UsableVoucherListBean extends UnUsableVoucherListBean {
            /**
             * False on each new entry, and setting one entry does not clear any other, so keeping
             * a single selection is up to the caller.
             */
            private boolean select;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * Also the base of the usable entry, and CateringShopDiscountCouponBean extends it too, so
         * a field added here appears in all three types and in every answer mapped onto them.
         */
        public static class UnUsableVoucherListBean {
            private int id;
            private String name;
            /**
             * An int code that nothing here checks; an unset type reads as 0, the same as a real
             * 0.
             */
            private int type;
            /**
             * Discount, discount amount and max amount are text as received, so parse them before
             * any arithmetic and expect null for any the answer leaves out.
             */
            private String discount;
            private String discountAmount;
            private String maxAmount;
            private String merchantName;
            /**
             * Start and end times are text, not parsed dates, so comparing them needs parsing
             * first.
             */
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

            public String getMaxAmount() {
                return maxAmount;
            }

            public void setMaxAmount(String maxAmount) {
                this.maxAmount = maxAmount;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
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

        public int getUsableNum() {
            return usableNum;
        }

        public void setUsableNum(int usableNum) {
            this.usableNum = usableNum;
        }

        public List<UsableVoucherListBean> getUsableVoucherList() {
            return usableVoucherList;
        }

        public void setUsableVoucherList(List<UsableVoucherListBean> usableVoucherList) {
            this.usableVoucherList = usableVoucherList;
        }

        public List<UnUsableVoucherListBean> getUnUsableVoucherList() {
            return unUsableVoucherList;
        }

        public void setUnUsableVoucherList(List<UnUsableVoucherListBean> unUsableVoucherList) {
            this.unUsableVoucherList = unUsableVoucherList;
        }
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
