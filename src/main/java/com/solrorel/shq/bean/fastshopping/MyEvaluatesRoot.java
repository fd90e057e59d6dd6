/*
 * Wraps one evaluation response: an int code, a text message, an EvaluatesData payload and an
 * equipmentData string, each private behind a getter and setter. It can be built empty and filled
 * through the setters, or built in one call with all four values.
 */
package com.solrorel.shq.bean.fastshopping;

/**
 * 封装我的评价的所有对象和数据
 */
public class MyEvaluatesRoot {
    private int code;
    private String message;
    private EvaluatesData data;
    private String equipmentData;

    /**
     * Joins every field into one line. By String concatenation, a null message, data or
     * equipmentData prints as the text null instead of throwing, and data is rendered through its
     * own toString.
     */
    @Override
    public String toString() {
        return "MyEvaluatesRoot{" +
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

    public EvaluatesData getData() {
        return data;
    }

    public void setData(EvaluatesData data) {
        this.data = data;
    }

    public String getEquipmentData() {
        return equipmentData;
    }

    public void setEquipmentData(String equipmentData) {
        this.equipmentData = equipmentData;
    }

    public MyEvaluatesRoot() {
    }

    public MyEvaluatesRoot(int code, String message, EvaluatesData data, String equipmentData) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.equipmentData = equipmentData;
    }
}
