/*
 * Carries a price response: an int code, its description, an extra int type, and an inner Data
 * object with amounts, vehicle names, start and excess pricing, distance, tip and return price.
 * Both the outer class and Data implement Serializable, so the whole object can go through Java
 * serialization. No value is computed here; every amount is whatever its setter was given.
 */
package com.solrorel.shq.bean.freight;

import java.io.Serializable;

/**
 * 价格详情实体类
 */
public class PriceDetailBean implements Serializable {

    private int code;
    private String codeDesc;
    private Data data;
    /**
     * type sits outside the payload and is not printed by toString. It stays 0 until setType is
     * called.
     */
    private int type;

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

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PriceDetailBean{" +
                "code=" + code +
                ", codeDesc='" + codeDesc + '\'' +
                ", data=" + data +
                '}';
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Data is a non-static inner class, so serializing a Data also serializes its enclosing
     * PriceDetailBean through the hidden outer reference. Both types implementing Serializable is
     * what lets that succeed.
     */
    public class Data implements Serializable {
        private double amount;
        private String vehicle;
        private String carTypeName;
        private double startPrice;
        /**
         * startRange, overstepNumber and orderPrice are kept as text while the prices around them
         * are doubles, so arithmetic with them needs parsing first.
         */
        private String startRange;
        private double overstepPrice;
        private String overstepNumber;
        private String orderPrice;
        private double distance;  //距离
        private double orderAmount; //支付金额
        private double gratuity; //小费
        /**
         * freightCost and returnPrice read as 0.0 when never set, so a zero cannot be told apart
         * from an unset value.
         */
        private double freightCost;
        private double returnPrice;

        public double getFreightCost() {
            return freightCost;
        }

        public void setFreightCost(double freightCost) {
            this.freightCost = freightCost;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAmount() {
            return amount;
        }

        public void setVehicle(String vehicle) {
            this.vehicle = vehicle;
        }

        public String getVehicle() {
            return vehicle;
        }

        public void setStartPrice(double startPrice) {
            this.startPrice = startPrice;
        }

        public double getStartPrice() {
            return startPrice;
        }

        public void setStartRange(String startRange) {
            this.startRange = startRange;
        }

        public String getStartRange() {
            return startRange;
        }

        public void setOverstepPrice(double overstepPrice) {
            this.overstepPrice = overstepPrice;
        }

        public double getOverstepPrice() {
            return overstepPrice;
        }

        public void setOverstepNumber(String overstepNumber) {
            this.overstepNumber = overstepNumber;
        }

        public String getOverstepNumber() {
            return overstepNumber;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public double getGratuity() {
            return gratuity;
        }

        public void setGratuity(double gratuity) {
            this.gratuity = gratuity;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public double getReturnPrice() {
            return returnPrice;
        }

        public void setReturnPrice(double returnPrice) {
            this.returnPrice = returnPrice;
        }

        @Override
        public String toString() {
            // The printed form covers amount, vehicle, freightCost and the start and excess
            // pricing. distance, orderAmount, gratuity, orderPrice, carTypeName and returnPrice
            // are left out of it.
            return "Data{" +
                    "amount=" + amount +
                    ", vehicle='" + vehicle + '\'' +
                    ", freightCost='" + freightCost + '\'' +
                    ", startPrice=" + startPrice +
                    ", startRange='" + startRange + '\'' +
                    ", overstepPrice=" + overstepPrice +
                    ", overstepNumber='" + overstepNumber + '\'' +
                    '}';
        }
    }
}
