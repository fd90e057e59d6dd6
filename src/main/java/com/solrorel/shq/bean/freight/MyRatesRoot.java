/*
 * Lists fees per vehicle type: each Data has a type name, a start price and Dimensions entries,
 * and each Dimensions entry holds a per-kilometre price beyond the start range.
 */
package com.solrorel.shq.bean.freight;

import java.util.List;

/**
 * 收费标准(按车型)
 */
public class MyRatesRoot {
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
         * 车型名称
         */
        private String firstDimension;
        /**
         * 起步价(5km内)
         */
        private double startCost;
        /**
         * No price is computed here, and dimensions can hold several entries without this class
         * saying which one applies.
         */
        private List<Dimensions> dimensions;

        public String getFirstDimension() {
            return firstDimension;
        }

        public double getStartCost() {
            return startCost;
        }

        public List<Dimensions> getDimensions() {
            return dimensions;
        }
    }

    public static class Dimensions {
        /**
         * 超出部分每公里价格
         */
        private double overstepPrice;

        public double getOverstepPrice() {
            return overstepPrice;
        }
    }
}
