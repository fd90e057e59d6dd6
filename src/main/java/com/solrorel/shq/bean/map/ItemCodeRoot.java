package com.solrorel.shq.bean.map;

import java.util.List;

/**
 * Sub-categories of a merchant category (rest/menu/smaMenu.json).
 */
public class ItemCodeRoot {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One sub-category. */
    public static class DataBean {
        private String CN;

        public String getCN() {
            return CN;
        }
    }
}
