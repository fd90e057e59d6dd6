/*
 * Holds one shop record as three nested levels. The outer bean carries a status code, a message
 * and an equipment string beside a DataBean. DataBean adds shop-level counters and text fields
 * plus a ShopInfoBean. ShopInfoBean holds the shop's profile, address, contact, image, location
 * and settings values, with a LocBean for a typed coordinate list. Each member is a plain getter
 * or setter with no checks, conversion or shared state, so whatever fills the object decides every
 * value. Unset fields keep Java defaults: null for objects, 0 for int and long, 0.0 for double.
 * Readers must walk data, then shopInfo, then loc, null-checking each level.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

/**
 * Outer level: code and message sit beside the payload, so a caller can read code before touching
 * data, which stays null if never set.
 */
public class FastShopperBean {

    /**
     * Primitive int, so it reads 0 when never set and an unset code cannot be told apart from a
     * set value of 0.
     */
    private int code;
    private String message;
    /**
     * The only path to the shop payload; on a bean whose setData was never called,
     * getData().getShopInfo() throws NullPointerException.
     */
    private DataBean data;
    /**
     * Held as a raw String and never parsed by this class.
     */
    private String equipmentData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later changes to that DataBean show through this bean;
     * passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getEquipmentData() {
        return equipmentData;
    }

    public void setEquipmentData(String equipmentData) {
        this.equipmentData = equipmentData;
    }

    /**
     * Static nested class, so it can be created without an outer FastShopperBean instance; it
     * reaches the shop profile only through the shopInfo field.
     */
    public static class DataBean {

        /**
         * activityInfo and customTypes are kept as single Strings, not as nested objects.
         */
        private String activityInfo;
        /**
         * att, service and shopOrders are primitive ints that read 0 until set, so 0 also stands
         * for never filled.
         */
        private int att;
        private String customTypes;
        /**
         * Null until setShopInfo is called; every read of shop details through getShopInfo needs a
         * null check first.
         */
        private ShopInfoBean shopInfo;
        private int service;
        private int shopOrders;

        public String getActivityInfo() {
            return activityInfo;
        }

        public void setActivityInfo(String activityInfo) {
            this.activityInfo = activityInfo;
        }

        public int getAtt() {
            return att;
        }

        public void setAtt(int att) {
            this.att = att;
        }

        public String getCustomTypes() {
            return customTypes;
        }

        public void setCustomTypes(String customTypes) {
            this.customTypes = customTypes;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        /**
         * Stores the reference as given, so the DataBean and the caller share the same
         * ShopInfoBean afterwards.
         */
        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public int getService() {
            return service;
        }

        public void setService(int service) {
            this.service = service;
        }

        public int getShopOrders() {
            return shopOrders;
        }

        public void setShopOrders(int shopOrders) {
            this.shopOrders = shopOrders;
        }

        /**
         * Flat record of the shop profile. Fields are declared both above and between the
         * accessors, which Java allows because declaration order inside a class does not limit
         * access from methods. No accessor validates, trims or converts its value.
         */
        public static class ShopInfoBean {

            /**
             * seq and isShopForbidden are ints, so isShopForbidden is compared as a number rather
             * than tested as true or false, and reads 0 when unset.
             */
            private int seq;
            private int isShopForbidden;
            private String systemCode;
            private String teamId;
            private String departId;
            private String userId;
            private String userType;
            private String userName;
            private String mobile;
            private String pwd;
            /**
             * Held as a String, so any numeric use needs parsing first; Integer.parseInt("3")
             * gives 3, while null or non-digit text throws.
             */
            private String loginCount;
            private String lastIp;
            /**
             * Time values here are Strings, while passTime further down is a long; this class
             * never converts between the two forms.
             */
            private String registTime;
            private String lastLoginTime;
            private String bankNumber;
            private String comeFrom;
            private String shopType;
            private String managerType;
            private String keyword;
            /**
             * Its accessors are named getBPopulor and setBPopulor, with a capital B after get and
             * set.
             */
            private String bPopulor;
            private String stage;
            private String adressCode;
            private String adressDetail;
            private String url;
            private String shopHeadImgPath;
            private String identityImgPath;
            private String licenseImgPath;
            private String jpushId;
            private String importTime;
            private String province;
            private String city;
            private String area;
            private String street;
            private String community;
            /**
             * Location is held three ways: the lng/lat pair, the tlat/tlng pair and the loc
             * object. Setting one never updates the others, and an unset double reads 0.0.
             */
            private double lng;
            private double lat;
            private double tlat;
            private double tlng;
            private String detail;
            private String legalPerson;
            /**
             * Null until setLoc is called, so reading coordinates needs a null check on loc and
             * again on its list.
             */
            private LocBean loc;
            /**
             * Held as one String, not as the GoodsList type declared in the same package.
             */
            private String goodsList;
            private String dealName;
            /**
             * Primitive int that reads 0 until set.
             */
            private int dealGroupId;
            private String icbcAccountNumber;
            private String businessTime;
            private String deliverType;
            private String businessHourTypes;
            private String shopName;
            private String qrCodeImgPath;
            private String serverFanWei;
            private String serverTime;
            private String zhiZhaoNo;
            private String shenFengNo;
            private String passstateYn;
            private String mark;
            private String weiXinNumber;
            private String rmMobile;
            private String experience;
            private String agentYN;
            private String agentArea;
            private String smallFanWei;
            private String keFu;
            private String dhKeFu;
            private String sex;
            private String agentGrade;
            private String postNumber;

            /**
             * Primitive int, 0 until set.
             */
            private int pvQuantity;

            /**
             * p1Code, p2Code, p3Code and parentCode are independent Strings; nothing here links or
             * checks one against another.
             */
            private String p1Code;
            private String p2Code;
            private String p3Code;
            private String parentCode;
            /**
             * The only long field, so it can hold values above Integer.MAX_VALUE (2147483647) that
             * the int fields cannot.
             */
            private long passTime;
            private String sentYn;
            private String yuYn;
            private String display;

            /**
             * freight is an int while lowestPrice is a String. Comparing them means parsing
             * lowestPrice first: Double.parseDouble("12.5") gives 12.5, and a null lowestPrice
             * throws NullPointerException.
             */
            private int freight;
            private String lowestPrice;

            private String company;
            private String telephone;
            private String contactPersion;
            private String contactPhone;

            private String scope;

            private String approvalStatus;
            private String dbName;
            private String checkUser;

            private String discountName;//优惠
            /**
             * offerName and checkEmail are plain Strings with no format check on set.
             */
            private String offerName;
            private String checkEmail;

            /**
             * Declared before the limitAmount field it returns; Java resolves the field whatever
             * the declaration order.
             */
            public int getLimitAmount() {
                return limitAmount;
            }

            public void setLimitAmount(int limitAmount) {
                this.limitAmount = limitAmount;
            }

            /**
             * Primitive int, 0 until setLimitAmount is called.
             */
            private int limitAmount;

            public String getApprovalStatus() {
                return approvalStatus;
            }

            public void setApprovalStatus(String approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public String getScope() {
                return scope;
            }

            public void setScope(String scope) {
                this.scope = scope;
            }

            /**
             * The property keeps the spelling contactPersion in both the field and its accessors,
             * so callers must use that exact name.
             */
            public String getContactPersion() {
                return contactPersion;
            }

            public void setContactPersion(String contactPersion) {
                this.contactPersion = contactPersion;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public int getFreight() {
                return freight;
            }

            public void setFreight(int freight) {
                this.freight = freight;
            }

            public String getLowestPrice() {
                return lowestPrice;
            }

            public void setLowestPrice(String lowestPrice) {
                this.lowestPrice = lowestPrice;
            }

            /**
             * Returns the stored double as is; 0.0 means either never set or set to zero.
             */
            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getSentYn() {
                return sentYn;
            }

            public void setSentYn(String sentYn) {
                this.sentYn = sentYn;
            }

            public String getYuYn() {
                return yuYn;
            }

            public void setYuYn(String yuYn) {
                this.yuYn = yuYn;
            }

            /**
             * Returns the long as stored; no unit conversion is applied.
             */
            public long getPassTime() {
                return passTime;
            }

            public void setPassTime(long passTime) {
                this.passTime = passTime;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public String getP3Code() {
                return p3Code;
            }

            public void setP3Code(String p3Code) {
                this.p3Code = p3Code;
            }

            public String getP2Code() {
                return p2Code;
            }

            public void setP2Code(String p2Code) {
                this.p2Code = p2Code;
            }

            public String getP1Code() {
                return p1Code;
            }

            public void setP1Code(String p1Code) {
                this.p1Code = p1Code;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            /**
             * Returns the raw int, not a boolean, so callers decide which numbers count as
             * forbidden.
             */
            public int getIsShopForbidden() {
                return isShopForbidden;
            }

            public void setIsShopForbidden(int isShopForbidden) {
                this.isShopForbidden = isShopForbidden;
            }

            public String getSystemCode() {
                return systemCode;
            }

            public void setSystemCode(String systemCode) {
                this.systemCode = systemCode;
            }

            public String getTeamId() {
                return teamId;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public String getDepartId() {
                return departId;
            }

            public void setDepartId(String departId) {
                this.departId = departId;
            }


            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public String getLoginCount() {
                return loginCount;
            }

            public void setLoginCount(String loginCount) {
                this.loginCount = loginCount;
            }

            public String getLastIp() {
                return lastIp;
            }

            public void setLastIp(String lastIp) {
                this.lastIp = lastIp;
            }

            public String getRegistTime() {
                return registTime;
            }

            public void setRegistTime(String registTime) {
                this.registTime = registTime;
            }

            public String getLastLoginTime() {
                return lastLoginTime;
            }

            public void setLastLoginTime(String lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public String getCheckEmail() {
                return checkEmail;
            }

            public void setCheckEmail(String checkEmail) {
                this.checkEmail = checkEmail;
            }


            public String getBankNumber() {
                return bankNumber;
            }

            public void setBankNumber(String bankNumber) {
                this.bankNumber = bankNumber;
            }

            /**
             * Reads qqNumber, whose field is declared below this accessor pair.
             */
            public String getQqNumber() {
                return qqNumber;
            }

            public void setQqNumber(String qqNumber) {
                this.qqNumber = qqNumber;
            }

            private String qqNumber;


            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getAdressCode() {
                return adressCode;
            }

            public void setAdressCode(String adressCode) {
                this.adressCode = adressCode;
            }

            public String getAdressDetail() {
                return adressDetail;
            }

            public void setAdressDetail(String adressDetail) {
                this.adressDetail = adressDetail;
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

            /**
             * Reads contact, whose field is declared near the end of the class.
             */
            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getServerFanWei() {
                return serverFanWei;
            }

            public void setServerFanWei(String serverFanWei) {
                this.serverFanWei = serverFanWei;
            }

            public String getServerTime() {
                return serverTime;
            }

            public void setServerTime(String serverTime) {
                this.serverTime = serverTime;
            }

            public String getZhiZhaoNo() {
                return zhiZhaoNo;
            }

            public void setZhiZhaoNo(String zhiZhaoNo) {
                this.zhiZhaoNo = zhiZhaoNo;
            }

            public String getShenFengNo() {
                return shenFengNo;
            }

            public void setShenFengNo(String shenFengNo) {
                this.shenFengNo = shenFengNo;
            }

            public String getPassstateYn() {
                return passstateYn;
            }

            public void setPassstateYn(String passstateYn) {
                this.passstateYn = passstateYn;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getWeiXinNumber() {
                return weiXinNumber;
            }

            public void setWeiXinNumber(String weiXinNumber) {
                this.weiXinNumber = weiXinNumber;
            }

            public String getRmMobile() {
                return rmMobile;
            }

            public void setRmMobile(String rmMobile) {
                this.rmMobile = rmMobile;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getComeFrom() {
                return comeFrom;
            }

            public void setComeFrom(String comeFrom) {
                this.comeFrom = comeFrom;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getExperience() {
                return experience;
            }

            public void setExperience(String experience) {
                this.experience = experience;
            }

            public String getAgentYN() {
                return agentYN;
            }

            public void setAgentYN(String agentYN) {
                this.agentYN = agentYN;
            }

            public String getAgentArea() {
                return agentArea;
            }

            public void setAgentArea(String agentArea) {
                this.agentArea = agentArea;
            }

            public String getSmallFanWei() {
                return smallFanWei;
            }

            public void setSmallFanWei(String smallFanWei) {
                this.smallFanWei = smallFanWei;
            }

            public String getKeFu() {
                return keFu;
            }

            public void setKeFu(String keFu) {
                this.keFu = keFu;
            }

            public String getDhKeFu() {
                return dhKeFu;
            }

            public void setDhKeFu(String dhKeFu) {
                this.dhKeFu = dhKeFu;
            }

            public String getJpushId() {
                return jpushId;
            }

            public void setJpushId(String jpushId) {
                this.jpushId = jpushId;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAgentGrade() {
                return agentGrade;
            }

            public void setAgentGrade(String agentGrade) {
                this.agentGrade = agentGrade;
            }

            public String getPostNumber() {
                return postNumber;
            }

            public void setPostNumber(String postNumber) {
                this.postNumber = postNumber;
            }

            /**
             * bankType and corpInfo are declared after their accessors, next to each other further
             * down.
             */
            public String getBankType() {
                return bankType;
            }

            public void setBankType(String bankType) {
                this.bankType = bankType;
            }

            public String getStage() {
                return stage;
            }

            public void setStage(String stage) {
                this.stage = stage;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getCorpInfo() {
                return corpInfo;
            }

            public void setCorpInfo(String corpInfo) {
                this.corpInfo = corpInfo;
            }

            private String bankType;
            private String corpInfo;

            public int getPvQuantity() {
                return pvQuantity;
            }

            public void setPvQuantity(int pvQuantity) {
                this.pvQuantity = pvQuantity;
            }

            public String getDisplay() {
                return display;
            }

            public void setDisplay(String display) {
                this.display = display;
            }



            public String getDbName() {
                return dbName;
            }

            public void setDbName(String dbName) {
                this.dbName = dbName;
            }

            public String getCheckUser() {
                return checkUser;
            }

            public void setCheckUser(String checkUser) {
                this.checkUser = checkUser;
            }

            /**
             * tlat and tlng are kept apart from lat and lng; writing one pair leaves the other
             * unchanged.
             */
            public double getTlat() {
                return tlat;
            }

            public void setTlat(double tlat) {
                this.tlat = tlat;
            }

            public double getTlng() {
                return tlng;
            }

            public void setTlng(double tlng) {
                this.tlng = tlng;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getLegalPerson() {
                return legalPerson;
            }

            public void setLegalPerson(String legalPerson) {
                this.legalPerson = legalPerson;
            }

            public String getManagerType() {
                return managerType;
            }

            public void setManagerType(String managerType) {
                this.managerType = managerType;
            }

            public String getDiscountName() {
                return discountName;
            }

            public void setDiscountName(String discountName) {
                this.discountName = discountName;
            }

            public String getOfferName() {
                return offerName;
            }

            public void setOfferName(String offerName) {
                this.offerName = offerName;
            }

            public LocBean getLoc() {
                return loc;
            }

            /**
             * Stores the LocBean reference itself, so later edits to it by the caller show up
             * here.
             */
            public void setLoc(LocBean loc) {
                this.loc = loc;
            }

            public String getShopHeadImgPath() {
                return shopHeadImgPath;
            }

            public void setShopHeadImgPath(String shopHeadImgPath) {
                this.shopHeadImgPath = shopHeadImgPath;
            }

            public String getIdentityImgPath() {
                return identityImgPath;
            }

            public void setIdentityImgPath(String identityImgPath) {
                this.identityImgPath = identityImgPath;
            }

            /**
             * Reads otherImgPath, which is declared later, beside state and contact.
             */
            public String getOtherImgPath() {
                return otherImgPath;
            }

            public void setOtherImgPath(String otherImgPath) {
                this.otherImgPath = otherImgPath;
            }

            public String getLicenseImgPath() {
                return licenseImgPath;
            }

            public void setLicenseImgPath(String licenseImgPath) {
                this.licenseImgPath = licenseImgPath;
            }

            /**
             * Returns the int goodsCount, which reads 0 until set.
             */
            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public String getImportTime() {
                return importTime;
            }

            public void setImportTime(String importTime) {
                this.importTime = importTime;
            }

            /**
             * Returns the String state, which stays null until setState is called.
             */
            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }



            public String getQrCodeImgPath() {
                return qrCodeImgPath;
            }

            public void setQrCodeImgPath(String qrCodeImgPath) {
                this.qrCodeImgPath = qrCodeImgPath;
            }

            private String otherImgPath;
            private String state;

            /**
             * contact is declared after its accessors; it is a String and starts as null.
             */
            private String contact;

            /**
             * 商品总数量
             */
            private int goodsCount;

            private String announcement;	//公告

            public String getIcbcAccountNumber() {
                return icbcAccountNumber;
            }

            public void setIcbcAccountNumber(String icbcAccountNumber) {
                this.icbcAccountNumber = icbcAccountNumber;
            }

            public String getBusinessTime() {
                return businessTime;
            }

            public void setBusinessTime(String businessTime) {
                this.businessTime = businessTime;
            }

            public String getDeliverType() {
                return deliverType;
            }

            public void setDeliverType(String deliverType) {
                this.deliverType = deliverType;
            }

            public String getBusinessHourTypes() {
                return businessHourTypes;
            }

            public void setBusinessHourTypes(String businessHourTypes) {
                this.businessHourTypes = businessHourTypes;
            }

            public String getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(String goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * Returns bPopulor under the accessor name with an upper-case B.
             */
            public String getBPopulor() {
                return bPopulor;
            }

            public void setBPopulor(String bPopulor) {
                this.bPopulor = bPopulor;
            }

            public String getAnnouncement() {
                return announcement;
            }

            public void setAnnouncement(String announcement) {
                this.announcement = announcement;
            }

            /**
             * Primitive int, so an unset dealGroupId reads 0.
             */
            public int getDealGroupId() {
                return dealGroupId;
            }

            public void setDealGroupId(int dealGroupId) {
                this.dealGroupId = dealGroupId;
            }

            public String getDealName() {
                return dealName;
            }

            public void setDealName(String dealName) {
                this.dealName = dealName;
            }

            /**
             * Static nested holder for a typed coordinate list. type is a free String, and nothing
             * checks the list's length or order against it.
             */
            public static class LocBean {

                private String type;
                /**
                 * Boxed Doubles: unboxing a null element into a double throws
                 * NullPointerException, and calling get(1) on a list with fewer than two elements
                 * throws IndexOutOfBoundsException.
                 */
                private List<Double> coordinates;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public List<Double> getCoordinates() {
                    return coordinates;
                }

                /**
                 * Keeps the caller's list reference, so adding to or clearing that list later
                 * changes what getCoordinates returns.
                 */
                public void setCoordinates(List<Double> coordinates) {
                    this.coordinates = coordinates;
                }
            }
        }
    }
}
