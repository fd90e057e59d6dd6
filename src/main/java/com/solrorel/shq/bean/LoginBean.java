/*
 * Holds a numeric status, a message and a list of DataBean records, with a nested DataBean that
 * carries one record's many fields as getter and setter pairs. No method checks or transforms a
 * value: each setter stores exactly what it is given, and each getter returns that same primitive
 * or reference. The Object-typed fields accept any value, so only the code that sets them knows
 * their runtime type. Both toString methods build a text dump by string concatenation, and the
 * outer one embeds each DataBean through the list's own toString, which calls DataBean.toString
 * per element.
 */
package com.solrorel.shq.bean;

import java.util.List;

public class LoginBean {

    /**
     * An int, so it reads 0 until setStatus runs, and an unset status cannot be told apart from an
     * explicit 0.
     */
    private int status;
    /**
     * Null until setMsg is called; string concatenation in toString then renders it as msg='null'
     * rather than throwing.
     */
    private String msg;
    /**
     * Kept by reference: setData stores the caller's list and getData hands back that same list,
     * so changes made through either side are visible to both.
     */
    private List<DataBean> data;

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

    /**
     * Returns null when setData was never called, so callers that iterate the records must check
     * for null first.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Built by concatenation, so null fields print as the text null, and the list prints
        // through List.toString, which writes each DataBean's own toString between brackets. For
        // example, status 1, msg "ok" and data null yield the literal's label followed by
        // {status=1, msg='ok', data=null}.
        return "BaiyeLoginBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }


    /**
     * Static, so a DataBean can be created and filled without any LoginBean instance, and it holds
     * no reference back to one.
     */
    public static class DataBean {

        /**
         * Int, so it reads 0 when never set.
         */
        private int seq;
        /**
         * Every Object-typed field in this class accepts any value with no type check. Code that
         * reads one must cast it, and a wrong cast fails with a ClassCastException at the reader,
         * not here.
         */
        private Object systemcode;
        private String teamid;
        private String departid;
        private String mobile;
        /**
         * Separate from the field userId: the two differ only in letter case, and setting one
         * leaves the other untouched.
         */
        private String userid;
        private String company;
        private String pwd;
        private String username;
        /**
         * An int that defaults to 0. Nothing here increments it; it only changes through
         * setLogincount.
         */
        private int logincount;
        private Object lastip;
        private Object registtime;
        private Object lastlogintime;
        private Object checkemail;
        private Object banknumber;
        private Object qqnumber;
        private String usertype;
        private String adresscode;
        private String adressdetail;
        private String provice;
        private String city;
        private String area;
        private String street;
        private String community;
        private Object contact;
        private Object shopname;
        private String serverfanwei;
        private Object servertime;
        private Object zhizhaono;
        private Object shenfengno;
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
         * Primitive doubles, so lng and lat read 0.0 when unset. tlng and tlat below are Object
         * and read null instead.
         */
        private double lng;
        private double lat;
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
        private Object id;
        private Object phone;
        private Object yn;
        private Object types;
        /**
         * A second, independent field beside userid. Its accessors are getUserId and setUserId,
         * with a capital I.
         */
        private String userId;
        private String type;
        private String typeDesc;
        /**
         * A String, unlike the outer class's int status. The two fields have the same name but
         * different types and are stored separately.
         */
        private String status;
        private String statusDesc;

        /**
         * Returns 0 when setSeq was never called.
         */
        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        /**
         * Returns whatever object was last stored, or null; the declared type gives callers no
         * hint about what to cast to.
         */
        public Object getSystemcode() {
            return systemcode;
        }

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

        /**
         * Reads the lowercase userid field. getUserId further down reads the other field.
         */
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

        /**
         * Returns the stored int as-is; the class enforces no range or non-negative rule.
         */
        public int getLogincount() {
            return logincount;
        }

        public void setLogincount(int logincount) {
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

        public Object getCheckemail() {
            return checkemail;
        }

        public void setCheckemail(Object checkemail) {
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
         * Returns 0.0 when unset, which is also a valid coordinate value, so callers cannot detect
         * a missing value from this getter alone.
         */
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
         * Unlike getLng, returns an Object that is null when unset, so callers must null-check and
         * cast it.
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

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public Object getYn() {
            return yn;
        }

        public void setYn(Object yn) {
            this.yn = yn;
        }

        public Object getTypes() {
            return types;
        }

        public void setTypes(Object types) {
            this.types = types;
        }

        /**
         * Reads userId, which is independent of the userid field read by getUserid.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        /**
         * Returns a String, while LoginBean.getStatus returns an int. Code that moves between the
         * two levels must convert explicitly.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        @Override
        public String toString() {
            // Lists every field in declaration order. String fields are wrapped in single quotes,
            // except userId, type and status, which print bare. Object fields use their own
            // toString, or the text null. Doubles print in Java's default form, so lng set to
            // 116.4 appears as , lng=116.4 and an unset one as , lng=0.0.
            return "DataBean{" +
                    "seq=" + seq +
                    ", systemcode=" + systemcode +
                    ", teamid='" + teamid + '\'' +
                    ", departid='" + departid + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", userid='" + userid + '\'' +
                    ", company='" + company + '\'' +
                    ", pwd='" + pwd + '\'' +
                    ", username='" + username + '\'' +
                    ", logincount=" + logincount +
                    ", lastip=" + lastip +
                    ", registtime=" + registtime +
                    ", lastlogintime=" + lastlogintime +
                    ", checkemail=" + checkemail +
                    ", banknumber=" + banknumber +
                    ", qqnumber=" + qqnumber +
                    ", usertype='" + usertype + '\'' +
                    ", adresscode='" + adresscode + '\'' +
                    ", adressdetail='" + adressdetail + '\'' +
                    ", provice='" + provice + '\'' +
                    ", city='" + city + '\'' +
                    ", area='" + area + '\'' +
                    ", street='" + street + '\'' +
                    ", community='" + community + '\'' +
                    ", contact=" + contact +
                    ", shopname=" + shopname +
                    ", serverfanwei='" + serverfanwei + '\'' +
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
                    ", id=" + id +
                    ", phone=" + phone +
                    ", yn=" + yn +
                    ", types=" + types +
                    ", userId=" + userId +
                    ", type=" + type +
                    ", typeDesc='" + typeDesc + '\'' +
                    ", status=" + status +
                    ", statusDesc='" + statusDesc + '\'' +
                    '}';
        }
    }


}
