/*
 * Wraps a goods rating response: a status code, a message and equipment text around an EvaluateDa
 * payload. That payload holds a per-star breakdown as a list of EvaStart entries, plus a page size
 * and a service score. EvaluateDa and EvaStart are non-static inner classes, so each is built from
 * an instance of the class around it, as eva.new EvaluateDa(...) and da.new EvaStart(...). None of
 * the three classes has a no-argument constructor, and none implements Serializable.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

/**
 *
 * 商品的评论
 */

public class EvaluateEVA {
    /**
     * code : 200
     * message : 查询成功
     * equipmentData :
     */

    private int code;
    private String message;
    /**
     * Null unless passed to the constructor or set later, in which case toString prints it as
     * null.
     */
    private EvaluateDa data;
    private String equipmentData;

    @Override
    public String toString() {
        // Includes data through EvaluateDa.toString, which in turn prints each EvaStart in its
        // list.
        return "EvaluateEVA{" +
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

    public EvaluateDa getData() {
        return data;
    }

    public void setData(EvaluateDa data) {
        this.data = data;
    }

    public String getEquipmentData() {
        return equipmentData;
    }

    public void setEquipmentData(String equipmentData) {
        this.equipmentData = equipmentData;
    }

    /**
     * The only constructor. All four values are stored as given, with no check on code and none
     * for null data.
     */
    public EvaluateEVA(int code, String message, EvaluateDa data, String equipmentData) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.equipmentData = equipmentData;
    }

    public  class EvaluateDa
    {
        /**
         * evaStart : [{"start":1,"percent":"100%"},{"start":2,"percent":"0%"},{"start":3,"percent":"0%"},{"start":4,"percent":"0%"},{"start":5,"percent":"0%"}]
         * serviceD : 5
         */

        private List<EvaStart> evaStart;

        /**
         * Stored and printed but not derived from evaStart, and never checked against the list's
         * length.
         */
        private int pageEVASize;
        /**
         * A double, so a whole score prints with a decimal part; a score of 5 shows as 5.0 in
         * toString.
         */
        private double serviceD;

        @Override
        public String toString() {
            return "EvaluateDa{" +
                    "evaStart=" + evaStart +
                    ", pageEVASize=" + pageEVASize +
                    ", serviceD=" + serviceD +
                    '}';
        }

        public List<EvaStart> getEvaStart() {
            return evaStart;
        }

        public void setEvaStart(List<EvaStart> evaStart) {
            this.evaStart = evaStart;
        }

        public int getPageEVASize() {
            return pageEVASize;
        }

        public void setPageEVASize(int pageEVASize) {
            this.pageEVASize = pageEVASize;
        }

        public double getServiceD() {
            return serviceD;
        }

        public void setServiceD(double serviceD) {
            this.serviceD = serviceD;
        }

        public EvaluateDa(List<EvaStart> evaStart, int pageEVASize, double serviceD) {
            this.evaStart = evaStart;
            this.pageEVASize = pageEVASize;
            this.serviceD = serviceD;
        }

        public class EvaStart
        {
            /**
             * start : 1
             * percent : 100%
             */

            private int start;
            /**
             * Text rather than a number, so percentages must be parsed before they can be summed.
             * Nothing here checks that the entries add up to 100%.
             */
            private String percent;

            @Override
            public String toString() {
                return "EvaStart{" +
                        "start=" + start +
                        ", percent='" + percent + '\'' +
                        '}';
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            /**
             * start is not range-checked, so levels outside 1 to 5 are kept as given.
             */
            public EvaStart(int start, String percent) {
                this.start = start;
                this.percent = percent;
            }
        }

    }
}
