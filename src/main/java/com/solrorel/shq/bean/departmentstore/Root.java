/*
 * Wraps a code, a message, equipmentData and a Data payload from this package in public fields.
 */
package com.solrorel.shq.bean.departmentstore;

public class Root {
    public int code;
    public String message;
    public String equipmentData;
    public com.solrorel.shq.bean.departmentstore.Data data;

}
