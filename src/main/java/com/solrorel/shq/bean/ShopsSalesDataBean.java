/*
 * Adds one int field, defaulting to 0, to Roott, which is parameterised with this class itself.
 */
package com.solrorel.shq.bean;

import com.solrorel.shq.bean.cate.Roott;

public class ShopsSalesDataBean extends Roott<ShopsSalesDataBean> {


    private int yuexiaoliang;


    public int getYuexiaoliang() {
        return yuexiaoliang;
    }

    public void setYuexiaoliang(int yuexiaoliang) {
        this.yuexiaoliang = yuexiaoliang;
    }
}
