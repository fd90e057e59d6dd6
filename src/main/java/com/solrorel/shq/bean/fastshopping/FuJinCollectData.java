/*
 * Wraps a single FuJinCollectSave in the save field, which stays null until setSave is called.
 */
package com.solrorel.shq.bean.fastshopping;

/**
 * 收藏的店
 */

public class FuJinCollectData {
    private FuJinCollectSave save;

    public void setSave(FuJinCollectSave save) {
        this.save = save;
    }

    public FuJinCollectSave getSave() {
        return save;
    }
}
