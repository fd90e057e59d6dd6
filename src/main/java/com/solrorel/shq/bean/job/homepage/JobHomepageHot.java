package com.solrorel.shq.bean.job.homepage;

import java.util.List;

/**
 * Hot positions or second-level occupations (/rest/JobMenuList/selectHot.json, selectByParentCode.json).
 */
public class JobHomepageHot {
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
     * One occupation name.
     */
    public static class Data {
        private String CN;

        public String getCN() {
            return CN;
        }
    }
}
