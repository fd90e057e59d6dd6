package com.solrorel.shq.inters.job;

/**
 * Deletion is requested by list index, not by id.
 */
public interface JobPositionApplyRecordInterface {

    void onDeleteListener(int oneIndex);
}
