/*
 * Stands apart from Root, so it declares its own status and a list of CateUserEvaluateDataBean; a
 * new instance has status 0 and a null list.
 */
package com.solrorel.shq.bean.cate;

import java.util.List;

/**
 * Answer of /services/goods/getComment/: one page of the user's own evaluations.
 */
public class CateUserEvaluateRootBean {
    private int status;
    private List<CateUserEvaluateDataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<CateUserEvaluateDataBean> getData() {
        return data;
    }

    public void setData(List<CateUserEvaluateDataBean> data) {
        this.data = data;
    }
}
