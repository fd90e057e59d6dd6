/*
 * Returns the menu's first-level entries as a JobRecruitClassFirstDataEntity list beside the
 * shared status and message.
 */
package com.solrorel.shq.bean.job.homepage;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.util.List;

/**
 * The three-level occupation menu (/rest/JobMenuList/allMenuJob.json).
 */
public class JobRecruitClassWrapEntity extends JobSimpleBean {
    private List<JobRecruitClassFirstDataEntity> data;

    public List<JobRecruitClassFirstDataEntity> getData() {
        return data;
    }
}
