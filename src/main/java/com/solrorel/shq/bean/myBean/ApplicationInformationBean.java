/*
 * Models another response envelope of an int status, a text message and one nested DataBean
 * record. Every method is a one-field getter or setter with no checks, so values come back exactly
 * as stored and calls need no particular order. data is null until set; strings default to null
 * and numbers to zero. Unlike the record in AgentInfoBean, every field of this record that is not
 * a number is a String. Several names here also differ in case from the other beans, such as
 * RMmobile, comeFrom, passstateYN, userType, shenfengNo and zhizhaoNo.
 */
package com.solrorel.shq.bean.myBean;

public class ApplicationInformationBean {

    /**
     * Zero when never set, and no value is interpreted here.
     */
    private int status;
    private String msg;
    /**
     * Null until setData is called, so code reaching into the record must handle a missing one.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be created without an enclosing ApplicationInformationBean. Its
     * fields are declared in character-code order, with uppercase names first, while the accessors
     * follow another order; neither order affects behaviour.
     */
    public static class DataBean {

        /**
         * Because its first two letters are uppercase, the bean property read from getRMmobile
         * stays RMmobile and is not decapitalized. AgentInfoBean names the same field rmmobile.
         */
        private String RMmobile;
        /**
         * An int defaulting to 0. Its accessors getSEQ and setSEQ give a bean property named SEQ,
         * while AgentInfoBean uses seq.
         */
        private int SEQ;
        private String adressdetail;
        private String area;
        private String checkemail;
        private String city;
        private String comeFrom;
        private String community;
        private String company;
        private String contact;
        private String departid;
        private String keyword;
        private String lastip;
        private String lastlogintime;
        /**
         * lat and lng are primitive doubles, so a record with no coordinates reads 0.0 for both.
         */
        private double lat;
        private double lng;
        /**
         * A primitive int counter that reads 0 when never set.
         */
        private int logincount;
        private String mark;
        private String mobile;
        private String passstateYN;
        private String provice;
        private String pwd;
        private String registtime;
        private String serverfanwei;
        /**
         * A String here, while AgentInfoBean types servertime as Object, so values moved between
         * the two records may need conversion.
         */
        private String servertime;
        private String shenfengNo;
        /**
         * A String here, while AgentInfoBean types shopname as Object.
         */
        private String shopname;
        private String smallfanwei;
        private String street;
        private String systemcode;
        private String teamid;
        private String telephone;
        /**
         * Written with a capital T here but usertype in AgentInfoBean, so names in the two records
         * do not match exactly.
         */
        private String userType;
        private String username;
        private String zhizhaoNo;

        public String getPassstateYN() {
            return passstateYN;
        }

        public void setPassstateYN(String passstateYN) {
            this.passstateYN = passstateYN;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getAdressdetail() {
            return adressdetail;
        }

        public void setAdressdetail(String adressdetail) {
            this.adressdetail = adressdetail;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getRMmobile() {
            return RMmobile;
        }

        public void setRMmobile(String RMmobile) {
            this.RMmobile = RMmobile;
        }

        public String getZhizhaoNo() {
            return zhizhaoNo;
        }

        public void setZhizhaoNo(String zhizhaoNo) {
            this.zhizhaoNo = zhizhaoNo;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getLastlogintime() {
            return lastlogintime;
        }

        public void setLastlogintime(String lastlogintime) {
            this.lastlogintime = lastlogintime;
        }

        public String getCheckemail() {
            return checkemail;
        }

        public void setCheckemail(String checkemail) {
            this.checkemail = checkemail;
        }

        public String getServerfanwei() {
            return serverfanwei;
        }

        public void setServerfanwei(String serverfanwei) {
            this.serverfanwei = serverfanwei;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getDepartid() {
            return departid;
        }

        public void setDepartid(String departid) {
            this.departid = departid;
        }

        public String getTeamid() {
            return teamid;
        }

        public void setTeamid(String teamid) {
            this.teamid = teamid;
        }

        public String getSmallfanwei() {
            return smallfanwei;
        }

        public void setSmallfanwei(String smallfanwei) {
            this.smallfanwei = smallfanwei;
        }

        public String getProvice() {
            return provice;
        }

        public void setProvice(String provice) {
            this.provice = provice;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getSystemcode() {
            return systemcode;
        }

        public void setSystemcode(String systemcode) {
            this.systemcode = systemcode;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public int getSEQ() {
            return SEQ;
        }

        public void setSEQ(int SEQ) {
            this.SEQ = SEQ;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getLastip() {
            return lastip;
        }

        public void setLastip(String lastip) {
            this.lastip = lastip;
        }

        public String getComeFrom() {
            return comeFrom;
        }

        public void setComeFrom(String comeFrom) {
            this.comeFrom = comeFrom;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getServertime() {
            return servertime;
        }

        public void setServertime(String servertime) {
            this.servertime = servertime;
        }

        public String getShenfengNo() {
            return shenfengNo;
        }

        public void setShenfengNo(String shenfengNo) {
            this.shenfengNo = shenfengNo;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public int getLogincount() {
            return logincount;
        }

        public void setLogincount(int logincount) {
            this.logincount = logincount;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getRegisttime() {
            return registtime;
        }

        public void setRegisttime(String registtime) {
            this.registtime = registtime;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
