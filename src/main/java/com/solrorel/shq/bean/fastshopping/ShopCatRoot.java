/*
 * Top-level holder pairing an int code and message with a list of ShopCatData groups and an
 * equipmentData string. Fields are private behind getters and setters, the only constructor takes
 * all four values, and toString prints the list through each group's own toString.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

public class ShopCatRoot {
    private int code;
    private String message;
    /**
     * Stored by reference like the nested lists; a null list prints as null in toString.
     */
    private List<ShopCatData> data;
    private String equipmentData;

    @Override
    public String toString() {
        return "ShopCatRoot{" +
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

    public List<ShopCatData> getData() {
        return data;
    }

    public void setData(List<ShopCatData> data) {
        this.data = data;
    }

    public String getEquipmentData() {
        return equipmentData;
    }

    public void setEquipmentData(String equipmentData) {
        this.equipmentData = equipmentData;
    }

    public ShopCatRoot(int code, String message, List<ShopCatData> data, String equipmentData) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.equipmentData = equipmentData;
    }
}
