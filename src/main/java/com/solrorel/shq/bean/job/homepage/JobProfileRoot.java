package com.solrorel.shq.bean.job.homepage;

/**
 * Company profile (/rest/companyprofile/getprofile.json).
 */
public class JobProfileRoot {
    private int status;
    private String msg;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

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
