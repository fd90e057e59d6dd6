/*
 * Through Roott, getData() returns one CateUserCollectionBean, so the page sits one level down:
 * reply.getData().getList() gives the stores. The outer object's own pageSize and list keep their
 * defaults unless filled.
 */
package com.solrorel.shq.bean.cate;

import java.util.List;

/**
 * Answer of /services/userCollect/selectUserCollectApp/: one page of the stores the user collected.
 */
public class CateUserCollectionBean extends Roott<CateUserCollectionBean> {
    private int pageSize;
    private List<CateUserCollectionShopsBean> list;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<CateUserCollectionShopsBean> getList() {
        return list;
    }

    public void setList(List<CateUserCollectionShopsBean> list) {
        this.list = list;
    }
}
