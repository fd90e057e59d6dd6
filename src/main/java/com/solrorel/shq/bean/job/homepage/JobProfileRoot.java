/*
 * Wraps a single profile text inside Data beside the shared status and message; data stays null
 * when absent, so check it before reading.
 */
package com.solrorel.shq.bean.job.homepage;

import com.solrorel.shq.bean.job.JobSimpleBean;

/**
 * Company profile (/rest/companyprofile/getprofile.json).
 */
public class JobProfileRoot extends JobSimpleBean {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Profile text (HTML).
     */
    public static class Data {
        private String contentext;

        public String getContentext() {
            return contentext;
        }
    }
}
