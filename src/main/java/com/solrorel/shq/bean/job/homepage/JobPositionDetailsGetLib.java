package com.solrorel.shq.bean.job.homepage;

/**
 * Library name of a company, used to list its other positions (/rest/gongDetail/getDbname.json).
 */
public class JobPositionDetailsGetLib {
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

    public static class Data {
        private String dbname;

        public String getDbname() {
            return dbname;
        }
    }
}
