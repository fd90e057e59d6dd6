/*
 * Models a response envelope made of an int status, a text message and one nested DataBean record
 * holding many text, number and coordinate fields. Both the outer and the nested class are plain
 * mutable holders, and every method only returns or stores one field. Nothing is checked, copied
 * or computed, and calls can come in any order. A caller reads status and msg from the envelope
 * and reaches the record through getData, which returns null until setData has stored one.
 */
package com.solrorel.shq.bean.myBean;

public class AgentInfoBean {

    /**
     * Zero when never set. The class itself gives no meaning to any particular value.
     */
    private int status;
    private String msg;
    /**
     * Null until setData stores a record, so a chained call such as getData().getMobile() throws a
     * NullPointerException when no record was set.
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
     * Declared static, so a record can be created and filled without an enclosing AgentInfoBean
     * instance. Unlike the record in ApplicationInformationBean, several fields here are typed
     * Object, not String.
     */
    public static class DataBean {

        private String systemcode;
        private String teamid;
        private String departid;
        private String mobile;
        private String userid;
        private String company;
        private String pwd;
        private String username;
        /**
         * A primitive int, so an unset count reads as 0 rather than null.
         */
        private int logincount;
        private String lastip;
        private String registtime;
        private String lastlogintime;
        private String checkemail;
        private String banknumber;
        private String qqnumber;
        private String usertype;
        private String adresscode;
        private String adressdetail;
        private String provice;
        private String city;
        private String area;
        private String street;
        private String community;
        private String contact;
        /**
         * Typed Object here, while the other beans declare shopname as String. The field therefore
         * accepts a value of any type, and callers must check its type and cast before using it as
         * text; the same applies to servertime and zhizhaono.
         */
        private Object shopname;
        private String serverfanwei;
        private Object servertime;
        private Object zhizhaono;
        private String shenfengno;
        /**
         * Spelled all lower case here, but passstateYN in ApplicationInformationBean and
         * Passstateyn in UserInfoBean. Code that matches field names exactly sees three different
         * keys for these.
         */
        private String passstateyn;
        private String telephone;
        private String mark;
        private String weixinnumber;
        /**
         * ApplicationInformationBean spells this field RMmobile. Its accessor getRMmobile keeps
         * the uppercase bean property name RMmobile, while this class yields rmmobile.
         */
        private String rmmobile;
        private String keyword;
        /**
         * Written comeFrom in ApplicationInformationBean, so the two beans differ in case for this
         * name.
         */
        private String comefrom;
        private String shoptype;
        private String experience;
        private String agentyn;
        private String agentarea;
        private String smallfanwei;
        private String kefu;
        /**
         * lng and lat are primitive doubles that read 0.0 when absent. tlng and tlat below are
         * Object and stay null when absent, so the two pairs signal a missing value differently.
         */
        private double lng;
        private double lat;
        /**
         * Typed Object, so no numeric conversion takes place on set or get, and a caller must find
         * out the stored type before doing arithmetic.
         */
        private Object tlng;
        private Object tlat;
        /**
         * Typed Object, so it holds whatever value is set, and get returns it unchanged.
         */
        private Object dhkefu;
        private String jpushid;
        private String sex;
        private String agentgrade;
        private String postnumber;
        private String banktype;
        private String stage;
        /**
         * url and corpinfo are both typed Object. Like the other Object fields, they hold any
         * value and stay null until set.
         */
        private Object url;
        private Object corpinfo;
        private String dbname;
        /**
         * An int defaulting to 0 here. LocationShopDetails keeps its SEQ as a String, and
         * ApplicationInformationBean uses an int named SEQ, so the three beans differ in type or
         * case for this value.
         */
        private int seq;

        /**
         * The seq accessors come before the others, but member order has no effect on behaviour or
         * on bean property names.
         */
        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getSystemcode() {
            return systemcode;
        }

        public void setSystemcode(String systemcode) {
            this.systemcode = systemcode;
        }

        public String getTeamid() {
            return teamid;
        }

        public void setTeamid(String teamid) {
            this.teamid = teamid;
        }

        public String getDepartid() {
            return departid;
        }

        public void setDepartid(String departid) {
            this.departid = departid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getLogincount() {
            return logincount;
        }

        public void setLogincount(int logincount) {
            this.logincount = logincount;
        }

        public String getLastip() {
            return lastip;
        }

        public void setLastip(String lastip) {
            this.lastip = lastip;
        }

        public String getRegisttime() {
            return registtime;
        }

        public void setRegisttime(String registtime) {
            this.registtime = registtime;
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

        public String getBanknumber() {
            return banknumber;
        }

        public void setBanknumber(String banknumber) {
            this.banknumber = banknumber;
        }

        public String getQqnumber() {
            return qqnumber;
        }

        public void setQqnumber(String qqnumber) {
            this.qqnumber = qqnumber;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public String getAdresscode() {
            return adresscode;
        }

        public void setAdresscode(String adresscode) {
            this.adresscode = adresscode;
        }

        public String getAdressdetail() {
            return adressdetail;
        }

        public void setAdressdetail(String adressdetail) {
            this.adressdetail = adressdetail;
        }

        public String getProvice() {
            return provice;
        }

        public void setProvice(String provice) {
            this.provice = provice;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        /**
         * Returns Object because the field is declared that way, so a caller needs a cast or a
         * toString before treating the result as text.
         */
        public Object getShopname() {
            return shopname;
        }

        public void setShopname(Object shopname) {
            this.shopname = shopname;
        }

        public String getServerfanwei() {
            return serverfanwei;
        }

        public void setServerfanwei(String serverfanwei) {
            this.serverfanwei = serverfanwei;
        }

        public Object getServertime() {
            return servertime;
        }

        public void setServertime(Object servertime) {
            this.servertime = servertime;
        }

        public Object getZhizhaono() {
            return zhizhaono;
        }

        public void setZhizhaono(Object zhizhaono) {
            this.zhizhaono = zhizhaono;
        }

        public String getShenfengno() {
            return shenfengno;
        }

        public void setShenfengno(String shenfengno) {
            this.shenfengno = shenfengno;
        }

        public String getPassstateyn() {
            return passstateyn;
        }

        public void setPassstateyn(String passstateyn) {
            this.passstateyn = passstateyn;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getWeixinnumber() {
            return weixinnumber;
        }

        public void setWeixinnumber(String weixinnumber) {
            this.weixinnumber = weixinnumber;
        }

        public String getRmmobile() {
            return rmmobile;
        }

        public void setRmmobile(String rmmobile) {
            this.rmmobile = rmmobile;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getComefrom() {
            return comefrom;
        }

        public void setComefrom(String comefrom) {
            this.comefrom = comefrom;
        }

        public String getShoptype() {
            return shoptype;
        }

        public void setShoptype(String shoptype) {
            this.shoptype = shoptype;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getAgentyn() {
            return agentyn;
        }

        public void setAgentyn(String agentyn) {
            this.agentyn = agentyn;
        }

        public String getAgentarea() {
            return agentarea;
        }

        public void setAgentarea(String agentarea) {
            this.agentarea = agentarea;
        }

        public String getSmallfanwei() {
            return smallfanwei;
        }

        public void setSmallfanwei(String smallfanwei) {
            this.smallfanwei = smallfanwei;
        }

        public String getKefu() {
            return kefu;
        }

        public void setKefu(String kefu) {
            this.kefu = kefu;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        /**
         * Returns whatever object was stored, or null if none was, with no numeric parsing.
         */
        public Object getTlng() {
            return tlng;
        }

        public void setTlng(Object tlng) {
            this.tlng = tlng;
        }

        public Object getTlat() {
            return tlat;
        }

        public void setTlat(Object tlat) {
            this.tlat = tlat;
        }

        public Object getDhkefu() {
            return dhkefu;
        }

        public void setDhkefu(Object dhkefu) {
            this.dhkefu = dhkefu;
        }

        public String getJpushid() {
            return jpushid;
        }

        public void setJpushid(String jpushid) {
            this.jpushid = jpushid;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAgentgrade() {
            return agentgrade;
        }

        public void setAgentgrade(String agentgrade) {
            this.agentgrade = agentgrade;
        }

        public String getPostnumber() {
            return postnumber;
        }

        public void setPostnumber(String postnumber) {
            this.postnumber = postnumber;
        }

        public String getBanktype() {
            return banktype;
        }

        public void setBanktype(String banktype) {
            this.banktype = banktype;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public Object getCorpinfo() {
            return corpinfo;
        }

        public void setCorpinfo(Object corpinfo) {
            this.corpinfo = corpinfo;
        }

        public String getDbname() {
            return dbname;
        }

        public void setDbname(String dbname) {
            this.dbname = dbname;
        }
    }
}
