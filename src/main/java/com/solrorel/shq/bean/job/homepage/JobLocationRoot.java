package com.solrorel.shq.bean.job.homepage;

import java.util.List;

/**
 * Provinces of the area tree (/act/service/areav2.json?type=2).
 */
public class JobLocationRoot {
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
     * One province.
     */
    public static class Data {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
