/*
 * Holds a status code, a message and a list of item records in plain mutable fields:
 * GuessYouLikeItEntity is the envelope and its inner Data is one item. Values go in only through
 * the setters and come out through the getters and toString, with nothing validated or derived
 * along the way. No call order is required. The envelope's toString prints the list's string form,
 * which calls each Data's toString, so one call prints the whole tree.
 */
package com.solrorel.shq.bean.perimeter;

import java.util.List;

/**
 * 周边猜你喜欢实体js对象
 */
public class GuessYouLikeItEntity {

    /**
     * Primitive int, so it reads 0 until setStatus is called, and a 0 here cannot be told apart
     * from a status that was never set.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setData runs, so callers iterating getData() must handle null as well as an
     * empty list.
     */
    private List<Data> data;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<Data> data) {
        // Keeps the caller's list object itself, so later adds or removes on that list show
        // through getData and toString.
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    @Override
    public String toString() {
        // Concatenation turns a null msg into msg='null' and a null data into data=null. A
        // non-null list prints as [Data{...}, Data{...}], using each element's toString.
        return "GuessYouLikeItEntity{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to a
     * GuessYouLikeItEntity, and plain Java code can only create one as outer.new Data(). Its
     * fields match those of MerchantDetailsEntity.Data.Lists.List2 by name and type, but the two
     * types are unrelated and cannot be assigned to each other.
     */
    public class Data {

        /**
         * The int fields (browse_times, store, state, display, seq) default to 0 when never set,
         * and every String field defaults to null.
         */
        private int browse_times;
        private int store;
        private String particulars_img;
        private int state;
        private int display;
        private String cover_img;
        private String units;
        private String id;
        private String addtime;
        private String title;
        /**
         * price is kept as a String and nothing here parses it, so any arithmetic needs the caller
         * to convert it and handle text that is not a number.
         */
        private String price;
        private String mobile_name;
        private int seq;
        private String contentxt;
        private String mobile;

        public void setBrowse_times(int browse_times) {
            this.browse_times = browse_times;
        }

        public int getBrowse_times() {
            return browse_times;
        }

        public void setStore(int store) {
            this.store = store;
        }

        public int getStore() {
            return store;
        }

        public void setParticulars_img(String particulars_img) {
            this.particulars_img = particulars_img;
        }

        public String getParticulars_img() {
            return particulars_img;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public int getDisplay() {
            return display;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getUnits() {
            return units;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setMobile_name(String mobile_name) {
            this.mobile_name = mobile_name;
        }

        public String getMobile_name() {
            return mobile_name;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getSeq() {
            return seq;
        }

        public void setContentxt(String contentxt) {
            this.contentxt = contentxt;
        }

        public String getContentxt() {
            return contentxt;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "browse_times=" + browse_times +
                    ", store=" + store +
                    ", particulars_img='" + particulars_img + '\'' +
                    ", state=" + state +
                    ", display=" + display +
                    ", cover_img='" + cover_img + '\'' +
                    ", units='" + units + '\'' +
                    ", id=" + id +
                    ", addtime='" + addtime + '\'' +
                    ", title='" + title + '\'' +
                    ", price='" + price + '\'' +
                    ", mobile_name='" + mobile_name + '\'' +
                    ", seq=" + seq +
                    ", contentxt='" + contentxt + '\'' +
                    ", mobile='" + mobile + '\'' +
                    '}';
        }
    }

}
