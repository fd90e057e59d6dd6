package com.solrorel.shq.bean.job.homepage;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.util.List;

/**
 * Hot positions or second-level occupations (/rest/JobMenuList/selectHot.json, selectByParentCode.json).
 */
public class JobHomepageHot extends JobSimpleBean {
    private List<Data> data;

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
