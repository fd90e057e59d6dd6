/*
 * Holds a status code, a message and a list of Data entries, each a flat record of job fields plus
 * a row number and a distance. All members are plain fields with getters and setters, and both
 * classes override toString to print every field. Data is a non-static inner class, so each entry
 * is tied to an enclosing JobHomepageGuessYouLike. JobHomepageBean stores lists of this Data type
 * directly, apart from the status and msg that came with them.
 */
package com.solrorel.shq.bean.job.homepage;

import java.util.List;

/**
 * Description: 招聘首页模块，招聘首页列表
 */
public class JobHomepageGuessYouLike {

    private int status;
    private String msg;
    /**
     * null until setData runs; toString then prints data=null rather than failing, since string
     * concatenation turns a null reference into the text null.
     */
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The data part is printed through the List's own toString, which for standard lists calls
        // Data.toString on each element, so the output grows with the number of entries.
        return "JobHomepageGuessYouLike{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class; outside the enclosing class an instance is created as outer.new
     * Data().
     */
    public class Data {

        /**
         * Carries fewer fields than JobDistrictdataRoot.Listdata: there is no city, province,
         * town, contactname, mobile or status here, and none of the text-label fields.
         */
        private String jobname;
        /**
         * store is an int here, while JobDistrictdataRoot.Listdata keeps store as a String, so
         * values cannot be copied between the two without conversion.
         */
        private int store;
        private String smallfanwei;
        private String describle;
        private String keyword;
        /**
         * Upper-case name with getSEQ and setSEQ accessors, the same spelling as in
         * JobDistrictdataRoot.Listdata and JobInfoBean.
         */
        private String SEQ;
        private double lng;
        private String display;
        /**
         * rowNumber and distance have no counterpart in Listdata; both are primitives and read 0
         * when never set.
         */
        private int rowNumber;
        private String shopname;
        private String xinzitype;
        private String people;
        private int id;
        private String edittime;
        /**
         * Stored as given; nothing here computes it from lat and lng, and nothing here states a
         * unit.
         */
        private double distance;
        private String adress;
        private String addtime;
        private String fuli;
        private String age;
        private String serverfanwei;
        private String xinzi;
        private String workyear;
        private String worktype;
        /**
         * lat and lng are primitive doubles, so missing coordinates show up as 0.0, which is
         * itself a valid position, not as null.
         */
        private double lat;

        public void setJobname(String jobname) {
            this.jobname = jobname;
        }

        public String getJobname() {
            return jobname;
        }

        public void setStore(int store) {
            this.store = store;
        }

        public int getStore() {
            return store;
        }

        public void setSmallfanwei(String smallfanwei) {
            this.smallfanwei = smallfanwei;
        }

        public String getSmallfanwei() {
            return smallfanwei;
        }

        public void setDescrible(String describle) {
            this.describle = describle;
        }

        public String getDescrible() {
            return describle;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setSEQ(String SEQ) {
            this.SEQ = SEQ;
        }

        public String getSEQ() {
            return SEQ;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLng() {
            return lng;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getDisplay() {
            return display;
        }

        public void setRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
        }

        public int getRowNumber() {
            return rowNumber;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopname() {
            return shopname;
        }

        public void setXinzitype(String xinzitype) {
            this.xinzitype = xinzitype;
        }

        public String getXinzitype() {
            return xinzitype;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getPeople() {
            return people;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setEdittime(String edittime) {
            this.edittime = edittime;
        }

        public String getEdittime() {
            return edittime;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getDistance() {
            return distance;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getAdress() {
            return adress;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setFuli(String fuli) {
            this.fuli = fuli;
        }

        public String getFuli() {
            return fuli;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAge() {
            return age;
        }

        public void setServerfanwei(String serverfanwei) {
            this.serverfanwei = serverfanwei;
        }

        public String getServerfanwei() {
            return serverfanwei;
        }

        public void setXinzi(String xinzi) {
            this.xinzi = xinzi;
        }

        public String getXinzi() {
            return xinzi;
        }

        public void setWorkyear(String workyear) {
            this.workyear = workyear;
        }

        public String getWorkyear() {
            return workyear;
        }

        public void setWorktype(String worktype) {
            this.worktype = worktype;
        }

        public String getWorktype() {
            return worktype;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLat() {
            return lat;
        }

        @Override
        public String toString() {
            // Fields are printed in declaration order, so a new field appears only if it is added
            // here by hand. String fields are wrapped in single quotes while numbers are not, so
            // an unset string prints as 'null', the same as the literal text null.
            return "Data{" +
                    "jobname='" + jobname + '\'' +
                    ", store=" + store +
                    ", smallfanwei='" + smallfanwei + '\'' +
                    ", describle='" + describle + '\'' +
                    ", keyword='" + keyword + '\'' +
                    ", SEQ='" + SEQ + '\'' +
                    ", lng=" + lng +
                    ", display='" + display + '\'' +
                    ", rowNumber=" + rowNumber +
                    ", shopname='" + shopname + '\'' +
                    ", xinzitype='" + xinzitype + '\'' +
                    ", people='" + people + '\'' +
                    ", id=" + id +
                    ", edittime='" + edittime + '\'' +
                    ", distance=" + distance +
                    ", adress='" + adress + '\'' +
                    ", addtime='" + addtime + '\'' +
                    ", fuli='" + fuli + '\'' +
                    ", age='" + age + '\'' +
                    ", serverfanwei='" + serverfanwei + '\'' +
                    ", xinzi='" + xinzi + '\'' +
                    ", workyear='" + workyear + '\'' +
                    ", worktype='" + worktype + '\'' +
                    ", lat=" + lat +
                    '}';
        }
    }
}
