package com.solrorel.shq.bean.job.resume;

import com.solrorel.shq.bean.job.JobSimpleBean;

/**
 * Status, message and a short data text of a delete or other simple call.
 */
public class JIhuoBean extends JobSimpleBean {
    private String data;

    public String getData() {
        return data;
    }
}
