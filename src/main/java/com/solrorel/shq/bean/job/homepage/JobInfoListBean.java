/*
 * Wraps one page of positions as JobInfoBean items under data.list, alongside the shared status
 * and message; either object level may be null.
 */
package com.solrorel.shq.bean.job.homepage;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.util.List;

/**
 * One page of a company's positions (/rest/gongList/findList.json).
 */
public class JobInfoListBean extends JobSimpleBean {
    private Data data;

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
