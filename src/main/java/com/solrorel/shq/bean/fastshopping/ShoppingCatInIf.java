/*
 * Serializable envelope for a cart response: a numeric code and message, the FastShopShoppingData
 * payload in data, and an equipmentData string, set through the four-argument constructor or the
 * setters.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;

//    购物车总体信息
public class ShoppingCatInIf implements Serializable {

    private int code;
    private String message;
    /**
     * Holds the same type that ShoppingCarts.getBuyNum and getTotalPrice take as their argument.
     */
    private FastShopShoppingData data;
    private String equipmentData;

    @Override
    public String toString() {
        return "ShoppingCatInIf{" +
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

    public FastShopShoppingData getData() {
        return data;
    }

    public void setData(FastShopShoppingData data) {
        this.data = data;
    }

    public String getEquipmentData() {
        return equipmentData;
    }

    public void setEquipmentData(String equipmentData) {
        this.equipmentData = equipmentData;
    }

    /**
     * Takes every field at once; declaring it removes the implicit no-argument constructor.
     */
    public ShoppingCatInIf(int code, String message, FastShopShoppingData data, String equipmentData) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.equipmentData = equipmentData;
    }
}
