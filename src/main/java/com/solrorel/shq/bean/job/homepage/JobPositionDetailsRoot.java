/*
 * Holds a job details response: a status code, a message and a list of Data records, each carrying
 * one job's full set of fields. These include location names and codes, lat and lng, contact,
 * requirement fields and a description. Both types only store and return values through paired
 * setters and getters, with no checks or conversion, so nulls and empty strings pass through
 * unchanged. Unlike the other response beans in this package, neither type overrides toString.
 * Printing one shows only the class name and identity hash, not its fields.
 */
package com.solrorel.shq.bean.job.homepage;

import java.util.List;

public class JobPositionDetailsRoot {

    /**
     * getData returns this stored reference unchanged, so a response without data yields null and
     * an empty one yields an empty list; neither case is handled here.
     */
    private List<Data> data;

    /**
     * Top-level status for the whole response; Data has its own separate status field, and setting
     * one never changes the other.
     */
    private int status;
    private String msg;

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
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * A non-static inner class: building one from outside needs an enclosing root instance, as in
     * root.new Data(), and each record keeps a hidden reference to that instance.
     */
    public class Data {

        private int status;
        /**
         * xinzi, xinzitype, xinzitypetxt and xinziText are four independent fields; none is
         * derived from another, so each must be set on its own.
         */
        private String xinzi;
        private String city;
        private String smallfanwei;
        /**
         * tlng and tlat are stored apart from lng and lat, and nothing keeps the two pairs in
         * step. Doubles default to 0.0, so a record never given these values reads 0.0, 0.0, which
         * cannot be told apart from a real zero.
         */
        private double tlng;
        private String adress;
        private String xinzitype;
        private String contactname;
        private String workyeartxt;
        private String province;
        /**
         * Codes are kept as strings beside their names (province/provincecode, city/citycode,
         * town/towncode), so leading zeros survive because nothing parses them as numbers. Names
         * and codes are never checked against each other.
         */
        private String citycode;
        private String towncode;
        private String serverfanwei;
        /**
         * An id that was never set reads as 0.
         */
        private int id;
        private String edittime;
        private String keyword;
        private double tlat;
        private String jobname;
        private double lat;
        private String degreetxt;
        private String worktypetxt;
        private String xinziText;
        private String town;
        private double lng;
        private String display;
        /**
         * mobile and contactname are plain strings stored and returned as is; no format is
         * enforced.
         */
        private String mobile;
        private String degree;
        private String worktype;
        /**
         * workyear, degree and worktype each have a txt companion field; each pair is stored
         * separately, so setting one leaves the other unchanged.
         */
        private String workyear;
        private String xinzitypetxt;
        /**
         * store is an int while most values here are strings, so an unset store reads as 0.
         */
        private int store;
        private String people;
        private String provincecode;
        private String describle;
        /**
         * addtime and edittime are strings, not date types, so no parsing or ordering happens
         * here; comparing them by time needs parsing by the caller.
         */
        private String addtime;
        private String shopname;
        private String fuli;
        private String SEQ;
        private String age;

        public void setXinzi(String xinzi) {
            this.xinzi = xinzi;
        }

        public String getXinzi() {
            return xinzi;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public void setSmallfanwei(String smallfanwei) {
            this.smallfanwei = smallfanwei;
        }

        public String getSmallfanwei() {
            return smallfanwei;
        }

        public void setTlng(double tlng) {
            this.tlng = tlng;
        }

        public double getTlng() {
            return tlng;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getAdress() {
            return adress;
        }

        public void setXinzitype(String xinzitype) {
            this.xinzitype = xinzitype;
        }

        public String getXinzitype() {
            return xinzitype;
        }

        public void setContactname(String contactname) {
            this.contactname = contactname;
        }

        public String getContactname() {
            return contactname;
        }

        public void setWorkyeartxt(String workyeartxt) {
            this.workyeartxt = workyeartxt;
        }

        public String getWorkyeartxt() {
            return workyeartxt;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvince() {
            return province;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setTowncode(String towncode) {
            this.towncode = towncode;
        }

        public String getTowncode() {
            return towncode;
        }

        public void setServerfanwei(String serverfanwei) {
            this.serverfanwei = serverfanwei;
        }

        public String getServerfanwei() {
            return serverfanwei;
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

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setTlat(double tlat) {
            this.tlat = tlat;
        }

        public double getTlat() {
            return tlat;
        }

        public void setJobname(String jobname) {
            this.jobname = jobname;
        }

        public String getJobname() {
            return jobname;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLat() {
            return lat;
        }

        public void setDegreetxt(String degreetxt) {
            this.degreetxt = degreetxt;
        }

        public String getDegreetxt() {
            return degreetxt;
        }

        public void setWorktypetxt(String worktypetxt) {
            this.worktypetxt = worktypetxt;
        }

        public String getWorktypetxt() {
            return worktypetxt;
        }

        public void setXinziText(String xinziText) {
            this.xinziText = xinziText;
        }

        public String getXinziText() {
            return xinziText;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getTown() {
            return town;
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

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getDegree() {
            return degree;
        }

        public void setWorktype(String worktype) {
            this.worktype = worktype;
        }

        public String getWorktype() {
            return worktype;
        }

        public void setWorkyear(String workyear) {
            this.workyear = workyear;
        }

        public String getWorkyear() {
            return workyear;
        }

        public void setXinzitypetxt(String xinzitypetxt) {
            this.xinzitypetxt = xinzitypetxt;
        }

        public String getXinzitypetxt() {
            return xinzitypetxt;
        }

        public void setStore(int store) {
            this.store = store;
        }

        public int getStore() {
            return store;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getPeople() {
            return people;
        }

        public void setProvincecode(String provincecode) {
            this.provincecode = provincecode;
        }

        public String getProvincecode() {
            return provincecode;
        }

        public void setDescrible(String describle) {
            this.describle = describle;
        }

        public String getDescrible() {
            return describle;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopname() {
            return shopname;
        }

        public void setFuli(String fuli) {
            this.fuli = fuli;
        }

        public String getFuli() {
            return fuli;
        }

        public void setSEQ(String SEQ) {
            this.SEQ = SEQ;
        }

        public String getSEQ() {
            return SEQ;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAge() {
            return age;
        }

        /**
         * This status belongs to one record and is distinct from the root's status field.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
