/*
 * Returns companies matching a search, each with a SEQ text and a shop name, beside the shared
 * status and message.
 */
package com.solrorel.shq.bean.job.my;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.util.List;

/**
 * Companies whose name matches the typed text (/rest/shieldBusiness/selectshopname).
 */
public class JobAddCloseCompanyRoot extends JobSimpleBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One company.
     */
    public static class Data {
        /**
         * SEQ is kept as a String, so compare it with equals, not ==.
         */
        private String SEQ;
        private String shopname;

        public String getSEQ() {
            return SEQ;
        }

        public String getShopname() {
            return shopname;
        }
    }
}
