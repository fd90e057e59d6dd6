/*
 * Holds one job resume response as plain mutable objects. An outer status code and message wrap a
 * list of DataBean records, and each DataBean owns three lists of StudyBean, WorkBean and
 * TrainBean entries. Values enter through the implicit no-argument constructors and the setters
 * and leave through the getters, and no method checks, converts or links them. The id and p_id
 * fields at the different levels are plain ints that nothing here ties together. The toString
 * methods nest, so printing the outer bean prints each DataBean and each of its entries on one
 * long line.
 */
package com.solrorel.shq.bean.job.resume;

import java.util.List;

/**
 * The top level keeps no invariant between status, msg and data, so callers decide for themselves
 * how a status value relates to whether data is present or null.
 */
public class JobResumeDetailsBean {

    /**
     * This is a primitive int, so it reads 0 until setStatus runs, and a 0 set on purpose cannot
     * be told apart from one never set.
     */
    private int status;
    /**
     * This is null until set, and toString then prints msg='null', which looks the same as the
     * four-letter text null.
     */
    private String msg;
    /**
     * This stays null rather than an empty list until setData runs, so callers that iterate
     * getData() must check for null first.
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
     * This returns the stored list itself, not a copy, so adding to or clearing the result changes
     * this bean's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * This keeps the caller's reference, so later changes the caller makes to that list show up
     * here too, and passing null clears the data.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // This is built by string concatenation, so nulls become the text null and the list prints
        // through its own toString. For example, status 1, msg ok and no data gives
        // JobResumeDetailsBean{status=1, msg='ok', data=null}. With an ArrayList of one record,
        // the data part becomes data=[DataBean{...}], with the brackets and comma-space separators
        // coming from AbstractCollection.toString.
        return "JobResumeDetailsBean{" +
            "status=" + status +
            ", msg='" + msg + '\'' +
            ", data=" + data +
            '}';
    }

    /**
     * Because the class is static, it needs no enclosing JobResumeDetailsBean instance and can be
     * built with its implicit no-argument constructor, then filled through setters. It has no
     * equals or hashCode, so two records with the same values are still unequal, and list lookups
     * such as contains match only the same object.
     */
    public static class DataBean {

        /**
         * Every String field in this class is kept exactly as given, with no trimming, format
         * check or parsing, and reads null until its setter is called.
         */
        private String phone;

        private String jobname;
        /**
         * This is stored independently of workyear, so setting one never updates the other, and a
         * caller filling both keeps them in step itself. The same holds for each other field here
         * and its txt partner, such as bizhong and bizhongtxt, politics and politicstxt, or trade
         * and tradetxt.
         */
        private String workyeartxt;
        /**
         * This is a primitive double, so it reads 0.0 when never set. toString prints it unquoted
         * through Double.toString, for example 0.0 or 31.25.
         */
        private double tlat;
        private String city;
        private String citycode;
        private String bizhongtxt;
        private String politics;
        /**
         * This is kept as text, not a date type, and nothing in this class parses or compares it;
         * the same goes for edittime, birthday and comeTime.
         */
        private String addtime;
        private String wx;
        /**
         * This is held as a String, not a number, so any numeric or unit check has to happen
         * outside this class.
         */
        private String height;
        private String politicstxt;
        private String province;
        private String workyear;
        private String postno;
        private String hometown;
        private String systemcode;
        /**
         * This is declared as String here, while StudyBean, WorkBean and TrainBean declare SEQ as
         * int, so the same name carries text at this level and a number below it.
         */
        private String SEQ;
        private String display;
        private String zhengtype;
        private String url;
        private String zhengno;
        private String displaytxt;
        private String email;
        private String company;
        private String bizhong;
        /**
         * This is a double with a 0.0 default, like tlat, lng and lat, so a record whose value was
         * never set looks the same as one set to exactly 0.0.
         */
        private double tlng;
        private String town;
        private String match;
        private String worktype;
        private String birthday;
        private String xinzitypetxt;
        private String sex;
        private String worktypetxt;
        private double lng;
        /**
         * This primitive int reads 0 until set, and nothing in this class relates it to p_id here
         * or to the p_id fields of the nested entries.
         */
        private int id;
        private String edittime;
        private String area;
        private String provincecode;
        private String towncode;
        private String name;
        private String areatxt;
        private String xinzi;
        private String qq;
        private double lat;
        private String familyno;
        private String jianliType;
        private String xinzitype;
        private String matchtxt;
        private String xinzitxt;
        private String zhengtypetxt;
        private String address;
        private String position;
        private String trade;
        private String keyword;
        private String comeTime;
        private String type;
        private String typetxt;
        private String tradetxt;
        private String comeTimetxt;
        private String assess;
        /**
         * This int is separate from id and also defaults to 0; the class neither compares the two
         * nor derives one from the other.
         */
        private int p_id;
        /**
         * This is null until setStudy is called, like work and Train. An empty list and an absent
         * one differ, since only the null case makes a for-each loop throw.
         */
        private List<StudyBean> study;
        private List<WorkBean> work;
        /**
         * The field name starts with a capital T while the accessors are getTrain and setTrain.
         * Binding by field name sees Train, whereas JavaBeans naming turns the accessor pair into
         * the property train, so a key spelled one way may not reach the other path.
         */
        private List<TrainBean> Train;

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

        public String getWorkyeartxt() {
            return workyeartxt;
        }

        public void setWorkyeartxt(String workyeartxt) {
            this.workyeartxt = workyeartxt;
        }

        public double getTlat() {
            return tlat;
        }

        public void setTlat(double tlat) {
            this.tlat = tlat;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getPoliticstxt() {
            return politicstxt;
        }

        public void setPoliticstxt(String politicstxt) {
            this.politicstxt = politicstxt;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getWorkyear() {
            return workyear;
        }

        public void setWorkyear(String workyear) {
            this.workyear = workyear;
        }

        public String getPostno() {
            return postno;
        }

        public void setPostno(String postno) {
            this.postno = postno;
        }

        public String getHometown() {
            return hometown;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public String getSystemcode() {
            return systemcode;
        }

        public void setSystemcode(String systemcode) {
            this.systemcode = systemcode;
        }

        /**
         * Under JavaBeans naming the property stays SEQ, because a name whose first two letters
         * are capitals is not decapitalized, so the field name and property name match here.
         */
        public String getSEQ() {
            return SEQ;
        }

        public void setSEQ(String SEQ) {
            this.SEQ = SEQ;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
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

        public String getZhengno() {
            return zhengno;
        }

        public void setZhengno(String zhengno) {
            this.zhengno = zhengno;
        }

        public String getDisplaytxt() {
            return displaytxt;
        }

        public void setDisplaytxt(String displaytxt) {
            this.displaytxt = displaytxt;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getBizhong() {
            return bizhong;
        }

        public void setBizhong(String bizhong) {
            this.bizhong = bizhong;
        }

        public double getTlng() {
            return tlng;
        }

        public void setTlng(double tlng) {
            this.tlng = tlng;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getXinzitypetxt() {
            return xinzitypetxt;
        }

        public void setXinzitypetxt(String xinzitypetxt) {
            this.xinzitypetxt = xinzitypetxt;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getWorktypetxt() {
            return worktypetxt;
        }

        public void setWorktypetxt(String worktypetxt) {
            this.worktypetxt = worktypetxt;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEdittime() {
            return edittime;
        }

        public void setEdittime(String edittime) {
            this.edittime = edittime;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getProvincecode() {
            return provincecode;
        }

        public void setProvincecode(String provincecode) {
            this.provincecode = provincecode;
        }

        public String getTowncode() {
            return towncode;
        }

        public void setTowncode(String towncode) {
            this.towncode = towncode;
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

        public String getXinzi() {
            return xinzi;
        }

        public void setXinzi(String xinzi) {
            this.xinzi = xinzi;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getFamilyno() {
            return familyno;
        }

        public void setFamilyno(String familyno) {
            this.familyno = familyno;
        }

        public String getJianliType() {
            return jianliType;
        }

        public void setJianliType(String jianliType) {
            this.jianliType = jianliType;
        }

        public String getXinzitype() {
            return xinzitype;
        }

        public void setXinzitype(String xinzitype) {
            this.xinzitype = xinzitype;
        }

        public String getMatchtxt() {
            return matchtxt;
        }

        public void setMatchtxt(String matchtxt) {
            this.matchtxt = matchtxt;
        }

        public String getXinzitxt() {
            return xinzitxt;
        }

        public void setXinzitxt(String xinzitxt) {
            this.xinzitxt = xinzitxt;
        }

        public String getZhengtypetxt() {
            return zhengtypetxt;
        }

        public void setZhengtypetxt(String zhengtypetxt) {
            this.zhengtypetxt = zhengtypetxt;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getTrade() {
            return trade;
        }

        public void setTrade(String trade) {
            this.trade = trade;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypetxt() {
            return typetxt;
        }

        public void setTypetxt(String typetxt) {
            this.typetxt = typetxt;
        }

        public String getTradetxt() {
            return tradetxt;
        }

        public void setTradetxt(String tradetxt) {
            this.tradetxt = tradetxt;
        }

        public String getComeTimetxt() {
            return comeTimetxt;
        }

        public void setComeTimetxt(String comeTimetxt) {
            this.comeTimetxt = comeTimetxt;
        }

        public String getAssess() {
            return assess;
        }

        public void setAssess(String assess) {
            this.assess = assess;
        }

        /**
         * The accessor name keeps the underscore, so the JavaBeans property name is p_id, the same
         * as the field.
         */
        public int getP_id() {
            return p_id;
        }

        public void setP_id(int p_id) {
            this.p_id = p_id;
        }

        /**
         * This returns the stored list without copying, as getWork and getTrain do, so edits
         * through the result change this record.
         */
        public List<StudyBean> getStudy() {
            return study;
        }

        public void setStudy(List<StudyBean> study) {
            this.study = study;
        }

        public List<WorkBean> getWork() {
            return work;
        }

        public void setWork(List<WorkBean> work) {
            this.work = work;
        }

        public List<TrainBean> getTrain() {
            return Train;
        }

        /**
         * This stores the given reference as is, so the caller and this record share one list
         * afterwards, and null is accepted.
         */
        public void setTrain(List<TrainBean> Train) {
            this.Train = Train;
        }

        @Override
        public String toString() {
            // This lists every field in declaration order, quoting strings in single quotes and
            // leaving numbers and lists unquoted. Study, work and Train print through their
            // elements' own toString, so one record can produce a very long line. A null list
            // prints as study=null, and an empty ArrayList prints as study=[].
            return "DataBean{" +
                "phone='" + phone + '\'' +
                ", jobname='" + jobname + '\'' +
                ", workyeartxt='" + workyeartxt + '\'' +
                ", tlat=" + tlat +
                ", city='" + city + '\'' +
                ", citycode='" + citycode + '\'' +
                ", bizhongtxt='" + bizhongtxt + '\'' +
                ", politics='" + politics + '\'' +
                ", addtime='" + addtime + '\'' +
                ", wx='" + wx + '\'' +
                ", height='" + height + '\'' +
                ", politicstxt='" + politicstxt + '\'' +
                ", province='" + province + '\'' +
                ", workyear='" + workyear + '\'' +
                ", postno='" + postno + '\'' +
                ", hometown='" + hometown + '\'' +
                ", systemcode='" + systemcode + '\'' +
                ", SEQ='" + SEQ + '\'' +
                ", display='" + display + '\'' +
                ", zhengtype='" + zhengtype + '\'' +
                ", url='" + url + '\'' +
                ", zhengno='" + zhengno + '\'' +
                ", displaytxt='" + displaytxt + '\'' +
                ", email='" + email + '\'' +
                ", company='" + company + '\'' +
                ", bizhong='" + bizhong + '\'' +
                ", tlng=" + tlng +
                ", town='" + town + '\'' +
                ", match='" + match + '\'' +
                ", worktype='" + worktype + '\'' +
                ", birthday='" + birthday + '\'' +
                ", xinzitypetxt='" + xinzitypetxt + '\'' +
                ", sex='" + sex + '\'' +
                ", worktypetxt='" + worktypetxt + '\'' +
                ", lng=" + lng +
                ", id=" + id +
                ", edittime='" + edittime + '\'' +
                ", area='" + area + '\'' +
                ", provincecode='" + provincecode + '\'' +
                ", towncode='" + towncode + '\'' +
                ", name='" + name + '\'' +
                ", areatxt='" + areatxt + '\'' +
                ", xinzi='" + xinzi + '\'' +
                ", qq='" + qq + '\'' +
                ", lat=" + lat +
                ", familyno='" + familyno + '\'' +
                ", jianliType='" + jianliType + '\'' +
                ", xinzitype='" + xinzitype + '\'' +
                ", matchtxt='" + matchtxt + '\'' +
                ", xinzitxt='" + xinzitxt + '\'' +
                ", zhengtypetxt='" + zhengtypetxt + '\'' +
                ", address='" + address + '\'' +
                ", position='" + position + '\'' +
                ", trade='" + trade + '\'' +
                ", keyword='" + keyword + '\'' +
                ", comeTime='" + comeTime + '\'' +
                ", type='" + type + '\'' +
                ", typetxt='" + typetxt + '\'' +
                ", tradetxt='" + tradetxt + '\'' +
                ", comeTimetxt='" + comeTimetxt + '\'' +
                ", assess='" + assess + '\'' +
                ", p_id=" + p_id +
                ", study=" + study +
                ", work=" + work +
                ", Train=" + Train +
                '}';
        }

        /**
         * This static nested entry is held in DataBean.study. Like its sibling classes, it is a
         * plain holder with an implicit no-argument constructor, and it has identity-based
         * equality because equals is not overridden.
         */
        public static class StudyBean {

            private String startTime;
            /**
             * This reads 0 until set, so an unset id and an id of 0 cannot be told apart.
             */
            private int id;
            private String school;
            /**
             * This is kept as a String rather than a boolean, and the class does not restrict it
             * to any set of values, so any text is accepted, as with haiwaiYN.
             */
            private String fullTimeYN;
            /**
             * This capitalised field has the accessors getDegree and setDegree. JavaBeans naming
             * reports the property as degree, while field-based binding uses Degree. Degreetxt
             * follows the same pattern and is stored separately from Degree.
             */
            private String Degree;
            /**
             * This is an int here, unlike the String SEQ in DataBean, so it defaults to 0 and
             * cannot hold text.
             */
            private int SEQ;
            private String haiwaiYN;
            private String endTime;
            /**
             * This int defaults to 0 and is not checked against any DataBean id or p_id.
             */
            private int p_id;
            private String majordescribe;
            private String Degreetxt;
            private String major;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public String getFullTimeYN() {
                return fullTimeYN;
            }

            public void setFullTimeYN(String fullTimeYN) {
                this.fullTimeYN = fullTimeYN;
            }

            public String getDegree() {
                return Degree;
            }

            public void setDegree(String Degree) {
                this.Degree = Degree;
            }

            public int getSEQ() {
                return SEQ;
            }

            public void setSEQ(int SEQ) {
                this.SEQ = SEQ;
            }

            public String getHaiwaiYN() {
                return haiwaiYN;
            }

            public void setHaiwaiYN(String haiwaiYN) {
                this.haiwaiYN = haiwaiYN;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getP_id() {
                return p_id;
            }

            public void setP_id(int p_id) {
                this.p_id = p_id;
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

            public void setDegreetxt(String Degreetxt) {
                this.Degreetxt = Degreetxt;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            @Override
            public String toString() {
                // This prints the same way as DataBean.toString. An entry fresh from the
                // constructor prints startTime='null', id=0, SEQ=0 and so on, with strings shown
                // as 'null' and ints as 0.
                return "StudyBean{" +
                    "startTime='" + startTime + '\'' +
                    ", id=" + id +
                    ", school='" + school + '\'' +
                    ", fullTimeYN='" + fullTimeYN + '\'' +
                    ", Degree='" + Degree + '\'' +
                    ", SEQ=" + SEQ +
                    ", haiwaiYN='" + haiwaiYN + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", p_id=" + p_id +
                    ", majordescribe='" + majordescribe + '\'' +
                    ", Degreetxt='" + Degreetxt + '\'' +
                    ", major='" + major + '\'' +
                    '}';
            }
        }

        /**
         * This static nested entry is held in DataBean.work and follows the StudyBean pattern:
         * private fields, one getter and setter per field, no validation and no equals override.
         */
        public static class WorkBean {

            private String position;
            private String scale;
            private String reason;
            private String describle;
            private String depart;
            private String trade;
            /**
             * This int defaults to 0, matching StudyBean and TrainBean rather than the String SEQ
             * of DataBean.
             */
            private int SEQ;
            private String enterprise;
            private String property;
            private String type;
            private String endTime;
            private String people;
            /**
             * This reads 0 until set; a WorkBean and a StudyBean with the same id are unrelated
             * objects, and nothing here compares them.
             */
            private int id;
            private String startTime;
            private String tradetxt;
            private String results;
            /**
             * This is independent of property, just as tradetxt is of trade and scaletxt is of
             * scale, so setting one leaves its partner unchanged.
             */
            private String propertytxt;
            private String report;
            private String reterence;
            private String scaletxt;
            private String haiwaiYN;
            /**
             * This int defaults to 0, and nothing here checks it against any DataBean id.
             */
            private int p_id;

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

            public int getSEQ() {
                return SEQ;
            }

            public void setSEQ(int SEQ) {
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

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getPeople() {
                return people;
            }

            public void setPeople(String people) {
                this.people = people;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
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

            public int getP_id() {
                return p_id;
            }

            public void setP_id(int p_id) {
                this.p_id = p_id;
            }

            @Override
            public String toString() {
                // This walks all fields in declaration order. With no list fields, the output
                // length depends only on the string values, so a long results or describle text
                // appears whole in the single line.
                return "WorkBean{" +
                    "position='" + position + '\'' +
                    ", scale='" + scale + '\'' +
                    ", reason='" + reason + '\'' +
                    ", describle='" + describle + '\'' +
                    ", depart='" + depart + '\'' +
                    ", trade='" + trade + '\'' +
                    ", SEQ=" + SEQ +
                    ", enterprise='" + enterprise + '\'' +
                    ", property='" + property + '\'' +
                    ", type='" + type + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", people='" + people + '\'' +
                    ", id=" + id +
                    ", startTime='" + startTime + '\'' +
                    ", tradetxt='" + tradetxt + '\'' +
                    ", results='" + results + '\'' +
                    ", propertytxt='" + propertytxt + '\'' +
                    ", report='" + report + '\'' +
                    ", reterence='" + reterence + '\'' +
                    ", scaletxt='" + scaletxt + '\'' +
                    ", haiwaiYN='" + haiwaiYN + '\'' +
                    ", p_id=" + p_id +
                    '}';
            }
        }

        /**
         * This static nested entry is held in DataBean's Train list and follows the same holder
         * pattern as StudyBean and WorkBean. Once placed in a list it stays mutable and is shared
         * by reference.
         */
        public static class TrainBean {

            private String classes;
            private String startTime;
            private int id;
            private String adress;
            private String school;
            /**
             * This int defaults to 0 like the SEQ of the other two entry types, and the class does
             * not use it to order anything.
             */
            private int SEQ;
            /**
             * This is separate from DataBean.display even though the name repeats, and values are
             * never copied between the two levels.
             */
            private String display;
            private String decrible;
            private String cer;
            private String endTime;
            /**
             * This int defaults to 0, and no code here links it to an outer record.
             */
            private int p_id;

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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public int getSEQ() {
                return SEQ;
            }

            public void setSEQ(int SEQ) {
                this.SEQ = SEQ;
            }

            public String getDisplay() {
                return display;
            }

            public void setDisplay(String display) {
                this.display = display;
            }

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

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getP_id() {
                return p_id;
            }

            public void setP_id(int p_id) {
                this.p_id = p_id;
            }

            @Override
            public String toString() {
                // This uses the same concatenation pattern, with ints bare and strings in single
                // quotes, so id=0 and SEQ=0 show an entry whose ints were never set or were set to
                // zero.
                return "TrainBean{" +
                    "classes='" + classes + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", id=" + id +
                    ", adress='" + adress + '\'' +
                    ", school='" + school + '\'' +
                    ", SEQ=" + SEQ +
                    ", display='" + display + '\'' +
                    ", decrible='" + decrible + '\'' +
                    ", cer='" + cer + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", p_id=" + p_id +
                    '}';
            }
        }
    }
}
