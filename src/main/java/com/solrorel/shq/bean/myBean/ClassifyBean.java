package com.solrorel.shq.bean.myBean;

import java.io.Serializable;
import java.util.List;

/**
 * Small menu of one category (rest/menu/smaMenu.json); the classify pages cache it, so it is Serializable.
 */
public class ClassifyBean implements Serializable {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One menu entry. */
    public static class DataBean implements Serializable {
        private int ITEM_CODE;
        private String CN;

        public int getITEM_CODE() {
            return ITEM_CODE;
        }

        public String getCN() {
            return CN;
        }
    }
}
