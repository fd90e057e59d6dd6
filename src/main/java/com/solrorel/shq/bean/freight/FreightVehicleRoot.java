/*
 * Lists vehicle types, where each Data has a car id, a type description and a list of
 * CarLengthType key-value pairs for that type.
 */
package com.solrorel.shq.bean.freight;

import java.util.List;

/**
 * 车辆类型及其车长
 */
public class FreightVehicleRoot {
    private int code;
    private String codeDesc;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * carId is text, not a number, so compare it with equals.
         */
        private String carId;
        private String typeDesc;
        private List<CarLengthType> carLengthType;

        public String getCarId() {
            return carId;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public List<CarLengthType> getCarLengthType() {
            return carLengthType;
        }
    }

    public static class CarLengthType {
        /**
         * Each pair is two strings, and nothing in this class links a key to any other field.
         */
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
