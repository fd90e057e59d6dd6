package com.solrorel.shq.bean.job.my;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.util.List;

/**
 * Blocked companies of the user; msg holds their count (/rest/shieldBusiness/selectBusiness).
 */
public class CloseCompanyRoot extends JobSimpleBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One blocked company.
     */
    public static class Data {
        private int id;
        private String shopname;

        public int getId() {
            return id;
        }

        public String getShopname() {
            return shopname;
        }
    }
}
