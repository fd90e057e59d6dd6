package com.solrorel.shq.bean.job.homepage;

import java.util.List;

/**
 * The three-level occupation menu (/rest/JobMenuList/allMenuJob.json).
 */
public class JobRecruitClassWrapEntity {
    private int status;
    private String msg;
    private List<JobRecruitClassFirstDataEntity> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<JobRecruitClassFirstDataEntity> getData() {
        return data;
    }
}
