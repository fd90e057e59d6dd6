/*
 * Models a response that carries an int code, its description text and a list of vehicle-type
 * entries. Each entry is an inner Data object holding a carImg string, two int ids, descriptive
 * strings and two prices. The outer object only stores and returns the list and does no filtering
 * or lookup. Its toString embeds each entry's own toString in its output.
 */
package com.solrorel.shq.bean.freight;

import java.util.List;

/**
 * 车辆类型相关 实体类
 */
public class FreightVehicleTypeBean {
    private int code;
    private String codeDesc;
    /**
     * Starts as null, not an empty list, until setData is called, so callers iterating getData()
     * need a null check.
     */
    private List<Data> data;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCodeDesc(String codeDesc) {
        this.codeDesc = codeDesc;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "FreightVehicleTypeBean{" +
                "code=" + code +
                ", codeDesc='" + codeDesc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data is a non-static inner class, so each instance is bound to an enclosing
     * FreightVehicleTypeBean and cannot be built with a plain new Data() from outside it.
     */
    public class Data {
        private String carImg;
        private int typeId;
        private int carType;

        private String carTypeIdDesc;
        private String carLoad;
        private String cargoSpace;
        /**
         * initiatePrice is a double, while overstepPrice below is an int and can only hold whole
         * numbers. PriceDetailBean.Data holds its overstepPrice as a double.
         */
        private double initiatePrice;
        private int overstepPrice;

        public String getCarImg() {
            return carImg;
        }

        public void setCarImg(String carImg) {
            this.carImg = carImg;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public int getCarType() {
            return carType;
        }

        public void setCarTypeIdDesc(String carTypeIdDesc) {
            this.carTypeIdDesc = carTypeIdDesc;
        }

        public String getCarTypeIdDesc() {
            return carTypeIdDesc;
        }

        public void setCarLoad(String carLoad) {
            this.carLoad = carLoad;
        }

        public String getCarLoad() {
            return carLoad;
        }

        public void setCargoSpace(String cargoSpace) {
            this.cargoSpace = cargoSpace;
        }

        public String getCargoSpace() {
            return cargoSpace;
        }

        public void setInitiatePrice(double initiatePrice) {
            this.initiatePrice = initiatePrice;
        }

        public double getInitiatePrice() {
            return initiatePrice;
        }

        public void setOverstepPrice(int overstepPrice) {
            this.overstepPrice = overstepPrice;
        }

        public int getOverstepPrice() {
            return overstepPrice;
        }

        @Override
        public String toString() {
            // The printed form runs from typeId to overstepPrice; carImg does not appear in it.
            return "Data{" +
                    "typeId=" + typeId +
                    ", carType=" + carType +
                    ", carTypeIdDesc='" + carTypeIdDesc + '\'' +
                    ", carLoad='" + carLoad + '\'' +
                    ", cargoSpace='" + cargoSpace + '\'' +
                    ", initiatePrice=" + initiatePrice +
                    ", overstepPrice=" + overstepPrice +
                    '}';
        }
    }
}
