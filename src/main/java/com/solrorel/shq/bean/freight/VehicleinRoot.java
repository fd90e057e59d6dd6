/*
 * Holds a response with an int code, its description and a list of inner Data entries. Each entry
 * describes one car by id, number, type id and type text, colour, length and sequence. The list is
 * stored as given, so null stays null and order and duplicates are kept. toString prints the list,
 * whose entries fall back to Object's default form because Data defines no toString.
 */
package com.solrorel.shq.bean.freight;

import java.util.List;

public class VehicleinRoot {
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

    @Override
    public String toString() {
        return "VehicleinRoot{" +
                "code=" + code +
                ", codeDesc='" + codeDesc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data is a non-static inner class, so each entry needs an enclosing VehicleinRoot instance.
     */
    public class Data {
        private String carColor;
        private long carId;
        private String carno;
        /**
         * carTypeId is an int here, while ReceivingMeRoot.Data uses a long and UserVerifyRoot.Data
         * a String.
         */
        private int carTypeId;
        private int seq;
        private String typeDesc;
        /**
         * carLength is text, not a number, so it compares and sorts as a String unless it is
         * parsed first.
         */
        private String carLength;

        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public void setCarId(long carId) {
            this.carId = carId;
        }

        public long getCarId() {
            return carId;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getSeq() {
            return seq;
        }

        public void setCarno(String carno) {
            this.carno = carno;
        }

        public String getCarno() {
            return carno;
        }

        public void setCarTypeId(int carTypeId) {
            this.carTypeId = carTypeId;
        }

        public int getCarTypeId() {
            return carTypeId;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getCarColor() {
            return carColor;
        }
    }
}
