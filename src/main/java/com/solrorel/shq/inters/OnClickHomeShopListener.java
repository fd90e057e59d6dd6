/*
 * Click callback that reports a two-level position as oneIndex and twoIndex.
 */
package com.solrorel.shq.inters;

public interface OnClickHomeShopListener {

    //当前点击位置的索引
    void onClickItemListener(int oneIndex, int twoIndex);
}
