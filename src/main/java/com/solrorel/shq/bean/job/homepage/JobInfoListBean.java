package com.solrorel.shq.bean.job.homepage;

import java.util.List;

/**
 * One page of a company's positions (/rest/gongList/findList.json).
 */
public class JobInfoListBean {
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
     * The page.
     */
    public static class Data {
        private List<JobInfoBean> list;

        public List<JobInfoBean> getList() {
            return list;
        }
    }
}
