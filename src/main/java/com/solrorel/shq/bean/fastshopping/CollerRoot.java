/*
 * Top-level reply for the shop lists, holding an int status code, a message, a CollerData payload
 * and an equipmentData string, with plain accessors and two constructors. No method here looks at
 * code, so getData returns whatever was set, null included.
 */
package com.solrorel.shq.bean.fastshopping;

public class CollerRoot {

    private int code;
    private String message;
    private CollerData data;
    private String equipmentData;


    public CollerRoot() {
    }

    /**
     * message and equipmentData are printed inside quotes, but data is not, because its own
     * toString supplies the nested lists.
     */
    @Override
    public String toString() {
        return "CollerRoot{" +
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

    public CollerData getData() {
        return data;
    }

    public void setData(CollerData data) {
        this.data = data;
    }

    public String getEquipmentData() {
        return equipmentData;
    }

    public void setEquipmentData(String equipmentData) {
        this.equipmentData = equipmentData;
    }

    public CollerRoot(int code, String message, CollerData data, String equipmentData) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.equipmentData = equipmentData;
    }
}
