/*
 * Holds one page of a merchant's discounts: a code and a page whose list holds the entries. Each
 * entry carries the fields of all four discount shapes at once, and only those that match its type
 * are meaningful; the rest stay 0 or null. Entries implement Serializable, so a single one can be
 * handed on, but the outer answer and the page do not.
 */
package com.solrorel.shq.baiye.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /api/voucher/newInfo: one page of a merchant's discounts of one type.
 */
public class VoucherListBean {

    private int code;
    private PageUtilBean pageUtil;

    public int getCode() {
        return code;
    }

    public PageUtilBean getPageUtil() {
        return pageUtil;
    }

    public static class PageUtilBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One discount. type 0 discount (discount, e.g. 85 for 8.5), 1 discount on discount
         * (preferential, privilege), 2 full reduction (enoughAmount, verticalReduction), 3 fixed
         * price (fixedPrice, fixedPriceDetails); valid from useStartDate to useEndDate (ms).
         */
        public static class ListBean implements Serializable {
            private int id;
            private int merid;
            private int type;
            /**
             * To show a value such as 85 as 8.5, divide by 10. As a double it prints as 85.0
             * unless it is formatted.
             */
            private double discount;
            private double preferential;
            private double privilege;
            private double enoughAmount;
            private double verticalReduction;
            private double fixedPrice;
            /**
             * fixedPriceDetails is free text used by type 3; it stays null when the answer omits
             * it.
             */
            private String fixedPriceDetails;
            /**
             * A missing date reads 0, the start of the epoch, so an absent range does not fail a
             * date comparison on its own.
             */
            private long useStartDate;
            private long useEndDate;
            private String remarks;

            public int getId() {
                return id;
            }

            public int getMerid() {
                return merid;
            }

            public int getType() {
                return type;
            }

            public double getDiscount() {
                return discount;
            }

            public double getPreferential() {
                return preferential;
            }

            public double getPrivilege() {
                return privilege;
            }

            public double getEnoughAmount() {
                return enoughAmount;
            }

            public double getVerticalReduction() {
                return verticalReduction;
            }

            public double getFixedPrice() {
                return fixedPrice;
            }

            public String getFixedPriceDetails() {
                return fixedPriceDetails;
            }

            public long getUseStartDate() {
                return useStartDate;
            }

            public long getUseEndDate() {
                return useEndDate;
            }

            public String getRemarks() {
                return remarks;
            }
        }
    }
}
