/*
 * Single click callback that passes an int index.
 */
package com.solrorel.shq.inters.job;

public interface JobPutIntInterface {

    void onClickItemListener(int index);
}
