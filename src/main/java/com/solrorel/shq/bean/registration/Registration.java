/*
 * Holds a status code, a message and one DataBean payload, the same three-part shape as
 * XiugaidianxxRoot, but with a static nested payload class. DataBean carries fifty-seven fields:
 * one int, thirteen strings and forty-three typed as Object. Each field is exposed by a getter and
 * setter that store or return the value unchanged. Nothing validates or links fields, so any
 * subset may be set in any order and the rest stay null or 0. toString on Registration embeds
 * DataBean.toString, which renders every field.
 */
package com.solrorel.shq.bean.registration;

public class Registration {

    /**
     * Primitive int, so it is 0 until setStatus runs; callers cannot tell an unset status from an
     * explicit 0.
     */
    private int status;
    private String msg;
    /**
     * Null until setData is called; getData returns the same DataBean reference that was stored,
     * so changes made through that reference show up in this Registration.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns null if setMsg was never called, so callers that compare or print the message need a
     * null check.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference outright; passing null clears it, after which getData returns
     * null and toString prints data=null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A null data prints as data=null; otherwise the nested DataBean text with all fifty-seven
        // fields appears inline, so the result can be long.
        return "Registration{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be created on its own with new Registration.DataBean()
     * without an enclosing Registration, unlike XiugaidianxxRoot.Data.
     */
    public static class DataBean {

        /**
         * The only primitive field in DataBean, defaulting to 0; every other field is a reference
         * and defaults to null.
         */
        private int seq;
        /**
         * Typed Object, like forty-two other fields here, so the setter accepts a value of any
         * type and the getter returns it uncast; callers must check with instanceof or cast before
         * using it as a specific type, or face a ClassCastException.
         */
        private Object systemcode;
        private String teamid;
        private String departid;
        private String mobile;
        private String userid;
        private String company;
        /**
         * One of thirteen String fields; the String fields and the Object fields follow the same
         * store-as-given accessor pattern, with no trimming, null checks or format checks.
         */
        private String pwd;
        private Object username;
        private Object logincount;
        private Object lastip;
        private Object registtime;
        private Object lastlogintime;
        private String checkemail;
        private Object banknumber;
        private Object qqnumber;
        /**
         * usertype, shoptype, smallfanwei and agentgrade are typed String while most neighbouring
         * fields are Object, so their getters need no cast.
         */
        private String usertype;
        private Object adresscode;
        private Object adressdetail;
        private Object provice;
        private Object city;
        private Object area;
        private Object street;
        private Object community;
        private Object contact;
        private Object shopname;
        private Object serverfanwei;
        private Object servertime;
        private Object zhizhaono;
        private Object shenfengno;
        /**
         * A String, as is the field Passstateyn in XiugaidianxxRoot.Data; the two spellings differ
         * only in the case of the first letter.
         */
        private String passstateyn;
        private Object telephone;
        private Object mark;
        private Object weixinnumber;
        private Object rmmobile;
        private Object keyword;
        private Object comefrom;
        private String shoptype;
        private Object experience;
        private Object agentyn;
        private Object agentarea;
        private String smallfanwei;
        private Object kefu;
        /**
         * Object here, while XiugaidianxxRoot.Data keeps Lng and Lat as double; copying a value
         * from this class to that one needs a conversion, e.g. a stored Double 0.0 unboxes
         * directly, but a stored String would first have to be parsed.
         */
        private Object lng;
        private Object lat;
        /**
         * tlng and tlat are separate from lng and lat; nothing in this class ties the four values
         * together, so setting one leaves the others unchanged.
         */
        private Object tlng;
        private Object tlat;
        private Object dhkefu;
        private Object jpushid;
        private Object sex;
        private String agentgrade;
        private Object postnumber;
        private Object banktype;
        private Object stage;
        private Object url;
        private Object corpinfo;
        private String dbname;

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public Object getSystemcode() {
            return systemcode;
        }

        /**
         * Stores whatever object is passed, including null, without conversion; every Object
         * setter in this class behaves the same way.
         */
        public void setSystemcode(Object systemcode) {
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

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public Object getLogincount() {
            return logincount;
        }

        public void setLogincount(Object logincount) {
            this.logincount = logincount;
        }

        public Object getLastip() {
            return lastip;
        }

        public void setLastip(Object lastip) {
            this.lastip = lastip;
        }

        public Object getRegisttime() {
            return registtime;
        }

        public void setRegisttime(Object registtime) {
            this.registtime = registtime;
        }

        public Object getLastlogintime() {
            return lastlogintime;
        }

        public void setLastlogintime(Object lastlogintime) {
            this.lastlogintime = lastlogintime;
        }

        public String getCheckemail() {
            return checkemail;
        }

        public void setCheckemail(String checkemail) {
            this.checkemail = checkemail;
        }

        public Object getBanknumber() {
            return banknumber;
        }

        public void setBanknumber(Object banknumber) {
            this.banknumber = banknumber;
        }

        public Object getQqnumber() {
            return qqnumber;
        }

        public void setQqnumber(Object qqnumber) {
            this.qqnumber = qqnumber;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public Object getAdresscode() {
            return adresscode;
        }

        public void setAdresscode(Object adresscode) {
            this.adresscode = adresscode;
        }

        public Object getAdressdetail() {
            return adressdetail;
        }

        public void setAdressdetail(Object adressdetail) {
            this.adressdetail = adressdetail;
        }

        public Object getProvice() {
            return provice;
        }

        public void setProvice(Object provice) {
            this.provice = provice;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public Object getArea() {
            return area;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public Object getStreet() {
            return street;
        }

        public void setStreet(Object street) {
            this.street = street;
        }

        public Object getCommunity() {
            return community;
        }

        public void setCommunity(Object community) {
            this.community = community;
        }

        public Object getContact() {
            return contact;
        }

        public void setContact(Object contact) {
            this.contact = contact;
        }

        public Object getShopname() {
            return shopname;
        }

        public void setShopname(Object shopname) {
            this.shopname = shopname;
        }

        public Object getServerfanwei() {
            return serverfanwei;
        }

        public void setServerfanwei(Object serverfanwei) {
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

        public Object getShenfengno() {
            return shenfengno;
        }

        public void setShenfengno(Object shenfengno) {
            this.shenfengno = shenfengno;
        }

        public String getPassstateyn() {
            return passstateyn;
        }

        public void setPassstateyn(String passstateyn) {
            this.passstateyn = passstateyn;
        }

        public Object getTelephone() {
            return telephone;
        }

        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

        public Object getMark() {
            return mark;
        }

        public void setMark(Object mark) {
            this.mark = mark;
        }

        public Object getWeixinnumber() {
            return weixinnumber;
        }

        public void setWeixinnumber(Object weixinnumber) {
            this.weixinnumber = weixinnumber;
        }

        public Object getRmmobile() {
            return rmmobile;
        }

        public void setRmmobile(Object rmmobile) {
            this.rmmobile = rmmobile;
        }

        public Object getKeyword() {
            return keyword;
        }

        public void setKeyword(Object keyword) {
            this.keyword = keyword;
        }

        public Object getComefrom() {
            return comefrom;
        }

        public void setComefrom(Object comefrom) {
            this.comefrom = comefrom;
        }

        public String getShoptype() {
            return shoptype;
        }

        public void setShoptype(String shoptype) {
            this.shoptype = shoptype;
        }

        public Object getExperience() {
            return experience;
        }

        public void setExperience(Object experience) {
            this.experience = experience;
        }

        public Object getAgentyn() {
            return agentyn;
        }

        public void setAgentyn(Object agentyn) {
            this.agentyn = agentyn;
        }

        public Object getAgentarea() {
            return agentarea;
        }

        public void setAgentarea(Object agentarea) {
            this.agentarea = agentarea;
        }

        public String getSmallfanwei() {
            return smallfanwei;
        }

        public void setSmallfanwei(String smallfanwei) {
            this.smallfanwei = smallfanwei;
        }

        public Object getKefu() {
            return kefu;
        }

        public void setKefu(Object kefu) {
            this.kefu = kefu;
        }

        /**
         * Returns the stored reference as Object; a numeric use needs a cast such as ((Number)
         * getLng()).doubleValue(), which throws ClassCastException if a String was stored and
         * NullPointerException if nothing was stored.
         */
        public Object getLng() {
            return lng;
        }

        public void setLng(Object lng) {
            this.lng = lng;
        }

        /**
         * Same contract as getLng: the stored reference comes back as Object, or null when setLat
         * was never called.
         */
        public Object getLat() {
            return lat;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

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

        public Object getJpushid() {
            return jpushid;
        }

        public void setJpushid(Object jpushid) {
            this.jpushid = jpushid;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public String getAgentgrade() {
            return agentgrade;
        }

        public void setAgentgrade(String agentgrade) {
            this.agentgrade = agentgrade;
        }

        public Object getPostnumber() {
            return postnumber;
        }

        public void setPostnumber(Object postnumber) {
            this.postnumber = postnumber;
        }

        public Object getBanktype() {
            return banktype;
        }

        public void setBanktype(Object banktype) {
            this.banktype = banktype;
        }

        public Object getStage() {
            return stage;
        }

        public void setStage(Object stage) {
            this.stage = stage;
        }

        public Object getUrl() {
            return url;
        }

        /**
         * Accepts any object; nothing here checks that it is a string or that it has any
         * particular format.
         */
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

        /**
         * dbname is the last declared field and, like the other String fields, is stored exactly
         * as passed and printed quoted in toString.
         */
        public void setDbname(String dbname) {
            this.dbname = dbname;
        }

        @Override
        public String toString() {
            // Fields print in declaration order. String fields are wrapped in single quotes, while
            // Object fields print bare through their own toString. A fresh DataBean therefore
            // prints seq=0, systemcode=null, teamid='null', so a null String and a null Object
            // look different in the output.
            return "DataBean{" +
                    "seq=" + seq +
                    ", systemcode=" + systemcode +
                    ", teamid='" + teamid + '\'' +
                    ", departid='" + departid + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", userid='" + userid + '\'' +
                    ", company='" + company + '\'' +
                    ", pwd='" + pwd + '\'' +
                    ", username=" + username +
                    ", logincount=" + logincount +
                    ", lastip=" + lastip +
                    ", registtime=" + registtime +
                    ", lastlogintime=" + lastlogintime +
                    ", checkemail='" + checkemail + '\'' +
                    ", banknumber=" + banknumber +
                    ", qqnumber=" + qqnumber +
                    ", usertype='" + usertype + '\'' +
                    ", adresscode=" + adresscode +
                    ", adressdetail=" + adressdetail +
                    ", provice=" + provice +
                    ", city=" + city +
                    ", area=" + area +
                    ", street=" + street +
                    ", community=" + community +
                    ", contact=" + contact +
                    ", shopname=" + shopname +
                    ", serverfanwei=" + serverfanwei +
                    ", servertime=" + servertime +
                    ", zhizhaono=" + zhizhaono +
                    ", shenfengno=" + shenfengno +
                    ", passstateyn='" + passstateyn + '\'' +
                    ", telephone=" + telephone +
                    ", mark=" + mark +
                    ", weixinnumber=" + weixinnumber +
                    ", rmmobile=" + rmmobile +
                    ", keyword=" + keyword +
                    ", comefrom=" + comefrom +
                    ", shoptype='" + shoptype + '\'' +
                    ", experience=" + experience +
                    ", agentyn=" + agentyn +
                    ", agentarea=" + agentarea +
                    ", smallfanwei='" + smallfanwei + '\'' +
                    ", kefu=" + kefu +
                    ", lng=" + lng +
                    ", lat=" + lat +
                    ", tlng=" + tlng +
                    ", tlat=" + tlat +
                    ", dhkefu=" + dhkefu +
                    ", jpushid=" + jpushid +
                    ", sex=" + sex +
                    ", agentgrade='" + agentgrade + '\'' +
                    ", postnumber=" + postnumber +
                    ", banktype=" + banktype +
                    ", stage=" + stage +
                    ", url=" + url +
                    ", corpinfo=" + corpinfo +
                    ", dbname='" + dbname + '\'' +
                    '}';
        }
    }
}
