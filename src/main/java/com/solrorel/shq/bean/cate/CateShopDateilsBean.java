/*
 * Reply tree for a store detail call: a status int, then a DataBean holding a count, a discount
 * text, two text fields a and b, and one nested ListBean that describes the store. Only the nested
 * DataBean and ListBean implement Serializable, which is why java.io.Serializable is imported. The
 * outer reply does not, so the data part can be passed on as a Serializable extra while the reply
 * object itself cannot. Every field keeps what was stored, and the text prices and times are never
 * parsed.
 */
package com.solrorel.shq.bean.cate;

import java.io.Serializable;

/**
 * Answer of /services/toGoShopWaresService/getStore/: the store, its discount rule (spend a, get b off) and
 * whether the user collected it (num not 0).
 */
public class CateShopDateilsBean {
    private int status;
    private DataBean data;

    public static class DataBean implements Serializable {
        /**
         * num is an int, so an unset num reads as 0.
         */
        private int num;
        /**
         * discount is text kept apart from a and b; nothing here ties them together.
         */
        private String discount;
        private String a;
        private String b;
        /**
         * list holds a single ListBean rather than a collection, so getList returns one store or
         * null.
         */
        private ListBean list;

        /**
         * ListBean implements Serializable on its own because DataBean being Serializable does not
         * make its nested class serializable, and it has to be serializable for DataBean's list
         * field to serialize.
         */
        public static class ListBean implements Serializable {
            private String store_id;
            private String store_name;
            private String seq;
            private String img;
            private String store_address;
            private String store_tel;
            private String store_starttime;
            /**
             * store_statu is text, so any status comparison has to be done on strings.
             */
            private String store_statu;
            /**
             * lat and lng are doubles that read as 0.0 when unset, which callers cannot tell apart
             * from a real 0.0 coordinate.
             */
            private double lat;
            private double lng;
            /**
             * dprice and startprice are text, so a value such as "5.00" must be parsed before it
             * is compared with another price.
             */
            private String dprice;
            private String startprice;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getSeq() {
                return seq;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public String getStore_tel() {
                return store_tel;
            }

            public void setStore_tel(String store_tel) {
                this.store_tel = store_tel;
            }

            public String getStore_starttime() {
                return store_starttime;
            }

            public void setStore_starttime(String store_starttime) {
                this.store_starttime = store_starttime;
            }

            public String getStore_statu() {
                return store_statu;
            }

            public void setStore_statu(String store_statu) {
                this.store_statu = store_statu;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public String getDprice() {
                return dprice;
            }

            public void setDprice(String dprice) {
                this.dprice = dprice;
            }

            public String getStartprice() {
                return startprice;
            }

            public void setStartprice(String startprice) {
                this.startprice = startprice;
            }
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public String getB() {
            return b;
        }

        public void setB(String b) {
            this.b = b;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
