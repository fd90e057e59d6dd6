/*
 * Callback that reports a new int stute value for the item at a given position.
 */
package com.solrorel.shq.inters;

public interface OnClickItemChangeListener {
    void changeItemStute(int position, int stute);
}
