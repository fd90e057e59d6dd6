/*
 * A Serializable response bean that pairs a status code and a message with a list of detail
 * records. Each record is an instance of the inner class Data and holds about eighty plain String
 * fields, each with its own getter and setter. No method transforms or checks a value: setters
 * store what they receive, and getters return the stored reference. The outer and inner toString
 * methods print every field by hand. The outer one gets each record's text through the list's own
 * toString.
 */
package com.solrorel.shq.bean.job.resume;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg constructor leaves status at 0 and msg and
 * data at null until the setters run. No serialVersionUID is declared either, so the runtime
 * derives one from the class shape. Adding, removing or renaming a field then changes that
 * identifier, and streams written before the change can no longer be read back.
 */
public class JobBasicInformation implements Serializable {

    /**
     * A primitive int, so it can never be null; a response whose status was never set reads as 0
     * and cannot be told apart from an explicit 0.
     */
    private int status;
    /**
     * Holds whatever text the caller supplies, null included; nothing here checks that it matches
     * status.
     */
    private String msg;
    /**
     * Element type is the inner class Data, so every element carries a hidden reference to some
     * JobBasicInformation instance, not necessarily this one.
     */
    private List<Data> data;

    /**
     * No range or value check: any int, negative ones included, is stored as given.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the reference as given; null and empty strings are both accepted.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later additions or removals through
     * the caller's reference show up here, and null is accepted.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Returns the stored list directly, so a caller who adds to or clears it changes this object's
     * content; may return null if setData was never called.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * Built by plain string concatenation, so null fields appear as the word null rather than
     * causing an exception.
     */
    @Override
    public String toString() {
        // The data part uses List.toString, which calls Data.toString on each element, so one
        // record with all fields set yields a very long single line. Example: a null list prints
        // data=null, and an empty one prints data=[].
        return "JobBasicInformation{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A non-static inner class. Creating one needs an enclosing instance, written outer.new
     * Data(). Serializing a Data object also writes that enclosing JobBasicInformation through the
     * hidden reference, which works here only because the outer class is Serializable too.
     */
    public class Data implements Serializable{

        /**
         * Every field in this class is a String that starts as null. Values such as dates,
         * coordinates and heights are kept as raw text, with no parsing or format check anywhere
         * in the class.
         */
        private String birthday;
        private String sex;
        private String phone;
        private String jobname;
        /**
         * Many fields come in pairs, one name with a txt suffix and one without, such as worktype
         * and worktypetxt. Each member of a pair is set on its own, and no code here derives one
         * from the other or keeps them consistent.
         */
        private String worktypetxt;
        private String workyeartxt;
        /**
         * Stored as text like lat; toString prints it without surrounding quotes, unlike most
         * other fields.
         */
        private String lng;
        private String bizhongtxt;
        private String politics;
        private String edittime;
        private String wx;
        private String addtime;
        private String politicstxt;
        private String height;
        private String area;
        private String name;
        private String areatxt;
        private String workyear;
        /**
         * Paired with lng as text only; no numeric range is enforced, so any string, including a
         * non-numeric one, is kept.
         */
        private String lat;
        private String qq;
        private String postno;
        private String familyno;
        private String hometown;
        private String jianliType;
        private String systemcode;
        private String zhengtype;
        private String url;
        private String matchtxt;
        private String zhengno;
        private String zhengtypetxt;
        private String displaytxt;
        /**
         * A separate field from adress further down; each has its own accessors, and setting one
         * leaves the other unchanged.
         */
        private String address;
        private String email;
        private String bizhong;
        private String company;
        private String match;
        private String worktype;
        private String xinzitypetxt;
        private String keyword;
        private String comeTime;
        private String xinzitype;
        private String typetxt;
        private String city;
        private String comeTimetxt;
        private String xinzitxt;
        private String assess;
        private String xinzi;
        /**
         * The underscore is carried into getP_id and setP_id and into the toString label, so a
         * rename has to touch the field, both accessors and the toString line together.
         */
        private String p_id;
        private String fullTimeYN;
        /**
         * Starts with a capital letter, unlike its neighbours; its accessors are still named
         * getDegree and setDegree, and the same holds for Degreetxt below.
         */
        private String Degree;
        private String majordescribe;
        private String Degreetxt;
        private String major;
        private String position;
        private String scale;
        private String reason;
        /**
         * Independent of decrible further down; both are kept, each with its own getter and
         * setter.
         */
        private String describle;
        private String depart;
        private String trade;
        /**
         * All-capital name; its accessors are getSEQ and setSEQ, and the setter parameter shares
         * the field's exact name, so that setter needs this. to reach the field.
         */
        private String SEQ;
        private String enterprise;
        private String property;
        private String type;
        private String people;
        private String tradetxt;
        private String results;
        private String propertytxt;
        private String report;
        private String reterence;
        private String scaletxt;
        private String haiwaiYN;
        private String classes;
        private String startTime;
        /**
         * Separate from p_id; nothing in the class links or compares the two.
         */
        private String id;
        private String adress;
        private String school;
        private String display;
        private String decrible;
        private String cer;
        /**
         * Last declared field; toString lists fields in this declaration order, so a new field
         * must be added to toString by hand as well.
         */
        private String endTime;

        /**
         * Like every getter in this class, returns the stored reference unchanged, or null if the
         * matching setter was never called.
         */
        public String getBirthday() {
            return birthday;
        }

        /**
         * Like every setter in this class, accepts any string, null or empty included, with no
         * trimming or format check.
         */
        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getJobname() {
            return jobname;
        }

        public void setJobname(String jobname) {
            this.jobname = jobname;
        }

        public String getWorktypetxt() {
            return worktypetxt;
        }

        public void setWorktypetxt(String worktypetxt) {
            this.worktypetxt = worktypetxt;
        }

        public String getWorkyeartxt() {
            return workyeartxt;
        }

        public void setWorkyeartxt(String workyeartxt) {
            this.workyeartxt = workyeartxt;
        }

        /**
         * Returns the raw text; a caller needing a number must parse it and handle failure itself.
         */
        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getBizhongtxt() {
            return bizhongtxt;
        }

        public void setBizhongtxt(String bizhongtxt) {
            this.bizhongtxt = bizhongtxt;
        }

        public String getPolitics() {
            return politics;
        }

        public void setPolitics(String politics) {
            this.politics = politics;
        }

        public String getEdittime() {
            return edittime;
        }

        public void setEdittime(String edittime) {
            this.edittime = edittime;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getPoliticstxt() {
            return politicstxt;
        }

        public void setPoliticstxt(String politicstxt) {
            this.politicstxt = politicstxt;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAreatxt() {
            return areatxt;
        }

        public void setAreatxt(String areatxt) {
            this.areatxt = areatxt;
        }

        public String getWorkyear() {
            return workyear;
        }

        public void setWorkyear(String workyear) {
            this.workyear = workyear;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getPostno() {
            return postno;
        }

        public void setPostno(String postno) {
            this.postno = postno;
        }

        public String getFamilyno() {
            return familyno;
        }

        public void setFamilyno(String familyno) {
            this.familyno = familyno;
        }

        public String getHometown() {
            return hometown;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        /**
         * Note the capital T in the middle of the name, kept the same in field, accessors and
         * toString.
         */
        public String getJianliType() {
            return jianliType;
        }

        public void setJianliType(String jianliType) {
            this.jianliType = jianliType;
        }

        public String getSystemcode() {
            return systemcode;
        }

        public void setSystemcode(String systemcode) {
            this.systemcode = systemcode;
        }

        public String getZhengtype() {
            return zhengtype;
        }

        public void setZhengtype(String zhengtype) {
            this.zhengtype = zhengtype;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMatchtxt() {
            return matchtxt;
        }

        public void setMatchtxt(String matchtxt) {
            this.matchtxt = matchtxt;
        }

        public String getZhengno() {
            return zhengno;
        }

        public void setZhengno(String zhengno) {
            this.zhengno = zhengno;
        }

        public String getZhengtypetxt() {
            return zhengtypetxt;
        }

        public void setZhengtypetxt(String zhengtypetxt) {
            this.zhengtypetxt = zhengtypetxt;
        }

        public String getDisplaytxt() {
            return displaytxt;
        }

        public void setDisplaytxt(String displaytxt) {
            this.displaytxt = displaytxt;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getBizhong() {
            return bizhong;
        }

        public void setBizhong(String bizhong) {
            this.bizhong = bizhong;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getMatch() {
            return match;
        }

        public void setMatch(String match) {
            this.match = match;
        }

        public String getWorktype() {
            return worktype;
        }

        public void setWorktype(String worktype) {
            this.worktype = worktype;
        }

        public String getXinzitypetxt() {
            return xinzitypetxt;
        }

        public void setXinzitypetxt(String xinzitypetxt) {
            this.xinzitypetxt = xinzitypetxt;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getComeTime() {
            return comeTime;
        }

        public void setComeTime(String comeTime) {
            this.comeTime = comeTime;
        }

        public String getXinzitype() {
            return xinzitype;
        }

        public void setXinzitype(String xinzitype) {
            this.xinzitype = xinzitype;
        }

        public String getTypetxt() {
            return typetxt;
        }

        public void setTypetxt(String typetxt) {
            this.typetxt = typetxt;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getComeTimetxt() {
            return comeTimetxt;
        }

        public void setComeTimetxt(String comeTimetxt) {
            this.comeTimetxt = comeTimetxt;
        }

        public String getXinzitxt() {
            return xinzitxt;
        }

        public void setXinzitxt(String xinzitxt) {
            this.xinzitxt = xinzitxt;
        }

        public String getAssess() {
            return assess;
        }

        public void setAssess(String assess) {
            this.assess = assess;
        }

        public String getXinzi() {
            return xinzi;
        }

        public void setXinzi(String xinzi) {
            this.xinzi = xinzi;
        }

        /**
         * Returns the stored text with no link to getId.
         */
        public String getP_id() {
            return p_id;
        }

        public void setP_id(String p_id) {
            this.p_id = p_id;
        }

        public String getFullTimeYN() {
            return fullTimeYN;
        }

        public void setFullTimeYN(String fullTimeYN) {
            this.fullTimeYN = fullTimeYN;
        }

        /**
         * Reads the capitalised field Degree, since the accessor name and the field name differ
         * only in the first letter.
         */
        public String getDegree() {
            return Degree;
        }

        /**
         * Assigns without this. because the parameter is degree and the field is Degree, so the
         * names do not clash. If the parameter were renamed to Degree, the bare assignment would
         * set the parameter to itself and the field would stay null.
         */
        public void setDegree(String degree) {
            Degree = degree;
        }

        public String getMajordescribe() {
            return majordescribe;
        }

        public void setMajordescribe(String majordescribe) {
            this.majordescribe = majordescribe;
        }

        public String getDegreetxt() {
            return Degreetxt;
        }

        /**
         * Same pattern as setDegree: the lower-case parameter degreetxt is distinct from the field
         * Degreetxt, which is why the unqualified assignment reaches the field.
         */
        public void setDegreetxt(String degreetxt) {
            Degreetxt = degreetxt;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getDescrible() {
            return describle;
        }

        public void setDescrible(String describle) {
            this.describle = describle;
        }

        public String getDepart() {
            return depart;
        }

        public void setDepart(String depart) {
            this.depart = depart;
        }

        public String getTrade() {
            return trade;
        }

        public void setTrade(String trade) {
            this.trade = trade;
        }

        public String getSEQ() {
            return SEQ;
        }

        /**
         * Here the parameter and field share the name SEQ exactly, so this. is required; without
         * it the field would never change.
         */
        public void setSEQ(String SEQ) {
            this.SEQ = SEQ;
        }

        public String getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(String enterprise) {
            this.enterprise = enterprise;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getTradetxt() {
            return tradetxt;
        }

        public void setTradetxt(String tradetxt) {
            this.tradetxt = tradetxt;
        }

        public String getResults() {
            return results;
        }

        public void setResults(String results) {
            this.results = results;
        }

        public String getPropertytxt() {
            return propertytxt;
        }

        public void setPropertytxt(String propertytxt) {
            this.propertytxt = propertytxt;
        }

        public String getReport() {
            return report;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public String getReterence() {
            return reterence;
        }

        public void setReterence(String reterence) {
            this.reterence = reterence;
        }

        public String getScaletxt() {
            return scaletxt;
        }

        public void setScaletxt(String scaletxt) {
            this.scaletxt = scaletxt;
        }

        public String getHaiwaiYN() {
            return haiwaiYN;
        }

        public void setHaiwaiYN(String haiwaiYN) {
            this.haiwaiYN = haiwaiYN;
        }

        public String getClasses() {
            return classes;
        }

        public void setClasses(String classes) {
            this.classes = classes;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Reads adress, not address; the two getters return values that can differ.
         */
        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        /**
         * Reads decrible, which is kept apart from describle, served by getDescrible.
         */
        public String getDecrible() {
            return decrible;
        }

        public void setDecrible(String decrible) {
            this.decrible = decrible;
        }

        public String getCer() {
            return cer;
        }

        public void setCer(String cer) {
            this.cer = cer;
        }

        /**
         * Last accessor pair; like the rest it only reads and writes the field.
         */
        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Labels are typed by hand and must be kept in step with the field names, since nothing
         * checks them at compile time.
         */
        @Override
        public String toString() {
            // Most values are wrapped in single quotes, but lng and lat are not. Example: lng
            // "120.5" and city "A" render as lng=120.5 and city='A', while a null quoted field
            // renders as name='null'.
            return "Data{" +
                    "birthday='" + birthday + '\'' +
                    ", sex='" + sex + '\'' +
                    ", phone='" + phone + '\'' +
                    ", jobname='" + jobname + '\'' +
                    ", worktypetxt='" + worktypetxt + '\'' +
                    ", workyeartxt='" + workyeartxt + '\'' +
                    ", lng=" + lng +
                    ", bizhongtxt='" + bizhongtxt + '\'' +
                    ", politics='" + politics + '\'' +
                    ", edittime='" + edittime + '\'' +
                    ", wx='" + wx + '\'' +
                    ", addtime='" + addtime + '\'' +
                    ", politicstxt='" + politicstxt + '\'' +
                    ", height='" + height + '\'' +
                    ", area='" + area + '\'' +
                    ", name='" + name + '\'' +
                    ", areatxt='" + areatxt + '\'' +
                    ", workyear='" + workyear + '\'' +
                    ", lat=" + lat +
                    ", qq='" + qq + '\'' +
                    ", postno='" + postno + '\'' +
                    ", familyno='" + familyno + '\'' +
                    ", hometown='" + hometown + '\'' +
                    ", jianliType='" + jianliType + '\'' +
                    ", systemcode='" + systemcode + '\'' +
                    ", zhengtype='" + zhengtype + '\'' +
                    ", url='" + url + '\'' +
                    ", matchtxt='" + matchtxt + '\'' +
                    ", zhengno='" + zhengno + '\'' +
                    ", zhengtypetxt='" + zhengtypetxt + '\'' +
                    ", displaytxt='" + displaytxt + '\'' +
                    ", address='" + address + '\'' +
                    ", email='" + email + '\'' +
                    ", bizhong='" + bizhong + '\'' +
                    ", company='" + company + '\'' +
                    ", match='" + match + '\'' +
                    ", worktype='" + worktype + '\'' +
                    ", xinzitypetxt='" + xinzitypetxt + '\'' +
                    ", keyword='" + keyword + '\'' +
                    ", comeTime='" + comeTime + '\'' +
                    ", xinzitype='" + xinzitype + '\'' +
                    ", typetxt='" + typetxt + '\'' +
                    ", city='" + city + '\'' +
                    ", comeTimetxt='" + comeTimetxt + '\'' +
                    ", xinzitxt='" + xinzitxt + '\'' +
                    ", assess='" + assess + '\'' +
                    ", xinzi='" + xinzi + '\'' +
                    ", p_id='" + p_id + '\'' +
                    ", fullTimeYN='" + fullTimeYN + '\'' +
                    ", Degree='" + Degree + '\'' +
                    ", majordescribe='" + majordescribe + '\'' +
                    ", Degreetxt='" + Degreetxt + '\'' +
                    ", major='" + major + '\'' +
                    ", position='" + position + '\'' +
                    ", scale='" + scale + '\'' +
                    ", reason='" + reason + '\'' +
                    ", describle='" + describle + '\'' +
                    ", depart='" + depart + '\'' +
                    ", trade='" + trade + '\'' +
                    ", SEQ='" + SEQ + '\'' +
                    ", enterprise='" + enterprise + '\'' +
                    ", property='" + property + '\'' +
                    ", type='" + type + '\'' +
                    ", people='" + people + '\'' +
                    ", tradetxt='" + tradetxt + '\'' +
                    ", results='" + results + '\'' +
                    ", propertytxt='" + propertytxt + '\'' +
                    ", report='" + report + '\'' +
                    ", reterence='" + reterence + '\'' +
                    ", scaletxt='" + scaletxt + '\'' +
                    ", haiwaiYN='" + haiwaiYN + '\'' +
                    ", classes='" + classes + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", id='" + id + '\'' +
                    ", adress='" + adress + '\'' +
                    ", school='" + school + '\'' +
                    ", display='" + display + '\'' +
                    ", decrible='" + decrible + '\'' +
                    ", cer='" + cer + '\'' +
                    ", endTime='" + endTime + '\'' +
                    '}';
        }
    }
}
