package com.solrorel.shq.bean.runningerrands;

/**
 * An answer whose data is one number, e.g. the trade number of a tip that is to be paid.
 */
public class RESimpleBean2 {

    private int code;
    private String codeDesc;
    private long data;

    public int getCode() {
        return code;
    }

    public long getData() {
        return data;
    }
}
