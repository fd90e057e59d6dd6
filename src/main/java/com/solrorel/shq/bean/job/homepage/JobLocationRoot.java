package com.solrorel.shq.bean.job.homepage;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.util.List;

/**
 * Provinces of the area tree (/act/service/areav2.json?type=2); cities and districts come in the same shape.
 */
public class JobLocationRoot extends JobSimpleBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One province, city or district.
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
