package com.solrorel.shq.inters;

/**
 * 我的-订单：点击事件
 *
 */

public interface OnClickOrderListener {

    //oneIndex:当前点击位置的索引
    //twoIndex:当前点击子项的索引
    void onClickItemListener(int oneIndex, int twoIndex, int type);

}
