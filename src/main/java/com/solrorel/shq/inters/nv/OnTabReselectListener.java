/*
 * A callback with no arguments; implementers get no tab reference and must track their own tab.
 */
package com.solrorel.shq.inters.nv;

public interface OnTabReselectListener {

    /**
     * 再次选中tab的时候，框架所要执行的操作
     */
    void onTabReselect();

}
