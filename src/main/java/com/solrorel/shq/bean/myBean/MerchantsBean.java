/*
 * Reply of a merchant menu with a status and a list of entries, each an integer item code with its
 * display name. It has the same shape as ClassifyBean but is not Serializable.
 */
package com.solrorel.shq.bean.myBean;

import java.util.List;

/**
 * Merchant main-business menus (loadBigMenu.json / loadSmaMenu.json).
 */
public class MerchantsBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One menu entry. */
    public static class DataBean {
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
