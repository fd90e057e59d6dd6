/*
 * Holds a result code, its text description and a nested DataBean of pricing figures. The setters
 * only store values. toString joins everything into one line and reaches the nested values through
 * data's own toString. Nothing is validated or computed, so each value is whatever a caller last
 * set: numbers read 0 and references read null until set.
 */
package com.solrorel.shq.bean.runningerrands;

public class REOrderAmount {

    /**
     * Defaults to 0 until setCode runs, and nothing in this class links a code to codeDesc, so
     * callers must set both.
     */
    private int code;
    private String codeDesc;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public void setCodeDesc(String codeDesc) {
        this.codeDesc = codeDesc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation turns a null codeDesc or data into the text null instead of
        // throwing, so this works on a partly filled object.
        return "REOrderAmount{" +
                "code=" + code +
                ", codeDesc='" + codeDesc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A static nested class, so it can be created, held and printed without an outer REOrderAmount
     * instance.
     */
    public static class DataBean {

        /**
         * The three prices are doubles, so sums pick up binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double amount;
        /**
         * Typed as Object, so any value or null can be stored here, and readers must check the
         * runtime type before casting.
         */
        private Object vehicle;
        private double startPrice;
        /**
         * startRange and overstepNumber are Strings beside double prices, so any arithmetic with
         * them needs parsing first.
         */
        private String startRange;
        private double overstepPrice;
        private String overstepNumber;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public Object getVehicle() {
            return vehicle;
        }

        public void setVehicle(Object vehicle) {
            this.vehicle = vehicle;
        }

        public double getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(double startPrice) {
            this.startPrice = startPrice;
        }

        public String getStartRange() {
            return startRange;
        }

        public void setStartRange(String startRange) {
            this.startRange = startRange;
        }

        public double getOverstepPrice() {
            return overstepPrice;
        }

        public void setOverstepPrice(double overstepPrice) {
            this.overstepPrice = overstepPrice;
        }

        public String getOverstepNumber() {
            return overstepNumber;
        }

        public void setOverstepNumber(String overstepNumber) {
            this.overstepNumber = overstepNumber;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "amount=" + amount +
                    ", vehicle=" + vehicle +
                    ", startPrice=" + startPrice +
                    ", startRange='" + startRange + '\'' +
                    ", overstepPrice=" + overstepPrice +
                    ", overstepNumber='" + overstepNumber + '\'' +
                    '}';
        }
    }
}
