/*
 * Models a third response envelope of an int status, a text message and one nested DataBean
 * record. Every method only gets or sets one field, so nothing is validated or derived and calls
 * may come in any order. data stays null until set. In the record, capitalized field names sit
 * beside lowercase and underscored ones.
 */
package com.solrorel.shq.bean.myBean;

public class UserInfoBean {

    /**
     * Zero until setStatus is called; no value has a meaning in this class.
     */
    private int status;
    private String msg;
    /**
     * Null until a record is stored, so getData() must be checked before its fields are read.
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
     * Declared static, so it can exist without an enclosing UserInfoBean.
     */
    public static class DataBean {

        /**
         * Most fields here start with a capital letter, yet the accessors use the usual getX form.
         * JavaBeans introspection therefore reports lowercase property names such as adressdetail
         * while the field is Adressdetail, so mappers that work on fields and on accessors use
         * different keys.
         */
        private String Adressdetail;
        private String City;
        private String Contact;
        private String Keyword;
        /**
         * A primitive double, so an unset value reads as 0.0; Lat further down behaves the same
         * way.
         */
        private double Lng;
        private String Mark;
        private String Mobile;
        private String Passstateyn;
        private String Provice;
        private String Serverfanwei;
        private String Servertime;
        private String Shenfengno;
        private String Shopname;
        private String Telephone;
        private String Userid;
        private String Zhizhaono;
        private double Lat;
        /**
         * This field and the five below start in lower case, unlike the fields above. For these,
         * the field name and the bean property name are the same.
         */
        private String checkemail;
        /**
         * These names keep their underscores, and shenfengB_img has an uppercase letter inside it.
         * The getters, such as getShenfengB_img, mirror the field names exactly.
         */
        private String shenfeng_img;
        private String zhizhao_img;
        private String qita_img;
        private String shop_img;
        private String shenfengB_img;

        public String getCheckemail() {
            return checkemail;
        }

        public void setCheckemail(String checkemail) {
            this.checkemail = checkemail;
        }

        public String getShenfengB_img() {
            return shenfengB_img;
        }

        public void setShenfengB_img(String shenfengB_img) {
            this.shenfengB_img = shenfengB_img;
        }

        public String getShop_img() {
            return shop_img;
        }

        public void setShop_img(String shop_img) {
            this.shop_img = shop_img;
        }

        public String getQita_img() {
            return qita_img;
        }

        public void setQita_img(String qita_img) {
            this.qita_img = qita_img;
        }

        public String getZhizhao_img() {
            return zhizhao_img;
        }

        public void setZhizhao_img(String zhizhao_img) {
            this.zhizhao_img = zhizhao_img;
        }

        public String getShenfeng_img() {
            return shenfeng_img;
        }

        public void setShenfeng_img(String shenfeng_img) {
            this.shenfeng_img = shenfeng_img;
        }

        public String getServerfanwei() {
            return Serverfanwei;
        }

        public void setServerfanwei(String serverfanwei) {
            // Works without this because the field Serverfanwei and the parameter serverfanwei
            // differ in case. Every setter for a capitalized field in this class relies on that
            // same difference, so renaming a parameter to match its field would assign the
            // parameter to itself and leave the field unchanged.
            Serverfanwei = serverfanwei;
        }

        public String getKeyword() {
            return Keyword;
        }

        public void setKeyword(String keyword) {
            Keyword = keyword;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String telephone) {
            Telephone = telephone;
        }

        public double getLng() {
            return Lng;
        }

        public void setLng(double lng) {
            Lng = lng;
        }

        public String getAdressdetail() {
            return Adressdetail;
        }

        public void setAdressdetail(String adressdetail) {
            Adressdetail = adressdetail;
        }

        public String getShenfengno() {
            return Shenfengno;
        }

        public void setShenfengno(String shenfengno) {
            Shenfengno = shenfengno;
        }

        public String getPassstateyn() {
            return Passstateyn;
        }

        public void setPassstateyn(String passstateyn) {
            Passstateyn = passstateyn;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String mark) {
            Mark = mark;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getProvice() {
            return Provice;
        }

        public void setProvice(String provice) {
            Provice = provice;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String contact) {
            Contact = contact;
        }

        public String getShopname() {
            return Shopname;
        }

        public void setShopname(String shopname) {
            Shopname = shopname;
        }

        public String getUserid() {
            return Userid;
        }

        public void setUserid(String userid) {
            Userid = userid;
        }

        public String getZhizhaono() {
            return Zhizhaono;
        }

        public void setZhizhaono(String zhizhaono) {
            Zhizhaono = zhizhaono;
        }

        public String getServertime() {
            return Servertime;
        }

        public void setServertime(String servertime) {
            Servertime = servertime;
        }

        public double getLat() {
            return Lat;
        }

        public void setLat(double lat) {
            Lat = lat;
        }

    }
}
