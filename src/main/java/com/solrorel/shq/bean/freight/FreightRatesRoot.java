/*
 * Holds a code, its description and a list of statistics rows, where each Data row keeps an id,
 * seq, statistics time, income, order count, mileage and duration. All accessors only store or
 * return fields, and the list is kept by reference as set.
 */
package com.solrorel.shq.bean.freight;

import java.util.List;

public class FreightRatesRoot {
    private int code;
    private String codeDesc;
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

    /**
     * Prints code, codeDesc and data in one line. The list's own toString prints each Data by the
     * default Object form, since Data does not override toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "FreightRatesRoot{" +
                "code=" + code +
                ", codeDesc='" + codeDesc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so rows must be created through an outer instance, as in root.new
     * Data().
     */
    public class Data {

        private int statisticsId;
        private int seq;
        private String statisticsTime;
        /**
         * income and mileage are doubles and may not be exact in decimal; duration below is a
         * String and is not parsed here.
         */
        private double income;
        private int orderCount;
        private double mileage;
        private String duration;

        public void setStatisticsId(int statisticsId) {
            this.statisticsId = statisticsId;
        }

        public int getStatisticsId() {
            return statisticsId;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getSeq() {
            return seq;
        }

        public void setStatisticsTime(String statisticsTime) {
            this.statisticsTime = statisticsTime;
        }

        public String getStatisticsTime() {
            return statisticsTime;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public double getIncome() {
            return income;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        public double getMileage() {
            return mileage;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDuration() {
            return duration;
        }
    }
}
