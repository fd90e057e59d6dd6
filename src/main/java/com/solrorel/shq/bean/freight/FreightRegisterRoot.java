/*
 * Holds only a status code and its description, with no data payload.
 */
package com.solrorel.shq.bean.freight;

/**
 * 司机注册 / 提交车辆信息的返回
 */
public class FreightRegisterRoot {
    private int code;
    private String codeDesc;

    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }
}
