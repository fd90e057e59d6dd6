/*
 * Holds a response's status code, its description and one text value, exposed through getters
 * only, with no setters.
 */
package com.solrorel.shq.bean.freight;

/**
 * 添加小费的返回, data 为支付流水号
 */
public class FreightBaiduRoot {
    private int code;
    private String codeDesc;
    private String data;

    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public String getData() {
        return data;
    }
}
