package com.solrorel.shq.bean.cate.newShopBean;

import java.util.List;

/**
 * The data of NewShopRootBean: one page of catering stores.
 */
public class NewShopListBean {
    private List<NewShopDataBean> data;

    public List<NewShopDataBean> getData() {
        return data;
    }
}
