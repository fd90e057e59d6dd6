/*
 * Single click callback that passes a string instead of an index.
 */
package com.solrorel.shq.inters.job;

public interface JobPutStringInterface {

    void onClickItemListener(String string);

}
