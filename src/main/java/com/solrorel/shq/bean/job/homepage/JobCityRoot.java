package com.solrorel.shq.bean.job.homepage;

import java.util.List;

/**
 * Cities of a province (/act/service/areav2.json?type=3).
 */
public class JobCityRoot {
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
     * One city.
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
