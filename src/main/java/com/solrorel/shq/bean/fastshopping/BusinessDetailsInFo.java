/*
 * Wraps a status code, message, BusinessmenInFormation payload and equipment text, with getters,
 * setters and a one-line text dump.
 */
package com.solrorel.shq.bean.fastshopping;

//商家信息详情
public class BusinessDetailsInFo {
    /* 商家信息字段定义 */

    private int code;
    private String message;
    private BusinessmenInFormation data;
    private String equipmentData;

    /**
     * The only constructor takes all four fields; there is no no-argument form, so every value
     * must be supplied when building an instance.
     */
    public BusinessDetailsInFo(int code, String message, BusinessmenInFormation data, String equipmentData) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.equipmentData = equipmentData;
    }

    /**
     * Embeds the payload through BusinessmenInFormation.toString; a null payload prints as
     * data=null.
     */
    @Override
    public String toString() {
        return "BusinessDetailsInFo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", equipmentData='" + equipmentData + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BusinessmenInFormation getData() {
        return data;
    }

    public void setData(BusinessmenInFormation data) {
        this.data = data;
    }

    public String getEquipmentData() {
        return equipmentData;
    }

    public void setEquipmentData(String equipmentData) {
        this.equipmentData = equipmentData;
    }

}
