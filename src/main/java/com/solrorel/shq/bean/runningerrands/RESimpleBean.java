package com.solrorel.shq.bean.runningerrands;

/**
 * An answer that carries only a result code and its text.
 */
public class RESimpleBean {

    private int code;
    private String codeDesc;

    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }
}
