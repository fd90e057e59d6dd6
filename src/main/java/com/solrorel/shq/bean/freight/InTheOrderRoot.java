/*
 * Holds a response with an int code, its description and a single inner Data object made of a
 * sequence string, two int counts, a money amount and a long time value. It only stores values.
 * toString prints the outer fields and delegates to Data.toString for the payload, which prints as
 * null when no Data was set.
 */
package com.solrorel.shq.bean.freight;

public class InTheOrderRoot {

    private int code;
    private String codeDesc;
    private Data data;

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
        return "InTheOrderRoot{" +
                "code=" + code +
                ", codeDesc='" + codeDesc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data is a non-static inner class, so each instance needs an enclosing InTheOrderRoot
     * instance to exist.
     */
    public class Data {
        /**
         * seq is a String here, whereas ReceivingMeRoot, UserVerifyRoot and VehicleinRoot hold seq
         * as an int.
         */
        private String seq;
        private int bespeakNum;
        private double gainsMoney;
        /**
         * Held as a plain long with no conversion, so its unit is whatever the setter receives; it
         * reads as 0 when unset.
         */
        private long updateTime;
        private int receiptNum;

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public String getSeq() {
            return seq;
        }

        public void setBespeakNum(int bespeakNum) {
            this.bespeakNum = bespeakNum;
        }

        public int getBespeakNum() {
            return bespeakNum;
        }

        public void setGainsMoney(double gainsMoney) {
            this.gainsMoney = gainsMoney;
        }

        public double getGainsMoney() {
            return gainsMoney;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setReceiptNum(int receiptNum) {
            this.receiptNum = receiptNum;
        }

        public int getReceiptNum() {
            return receiptNum;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "seq='" + seq + '\'' +
                    ", bespeakNum=" + bespeakNum +
                    ", gainsMoney=" + gainsMoney +
                    ", updateTime=" + updateTime +
                    ", receiptNum=" + receiptNum +
                    '}';
        }
    }
}
