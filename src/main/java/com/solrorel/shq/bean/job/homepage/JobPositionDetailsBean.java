/*
 * Holds a status code, a message and one DataBean with the job's full set of fields plus location
 * names and codes. Every member is a plain field with a getter and a setter, and both the outer
 * class and DataBean override toString to print all of their fields. DataBean is a static nested
 * class, unlike the inner Data classes in the sibling beans, so it can be created without a
 * JobPositionDetailsBean. Several fields are typed Object, so they accept any value, and callers
 * must check the type and cast before use.
 */
package com.solrorel.shq.bean.job.homepage;

/**
 * Description: 职位详情Bean
 */
public class JobPositionDetailsBean {

    private int status;
    private String msg;
    /**
     * null until setData runs; toString then prints data=null instead of failing.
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

    @Override
    public String toString() {
        // data is printed through DataBean.toString, so logging this object writes every detail
        // field, contactname and mobile among them.
        return "JobPositionDetailsBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class: it holds no reference to an outer JobPositionDetailsBean and is created
     * with new JobPositionDetailsBean.DataBean().
     */
    public static class DataBean {

        /**
         * id is a String here, while JobInfoBean and the list entries keep id as an int, so it
         * cannot be assigned across without parsing, and parsing fails on null or non-numeric
         * text.
         */
        private String id;
        /**
         * Lower-case seq with getSeq and setSeq, whereas the other beans use SEQ with getSEQ and
         * setSEQ.
         */
        private String seq;
        private String contactname;
        private String mobile;
        private String addtime;
        private String edittime;
        private String shopname;
        private String jobname;
        private String people;
        private String age;
        private String workyear;
        private String workyeartxt;
        private String degree;
        private String degreetxt;
        private String worktype;
        private String worktypetxt;
        private String xinzitype;
        private String xinzitypetxt;
        private String xinzi;
        /**
         * Spelled xinzitext with a lower-case t; JobDistrictdataRoot.Listdata names its field
         * xinziText, so the accessor names differ as well.
         */
        private String xinzitext;
        private String fuli;
        private String keyword;
        private String describle;
        private String display;
        private String adress;
        /**
         * lng and lat are primitive doubles and default to 0.0; tlng and tlat below are Object and
         * default to null.
         */
        private double lng;
        private double lat;
        /**
         * Object-typed: whatever value is stored is returned as it is, so a reader must test its
         * runtime type before casting it to a number or a string.
         */
        private Object tlng;
        private Object tlat;
        /**
         * store is an int here, as in JobHomepageGuessYouLike.Data, but a String in
         * JobDistrictdataRoot.Listdata.
         */
        private int store;
        private String serverfanwei;
        private String smallfanwei;
        /**
         * This status is an Object and is separate from the int status on the enclosing
         * JobPositionDetailsBean; nothing here keeps the two in step.
         */
        private Object status;
        /**
         * province, city and town each come with a matching code field, all typed Object; nothing
         * here ties a name to its code, so each pair must be set together by the caller.
         */
        private Object province;
        private Object provincecode;
        private Object city;
        private Object citycode;
        private Object town;
        private Object towncode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public String getContactname() {
            return contactname;
        }

        public void setContactname(String contactname) {
            this.contactname = contactname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getEdittime() {
            return edittime;
        }

        public void setEdittime(String edittime) {
            this.edittime = edittime;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getJobname() {
            return jobname;
        }

        public void setJobname(String jobname) {
            this.jobname = jobname;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getWorkyear() {
            return workyear;
        }

        public void setWorkyear(String workyear) {
            this.workyear = workyear;
        }

        public String getWorkyeartxt() {
            return workyeartxt;
        }

        public void setWorkyeartxt(String workyeartxt) {
            this.workyeartxt = workyeartxt;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getDegreetxt() {
            return degreetxt;
        }

        public void setDegreetxt(String degreetxt) {
            this.degreetxt = degreetxt;
        }

        public String getWorktype() {
            return worktype;
        }

        public void setWorktype(String worktype) {
            this.worktype = worktype;
        }

        public String getWorktypetxt() {
            return worktypetxt;
        }

        public void setWorktypetxt(String worktypetxt) {
            this.worktypetxt = worktypetxt;
        }

        public String getXinzitype() {
            return xinzitype;
        }

        public void setXinzitype(String xinzitype) {
            this.xinzitype = xinzitype;
        }

        public String getXinzitypetxt() {
            return xinzitypetxt;
        }

        public void setXinzitypetxt(String xinzitypetxt) {
            this.xinzitypetxt = xinzitypetxt;
        }

        public String getXinzi() {
            return xinzi;
        }

        public void setXinzi(String xinzi) {
            this.xinzi = xinzi;
        }

        public String getXinzitext() {
            return xinzitext;
        }

        public void setXinzitext(String xinzitext) {
            this.xinzitext = xinzitext;
        }

        public String getFuli() {
            return fuli;
        }

        public void setFuli(String fuli) {
            this.fuli = fuli;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getDescrible() {
            return describle;
        }

        public void setDescrible(String describle) {
            this.describle = describle;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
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

        public int getStore() {
            return store;
        }

        public void setStore(int store) {
            this.store = store;
        }

        public String getServerfanwei() {
            return serverfanwei;
        }

        public void setServerfanwei(String serverfanwei) {
            this.serverfanwei = serverfanwei;
        }

        public String getSmallfanwei() {
            return smallfanwei;
        }

        public void setSmallfanwei(String smallfanwei) {
            this.smallfanwei = smallfanwei;
        }

        /**
         * Returns the stored Object unchanged; comparing it with an int needs an instanceof check
         * and a cast first.
         */
        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getProvince() {
            return province;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public Object getProvincecode() {
            return provincecode;
        }

        public void setProvincecode(Object provincecode) {
            this.provincecode = provincecode;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public Object getCitycode() {
            return citycode;
        }

        public void setCitycode(Object citycode) {
            this.citycode = citycode;
        }

        public Object getTown() {
            return town;
        }

        public void setTown(Object town) {
            this.town = town;
        }

        public Object getTowncode() {
            return towncode;
        }

        public void setTowncode(Object towncode) {
            this.towncode = towncode;
        }

        @Override
        public String toString() {
            // id is printed without quotes even though it is a String, the other String fields are
            // quoted, and the Object fields go through string conversion, so an unset one prints
            // as null. Fields appear in declaration order, so a new field must be added here by
            // hand.
            return "DataBean{" +
                    "id=" + id +
                    ", seq='" + seq + '\'' +
                    ", contactname='" + contactname + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", addtime='" + addtime + '\'' +
                    ", edittime='" + edittime + '\'' +
                    ", shopname='" + shopname + '\'' +
                    ", jobname='" + jobname + '\'' +
                    ", people='" + people + '\'' +
                    ", age='" + age + '\'' +
                    ", workyear='" + workyear + '\'' +
                    ", workyeartxt='" + workyeartxt + '\'' +
                    ", degree='" + degree + '\'' +
                    ", degreetxt='" + degreetxt + '\'' +
                    ", worktype='" + worktype + '\'' +
                    ", worktypetxt='" + worktypetxt + '\'' +
                    ", xinzitype='" + xinzitype + '\'' +
                    ", xinzitypetxt='" + xinzitypetxt + '\'' +
                    ", xinzi='" + xinzi + '\'' +
                    ", xinzitext='" + xinzitext + '\'' +
                    ", fuli='" + fuli + '\'' +
                    ", keyword='" + keyword + '\'' +
                    ", describle='" + describle + '\'' +
                    ", display='" + display + '\'' +
                    ", adress='" + adress + '\'' +
                    ", lng=" + lng +
                    ", lat=" + lat +
                    ", tlng=" + tlng +
                    ", tlat=" + tlat +
                    ", store=" + store +
                    ", serverfanwei='" + serverfanwei + '\'' +
                    ", smallfanwei='" + smallfanwei + '\'' +
                    ", status=" + status +
                    ", province=" + province +
                    ", provincecode=" + provincecode +
                    ", city=" + city +
                    ", citycode=" + citycode +
                    ", town=" + town +
                    ", towncode=" + towncode +
                    '}';
        }
    }


}
