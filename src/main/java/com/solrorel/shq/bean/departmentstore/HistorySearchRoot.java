/*
 * Wraps a code, a message, equipmentData and one HistorySearchBean payload in public fields.
 */
package com.solrorel.shq.bean.departmentstore;

import java.io.Serializable;

public class HistorySearchRoot implements Serializable {

    public int code;
    public String message;
    public HistorySearchBean data;
    public String equipmentData;

}
