package com.solrorel.shq.bean.cate.newShopBean;

import java.util.List;

/**
 * The data of DisCountRootBean: one page of time-discount goods.
 */
public class DisCountListBean {
    private List<DisCountDataBean> data;

    public List<DisCountDataBean> getData() {
        return data;
    }
}
