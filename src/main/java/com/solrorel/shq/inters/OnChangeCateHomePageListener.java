/*
 * A single callback with no arguments, so any page state must live in the implementer.
 */
package com.solrorel.shq.inters;

public interface OnChangeCateHomePageListener {

    /**
     * 切换分类页面
     */
    void setChangePage();
}
