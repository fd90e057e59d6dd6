package com.solrorel.shq.inters.job;

/**
 * Deletion is requested by the record's id, not by list index.
 */
public interface JobPositionApplyRecordInterface {

    void onDeleteListener(int id);
}
