package com.solrorel.shq.bean.job.homepage;

import com.solrorel.shq.bean.job.JobSimpleBean;

/**
 * Library name of a company, used to list its other positions (/rest/gongDetail/getDbname.json).
 */
public class JobPositionDetailsGetLib extends JobSimpleBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String dbname;

        public String getDbname() {
            return dbname;
        }
    }
}
