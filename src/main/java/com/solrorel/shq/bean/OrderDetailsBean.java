package com.solrorel.shq.bean;

/**
 * Reply of an errand order payment call: code and its description.
 */
public class OrderDetailsBean {

    private int code;
    private String codeDesc;

    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    @Override
    public String toString() {
        return "OrderDetailsBean{code=" + code + ", codeDesc='" + codeDesc + "'}";
    }
}
