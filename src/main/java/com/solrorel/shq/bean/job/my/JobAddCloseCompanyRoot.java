package com.solrorel.shq.bean.job.my;

import java.util.List;

/**
 * Companies whose name matches the typed text (/rest/shieldBusiness/selectshopname).
 */
public class JobAddCloseCompanyRoot {
    private int status;
    private String msg;
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One company.
     */
    public static class Data {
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
