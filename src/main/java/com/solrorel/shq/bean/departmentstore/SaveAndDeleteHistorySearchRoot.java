/*
 * Wrapper whose data is a bare boolean alongside code, message and equipmentData.
 */
package com.solrorel.shq.bean.departmentstore;

public class SaveAndDeleteHistorySearchRoot {
    public int code;
    public String message;
    public boolean data;
    public String equipmentData;
}
