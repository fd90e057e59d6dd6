package com.solrorel.shq.bean.cate;

/**
 * Answer of /services/AppStore/getSEQ/{seq}: the catering stores of the user (400 or 500: none yet).
 */
public class CateBackStage extends Root<CateBackStage> {
    private String store_id;
    private String store_name;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
