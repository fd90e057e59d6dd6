/*
 * Holds a response made of a numeric code, a code description and one nested arrears record. The
 * record carries ids, an amount, a description, a status and two times. Callers read the outer
 * code and reach the record through getData, which gives null until setData is called. Both
 * classes build a one-line text of their fields in toString.
 */
package com.solrorel.shq.bean;

public class ArrearageBean {

    /**
     * A primitive, so an unset code reads as 0 and cannot be told apart from a real 0.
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

    /**
     * Null fields print as the word null, and data is expanded through DataBean.toString, so a
     * fresh instance gives ArrearageBean{code=0, codeDesc='null', data=null}.
     */
    @Override
    public String toString() {
        return "ArrearageBean{" +
                "code=" + code +
                ", codeDesc='" + codeDesc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so a record can be created without an outer ArrearageBean instance.
     */
    public static class DataBean {

        private long arrearsId;
        private String seq;
        private long orderId;
        /**
         * A double, so sums of amounts carry binary floating-point rounding; for example, 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double arrearsPrice;
        private String arrearsDesc;
        private int arrearsStatus;
        /**
         * A long number, unlike payTime below, which is untyped.
         */
        private long createTime;
        /**
         * Declared as Object, so any value or null can be stored, and readers must check its
         * runtime type before casting.
         */
        private Object payTime;

        @Override
        public String toString() {
            return "DataBean{" +
                    "arrearsId=" + arrearsId +
                    ", seq='" + seq + '\'' +
                    ", orderId=" + orderId +
                    ", arrearsPrice=" + arrearsPrice +
                    ", arrearsDesc='" + arrearsDesc + '\'' +
                    ", arrearsStatus=" + arrearsStatus +
                    ", createTime=" + createTime +
                    ", payTime=" + payTime +
                    '}';
        }

        public long getArrearsId() {
            return arrearsId;
        }

        public void setArrearsId(long arrearsId) {
            this.arrearsId = arrearsId;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public double getArrearsPrice() {
            return arrearsPrice;
        }

        public void setArrearsPrice(double arrearsPrice) {
            this.arrearsPrice = arrearsPrice;
        }

        public String getArrearsDesc() {
            return arrearsDesc;
        }

        public void setArrearsDesc(String arrearsDesc) {
            this.arrearsDesc = arrearsDesc;
        }

        public int getArrearsStatus() {
            return arrearsStatus;
        }

        public void setArrearsStatus(int arrearsStatus) {
            this.arrearsStatus = arrearsStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }
    }
}
