/*
 * Per-item callbacks keyed by list index: change of check state, delete, and apply.
 */
package com.solrorel.shq.inters.job;

public interface JobMyCollectInterface {

    void onCheckListener(int oneIndex, boolean isChecked);

    void onDeleteListener(int oneIndex);

    void onApplyListener(int oneIndex);

}
