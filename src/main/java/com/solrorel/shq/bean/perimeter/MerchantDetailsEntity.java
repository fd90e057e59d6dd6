/*
 * Holds a three-level tree. MerchantDetailsEntity carries status, msg and one Data; Data carries
 * two text fields, one paging block of type Lists and a list of Shopdetail records; Lists carries
 * paging counts and a list of List2 items. Every type is a mutable holder with plain setters and
 * getters and no validation, so values set from outside are read back unchanged. Each type is a
 * non-static inner class of the one above it, and all implement Serializable, so serializing an
 * inner object also writes every enclosing object up to the root. Each level's toString nests the
 * toString of the level below.
 */
package com.solrorel.shq.bean.perimeter;

import java.io.Serializable;
import java.util.List;

/**
 * Description:查看店铺详情实体
 */

public class MerchantDetailsEntity implements Serializable {

    /**
     * An int that reads 0 until setStatus runs, so an unset status and a status of 0 look the
     * same.
     */
    private int status;
    private String msg;
    /**
     * A single Data object, unlike GuessYouLikeItEntity, which holds a list. It is null until
     * setData runs, so getData().getList() throws NullPointerException on an unset entity.
     */
    private Data data;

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

    public void setData(Data data) {
        // Stores the given Data itself, which must have been created through some
        // MerchantDetailsEntity as outer.new Data(). Its hidden outer reference stays with
        // whichever entity created it, which need not be this one.
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        // A null data prints as data=null. Otherwise Data.toString runs, and through it the
        // toString of Lists, each List2 and each Shopdetail, so the output grows with the number
        // of items.
        return "MerchantDetailsEntity{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Second level of the tree. Implementing Serializable works here only because the enclosing
     * MerchantDetailsEntity is Serializable too: the hidden outer reference is written along with
     * the Data.
     */
    public class Data implements Serializable{

        /**
         * announcement and introduce are free text and stay null when never set.
         */
        private String announcement;
        private String introduce;
        /**
         * A single paging block whose own list field holds the items, so the first item is reached
         * with getData().getList().getList().get(0).
         */
        private Lists list;
        /**
         * A List, so callers decide which element to use. Nothing here checks how many entries it
         * holds, and it is null until set.
         */
        private List<Shopdetail> shopdetail;

        public void setShopdetail(List<Shopdetail> shopdetail) {
            // Stores the caller's list object rather than a copy, so changes made to it afterwards
            // show through the getter.
            this.shopdetail = shopdetail;
        }

        public List<Shopdetail> getShopdetail() {
            return shopdetail;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setList(Lists list) {
            this.list = list;
        }

        public Lists getList() {
            return list;
        }

        @Override
        public String toString() {
            // Prints shopdetail first although it is declared last. The printed order is fixed by
            // this string, not by field order, so a new field appears in the output only after it
            // is added here.
            return "Data{" +
                    "shopdetail=" + shopdetail +
                    ", announcement='" + announcement + '\'' +
                    ", introduce='" + introduce + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * Paging block made of the items in list plus five int counts. Nothing computes pages from
         * total and pageSize or checks that size matches list.size(), so whoever fills these
         * fields decides whether they agree.
         */
        public class Lists implements Serializable{

            /**
             * All five counts default to 0 when never set, so a pageSize of 0 can mean unset, and
             * any integer division by it throws ArithmeticException.
             */
            private int total;
            /**
             * Has the same field name as Data.list but a different type: here it is the item list,
             * while there it is this whole Lists object.
             */
            private List<List2> list;
            private int pageNum;
            private int pageSize;
            private int pages;
            private int size;

            public void setTotal(int total) {
                this.total = total;
            }

            public int getTotal() {
                return total;
            }

            public void setList(List<List2> list) {
                // Keeps the caller's list itself, and getList hands back that same object, so
                // callers can change the items in place.
                this.list = list;
            }

            public List<List2> getList() {
                return list;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public int getPageNum() {
                return pageNum;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public int getPages() {
                return pages;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public int getSize() {
                return size;
            }

            @Override
            public String toString() {
                // Prints list through List.toString, which calls List2.toString for each item, so
                // a page of 20 items yields 20 nested List2{...} blocks.
                return "Lists{" +
                        "total=" + total +
                        ", list=" + list +
                        ", pageNum=" + pageNum +
                        ", pageSize=" + pageSize +
                        ", pages=" + pages +
                        ", size=" + size +
                        '}';
            }

            /**
             * Third level: one item on a page. It has the same fields, by name and type, as
             * GuessYouLikeItEntity.Data but is a separate type, so moving values between them
             * means copying each field. As an inner class of Lists, a serialized List2 also writes
             * its Lists, Data and MerchantDetailsEntity.
             */
            public class List2 implements Serializable{

                /**
                 * browse_times, store, state, display and seq are ints that default to 0, and the
                 * String fields default to null.
                 */
                private int browse_times;
                private int store;
                private String particulars_img;
                private int state;
                private int display;
                private String cover_img;
                private String units;
                private String id;
                /**
                 * addtime is a String, with no format check or parsing here.
                 */
                private String addtime;
                private String title;
                /**
                 * price stays text, so converting it to a number, and handling text that does not
                 * parse, is left to whoever reads this object.
                 */
                private String price;
                private String mobile_name;
                private int seq;
                private String contentxt;
                private String mobile;

                public void setBrowse_times(int browse_times) {
                    this.browse_times = browse_times;
                }

                public int getBrowse_times() {
                    return browse_times;
                }

                public void setStore(int store) {
                    this.store = store;
                }

                public int getStore() {
                    return store;
                }

                public void setParticulars_img(String particulars_img) {
                    this.particulars_img = particulars_img;
                }

                public String getParticulars_img() {
                    return particulars_img;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public int getState() {
                    return state;
                }

                public void setDisplay(int display) {
                    this.display = display;
                }

                public int getDisplay() {
                    return display;
                }

                public void setCover_img(String cover_img) {
                    this.cover_img = cover_img;
                }

                public String getCover_img() {
                    return cover_img;
                }

                public void setUnits(String units) {
                    this.units = units;
                }

                public String getUnits() {
                    return units;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public String getAddtime() {
                    return addtime;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTitle() {
                    return title;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPrice() {
                    return price;
                }

                public void setMobile_name(String mobile_name) {
                    this.mobile_name = mobile_name;
                }

                public String getMobile_name() {
                    return mobile_name;
                }

                public void setSeq(int seq) {
                    this.seq = seq;
                }

                public int getSeq() {
                    return seq;
                }

                public void setContentxt(String contentxt) {
                    this.contentxt = contentxt;
                }

                public String getContentxt() {
                    return contentxt;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getMobile() {
                    return mobile;
                }

                @Override
                public String toString() {
                    // A null String field prints as null inside the quotes, for example
                    // title='null', which reads the same as a title holding the word null.
                    return "List2{" +
                            "browse_times=" + browse_times +
                            ", store=" + store +
                            ", particulars_img='" + particulars_img + '\'' +
                            ", state=" + state +
                            ", display=" + display +
                            ", cover_img='" + cover_img + '\'' +
                            ", units='" + units + '\'' +
                            ", id=" + id +
                            ", addtime='" + addtime + '\'' +
                            ", title='" + title + '\'' +
                            ", price='" + price + '\'' +
                            ", mobile_name='" + mobile_name + '\'' +
                            ", seq=" + seq +
                            ", contentxt='" + contentxt + '\'' +
                            ", mobile='" + mobile + '\'' +
                            '}';
                }
            }
        }

        /**
         * A record listed under Data.shopdetail: a flat holder of String fields plus four doubles
         * (tlat, tlng, lng, lat) and two ints (SEQ, logincount). Several field names keep capitals
         * (P1_CODE, SEQ, Jpushid, WeiXinnumber, RMmobile, PARENT_CODE) and their accessors repeat
         * them. Renaming such a field therefore also means renaming its accessors and its literal
         * label in toString.
         */
        public class Shopdetail implements Serializable{

            /**
             * P1_CODE, P2_CODE, P3_CODE and PARENT_CODE are separate String fields, and nothing
             * here links them or checks them against each other.
             */
            private String P1_CODE;
            private String P2_CODE;
            /**
             * passTime, lastlogintime, servertime and registtime are all Strings. No date parsing
             * or ordering happens in this class, so comparing them needs a conversion by the
             * caller.
             */
            private String passTime;
            private String street;
            private String userid;
            private String zhizhaoNo;
            private String Jpushid;
            /**
             * tlat defaults to 0.0 when never set, so 0.0 cannot be told apart from a missing
             * value; the same holds for tlng, lng and lat.
             */
            private double tlat;
            private String city;
            private String userType;
            private String username;
            private String lastlogintime;
            private String serverfanwei;
            private String provice;
            private String smallfanwei;
            private String systemcode;
            /**
             * SEQ is an int defaulting to 0, and its accessors getSEQ and setSEQ keep the
             * upper-case name.
             */
            private int SEQ;
            /**
             * display is a String here but an int in List2 and in GuessYouLikeItEntity.Data, so
             * code that reads both must convert between them.
             */
            private String display;
            private String mark;
            private String lastip;
            private String adresscode;
            private String WeiXinnumber;
            private String servertime;
            private String company;
            private String shenfengNo;
            private double tlng;
            private String registtime;
            private String mobile;
            private String sex;
            private String passstateYN;
            private String PARENT_CODE;
            private String adressdetail;
            private String RMmobile;
            /**
             * lng and lat form a second pair of doubles beside tlng and tlat. Each of the four is
             * set and read on its own, and nothing here keeps them in step.
             */
            private double lng;
            private String shopname;
            private String contact;
            private String banknumber;
            private String kefu;
            private String P3_CODE;
            private String area;
            private double lat;
            private String teamid;
            private String departid;
            private String agentgrade;
            private String keyword;
            private String managerType;
            private String comeFrom;
            private String pwd;
            private String shopType;
            private String dbname;
            /**
             * logincount is an int defaulting to 0, and it changes only through setLogincount,
             * since nothing here increments it.
             */
            private int logincount;
            private String telephone;

            public void setP1_CODE(String P1_CODE) {
                this.P1_CODE = P1_CODE;
            }

            public String getP1_CODE() {
                return P1_CODE;
            }

            public void setP2_CODE(String P2_CODE) {
                this.P2_CODE = P2_CODE;
            }

            public String getP2_CODE() {
                return P2_CODE;
            }

            public void setPassTime(String passTime) {
                this.passTime = passTime;
            }

            public String getPassTime() {
                return passTime;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public String getStreet() {
                return street;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getUserid() {
                return userid;
            }

            public void setZhizhaoNo(String zhizhaoNo) {
                this.zhizhaoNo = zhizhaoNo;
            }

            public String getZhizhaoNo() {
                return zhizhaoNo;
            }

            public void setJpushid(String Jpushid) {
                this.Jpushid = Jpushid;
            }

            public String getJpushid() {
                return Jpushid;
            }

            public void setTlat(double tlat) {
                this.tlat = tlat;
            }

            public double getTlat() {
                return tlat;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCity() {
                return city;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getUserType() {
                return userType;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUsername() {
                return username;
            }

            public void setLastlogintime(String lastlogintime) {
                this.lastlogintime = lastlogintime;
            }

            public String getLastlogintime() {
                return lastlogintime;
            }

            public void setServerfanwei(String serverfanwei) {
                this.serverfanwei = serverfanwei;
            }

            public String getServerfanwei() {
                return serverfanwei;
            }

            public void setProvice(String provice) {
                this.provice = provice;
            }

            public String getProvice() {
                return provice;
            }

            public void setSmallfanwei(String smallfanwei) {
                this.smallfanwei = smallfanwei;
            }

            public String getSmallfanwei() {
                return smallfanwei;
            }

            public void setSystemcode(String systemcode) {
                this.systemcode = systemcode;
            }

            public String getSystemcode() {
                return systemcode;
            }

            public void setSEQ(int SEQ) {
                this.SEQ = SEQ;
            }

            public int getSEQ() {
                return SEQ;
            }

            public void setDisplay(String display) {
                this.display = display;
            }

            public String getDisplay() {
                return display;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getMark() {
                return mark;
            }

            public void setLastip(String lastip) {
                this.lastip = lastip;
            }

            public String getLastip() {
                return lastip;
            }

            public void setAdresscode(String adresscode) {
                this.adresscode = adresscode;
            }

            public String getAdresscode() {
                return adresscode;
            }

            public void setWeiXinnumber(String WeiXinnumber) {
                this.WeiXinnumber = WeiXinnumber;
            }

            public String getWeiXinnumber() {
                return WeiXinnumber;
            }

            public void setServertime(String servertime) {
                this.servertime = servertime;
            }

            public String getServertime() {
                return servertime;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getCompany() {
                return company;
            }

            public void setShenfengNo(String shenfengNo) {
                this.shenfengNo = shenfengNo;
            }

            public String getShenfengNo() {
                return shenfengNo;
            }

            public void setTlng(double tlng) {
                this.tlng = tlng;
            }

            public double getTlng() {
                return tlng;
            }

            public void setRegisttime(String registtime) {
                this.registtime = registtime;
            }

            public String getRegisttime() {
                return registtime;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMobile() {
                return mobile;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getSex() {
                return sex;
            }

            public void setPassstateYN(String passstateYN) {
                this.passstateYN = passstateYN;
            }

            public String getPassstateYN() {
                return passstateYN;
            }

            public void setPARENT_CODE(String PARENT_CODE) {
                this.PARENT_CODE = PARENT_CODE;
            }

            public String getPARENT_CODE() {
                return PARENT_CODE;
            }

            public void setAdressdetail(String adressdetail) {
                this.adressdetail = adressdetail;
            }

            public String getAdressdetail() {
                return adressdetail;
            }

            public void setRMmobile(String RMmobile) {
                this.RMmobile = RMmobile;
            }

            public String getRMmobile() {
                return RMmobile;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLng() {
                return lng;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getShopname() {
                return shopname;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getContact() {
                return contact;
            }

            public void setBanknumber(String banknumber) {
                this.banknumber = banknumber;
            }

            public String getBanknumber() {
                return banknumber;
            }

            public void setKefu(String kefu) {
                this.kefu = kefu;
            }

            public String getKefu() {
                return kefu;
            }

            public void setP3_CODE(String P3_CODE) {
                this.P3_CODE = P3_CODE;
            }

            public String getP3_CODE() {
                return P3_CODE;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getArea() {
                return area;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLat() {
                return lat;
            }

            public void setTeamid(String teamid) {
                this.teamid = teamid;
            }

            public String getTeamid() {
                return teamid;
            }

            public void setDepartid(String departid) {
                this.departid = departid;
            }

            public String getDepartid() {
                return departid;
            }

            public void setAgentgrade(String agentgrade) {
                this.agentgrade = agentgrade;
            }

            public String getAgentgrade() {
                return agentgrade;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setManagerType(String managerType) {
                this.managerType = managerType;
            }

            public String getManagerType() {
                return managerType;
            }

            public void setComeFrom(String comeFrom) {
                this.comeFrom = comeFrom;
            }

            public String getComeFrom() {
                return comeFrom;
            }

            public void setPwd(String pwd) {
                this.pwd = pwd;
            }

            public String getPwd() {
                return pwd;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getShopType() {
                return shopType;
            }

            public void setDbname(String dbname) {
                this.dbname = dbname;
            }

            public String getDbname() {
                return dbname;
            }

            public void setLogincount(int logincount) {
                this.logincount = logincount;
            }

            public int getLogincount() {
                return logincount;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getTelephone() {
                return telephone;
            }

            @Override
            public String toString() {
                // The labels are string literals matching the current field names, so renaming a
                // field leaves its old label here until this line is edited. Null Strings print as
                // 'null', and doubles print in Java's default form, for example 0.0 for an unset
                // tlat.
                return "Shopdetail{" +
                        "P1_CODE='" + P1_CODE + '\'' +
                        ", P2_CODE='" + P2_CODE + '\'' +
                        ", passTime='" + passTime + '\'' +
                        ", street='" + street + '\'' +
                        ", userid='" + userid + '\'' +
                        ", zhizhaoNo='" + zhizhaoNo + '\'' +
                        ", Jpushid='" + Jpushid + '\'' +
                        ", tlat=" + tlat +
                        ", city='" + city + '\'' +
                        ", userType='" + userType + '\'' +
                        ", username='" + username + '\'' +
                        ", lastlogintime='" + lastlogintime + '\'' +
                        ", serverfanwei='" + serverfanwei + '\'' +
                        ", provice='" + provice + '\'' +
                        ", smallfanwei='" + smallfanwei + '\'' +
                        ", systemcode='" + systemcode + '\'' +
                        ", SEQ=" + SEQ +
                        ", display='" + display + '\'' +
                        ", mark='" + mark + '\'' +
                        ", lastip='" + lastip + '\'' +
                        ", adresscode='" + adresscode + '\'' +
                        ", WeiXinnumber='" + WeiXinnumber + '\'' +
                        ", servertime='" + servertime + '\'' +
                        ", company='" + company + '\'' +
                        ", shenfengNo='" + shenfengNo + '\'' +
                        ", tlng=" + tlng +
                        ", registtime='" + registtime + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", sex='" + sex + '\'' +
                        ", passstateYN='" + passstateYN + '\'' +
                        ", PARENT_CODE='" + PARENT_CODE + '\'' +
                        ", adressdetail='" + adressdetail + '\'' +
                        ", RMmobile='" + RMmobile + '\'' +
                        ", lng=" + lng +
                        ", shopname='" + shopname + '\'' +
                        ", contact='" + contact + '\'' +
                        ", banknumber='" + banknumber + '\'' +
                        ", kefu='" + kefu + '\'' +
                        ", P3_CODE='" + P3_CODE + '\'' +
                        ", area='" + area + '\'' +
                        ", lat=" + lat +
                        ", teamid='" + teamid + '\'' +
                        ", departid='" + departid + '\'' +
                        ", agentgrade='" + agentgrade + '\'' +
                        ", keyword='" + keyword + '\'' +
                        ", managerType='" + managerType + '\'' +
                        ", comeFrom='" + comeFrom + '\'' +
                        ", pwd='" + pwd + '\'' +
                        ", shopType='" + shopType + '\'' +
                        ", dbname='" + dbname + '\'' +
                        ", logincount=" + logincount +
                        ", telephone='" + telephone + '\'' +
                        '}';
            }
        }
    }
}
