/*
 * Callback that receives a clicked list position together with its item.
 */
package com.solrorel.shq.baiye.interfaces;

public interface HomeMainClickListener<T> {
    void listener(int position, T itemBean);
}
