/*
 * Maps a JSON reply into plain Java objects: a top-level status code and message, an untyped
 * equipmentData value, and a list of goods records. Each goods record nests an id object, a
 * location, a shop with its own location, and a list of image records, all declared as static
 * nested classes so each can be built on its own through its implicit no-argument constructor.
 * Nothing here computes a value: Gson fills the fields by reflection, and the getters and setters
 * only pass values through, handing back the very list and object references they hold. Gson
 * matches JSON keys to field names, so renaming a field changes which key it reads, while renaming
 * a getter or setter changes nothing in parsing.
 */
package com.solrorel.shq.bean.departmentstore;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of the reply. A field whose key is missing keeps its Java default: code stays 0, while
 * message, equipmentData and data stay null. Callers must therefore null-check data before
 * iterating, even when code has been set.
 */
public class NearTheGoodsBean {

    /**
     * Read as an int, so a JSON value with a fraction such as 1.5, or one outside the int range
     * such as 3000000000, makes Gson throw and fail the whole parse instead of truncating or
     * wrapping.
     */
    private int code;
    private String message;
    /**
     * Declared as Object, so Gson keeps whatever arrives in its generic form: null, String,
     * Boolean, Double for any number, a List for an array or a Map for an object. A JSON 5 comes
     * back as Double 5.0, so casting it to Integer throws ClassCastException.
     */
    private Object equipmentData;
    /**
     * Gson reads the element type from this generic field declaration, so each array element
     * becomes a DataBean. An absent key leaves null here rather than an empty list.
     */
    private List<DataBean> data;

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

    public Object getEquipmentData() {
        return equipmentData;
    }

    public void setEquipmentData(Object equipmentData) {
        this.equipmentData = equipmentData;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing elements through it changes
     * what every other holder of this bean sees.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods record. Its fields cover identity, text, pricing, stock and sales counts, category
     * ids, a location, the owning shop and its images. The class enforces no relation among them;
     * for example, promotionPrice is never compared with goodsPrice and stock is never checked
     * against sales.
     */
    public static class DataBean {

        /**
         * The leading underscore lets the field name match the JSON key _id directly. The getter
         * get_id keeps the same spelling, but Gson does not call it, so only the field name
         * matters for parsing.
         */
        private IdBean _id;
        private String goodsCode;
        private String goodsName;
        private String description;
        /**
         * Held as a long so values above the int limit of 2147483647 still fit; the class fixes no
         * unit or origin for it.
         */
        private long uploadTime;
        private String keywords;
        private String sku;
        private String spec;
        /**
         * Both sales and stock default to 0 when their key is missing or holds null, because Gson
         * leaves a primitive field untouched on null. A 0 here therefore cannot tell an absent
         * value from a real zero.
         */
        private int sales;
        private int stock;
        /**
         * Prices are binary doubles, so a JSON 0.1 is stored as the nearest double. Adding 0.1 and
         * 0.2 gives 0.30000000000000004, which shows up if a caller totals or compares prices
         * without rounding.
         */
        private double goodsPrice;
        private double promotionPrice;
        private double buyingPrice;
        private String unit;
        private int seq;
        private String customTypeId;
        private String customTypeName;
        /**
         * An int here, while the shop's field of the same name is an untyped Object; code moving a
         * value between the two must convert it.
         */
        private int state;
        private int sort;
        /**
         * categoryId, genreId, thirdId and forthId are four separate int ids. A missing key at any
         * level gives 0 for that level only; the others are unaffected.
         */
        private int categoryId;
        private int genreId;
        private int thirdId;
        private int forthId;
        /**
         * A string id kept apart from the structured _id object; nothing in this class keeps the
         * two in step.
         */
        private String goodsId;
        private String advertisingWords;
        private String categoryName;
        private long updateTime;
        private int quality;
        /**
         * Typed LocBean, which is a separate class from the shop's LocBeanX even though both carry
         * the same two fields.
         */
        private LocBean loc;
        /**
         * Taken straight from the reply; no code here derives it from loc or from the shop
         * coordinates, so its unit and reference point are whatever the sender used.
         */
        private double distance;
        private String goodsImg;
        /**
         * A full shop object nested in each goods record. Gson builds a new object for every JSON
         * object, so two records from the same shop hold two distinct ShopBean instances that
         * compare unequal by reference.
         */
        private ShopBean shop;
        private String _class;
        private int hits;
        private String customTypeIdTwo;
        private String orderSku;
        private String thumbnail;
        /**
         * A wildcard list, so Gson keeps each element in generic form: a Map for an object, Double
         * for a number, String for text. Callers must check each element's type before casting.
         */
        private List<?> propertyStandards;
        /**
         * Each element is parsed into a ListGoodsImgBean; an absent key leaves null, not an empty
         * list.
         */
        private List<ListGoodsImgBean> listGoodsImg;

        public IdBean get_id() {
            return _id;
        }

        public void set_id(IdBean _id) {
            this._id = _id;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(long uploadTime) {
            this.uploadTime = uploadTime;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public double getBuyingPrice() {
            return buyingPrice;
        }

        public void setBuyingPrice(double buyingPrice) {
            this.buyingPrice = buyingPrice;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getCustomTypeId() {
            return customTypeId;
        }

        public void setCustomTypeId(String customTypeId) {
            this.customTypeId = customTypeId;
        }

        public String getCustomTypeName() {
            return customTypeName;
        }

        public void setCustomTypeName(String customTypeName) {
            this.customTypeName = customTypeName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getGenreId() {
            return genreId;
        }

        public void setGenreId(int genreId) {
            this.genreId = genreId;
        }

        public int getThirdId() {
            return thirdId;
        }

        public void setThirdId(int thirdId) {
            this.thirdId = thirdId;
        }

        public int getForthId() {
            return forthId;
        }

        public void setForthId(int forthId) {
            this.forthId = forthId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getAdvertisingWords() {
            return advertisingWords;
        }

        public void setAdvertisingWords(String advertisingWords) {
            this.advertisingWords = advertisingWords;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public LocBean getLoc() {
            return loc;
        }

        public void setLoc(LocBean loc) {
            this.loc = loc;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public String get_class() {
            return _class;
        }

        public void set_class(String _class) {
            this._class = _class;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public String getCustomTypeIdTwo() {
            return customTypeIdTwo;
        }

        public void setCustomTypeIdTwo(String customTypeIdTwo) {
            this.customTypeIdTwo = customTypeIdTwo;
        }

        public String getOrderSku() {
            return orderSku;
        }

        public void setOrderSku(String orderSku) {
            this.orderSku = orderSku;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public List<?> getPropertyStandards() {
            return propertyStandards;
        }

        public void setPropertyStandards(List<?> propertyStandards) {
            this.propertyStandards = propertyStandards;
        }

        public List<ListGoodsImgBean> getListGoodsImg() {
            return listGoodsImg;
        }

        public void setListGoodsImg(List<ListGoodsImgBean> listGoodsImg) {
            this.listGoodsImg = listGoodsImg;
        }

        /**
         * Field-by-field mapping of the object under the _id key. Gson matches by key name, so the
         * order of fields here need not follow the JSON.
         */
        public static class IdBean {

            private int inc;
            /**
             * date and time are longs while timeSecond and timestamp are ints; a value above
             * 2147483647 in one of the int fields makes parsing throw rather than wrap around.
             */
            private long date;
            private long time;
            private int timeSecond;
            private int machine;
            private int timestamp;
            /**
             * Binds the JSON key new to newX. Without this annotation Gson would look for a key
             * named newX, leave the field false and silently drop the real value.
             */
            @SerializedName("new")
            private boolean newX;

            public int getInc() {
                return inc;
            }

            public void setInc(int inc) {
                this.inc = inc;
            }

            public int getTimeSecond() {
                return timeSecond;
            }

            public void setTimeSecond(int timeSecond) {
                this.timeSecond = timeSecond;
            }

            public int getMachine() {
                return machine;
            }

            public void setMachine(int machine) {
                this.machine = machine;
            }

            public long getDate() {
                return date;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }

            public boolean isNewX() {
                return newX;
            }

            public void setNewX(boolean newX) {
                this.newX = newX;
            }
        }

        /**
         * A type label plus a list of doubles. The code fixes neither the length nor the axis
         * order of coordinates, so any index access must match what the sender actually provides.
         */
        public static class LocBean {

            private String type;
            /**
             * Elements are boxed Double; a JSON null inside the array becomes a null element, and
             * unboxing it to double throws NullPointerException.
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

            public void setCoordinates(List<Double> coordinates) {
                this.coordinates = coordinates;
            }
        }

        /**
         * Shop record nested in each goods record. Many fields are Object and keep Gson's generic
         * values, so they need instanceof checks before use. The String, int, long and double
         * fields get typed values instead, and an incompatible JSON value, such as an object where
         * a String is declared, makes the whole parse fail.
         */
        public static class ShopBean {

            private String userId;
            private Object userName;
            private Object passstateYn;
            /**
             * A long, unlike the untyped time-like fields further down such as registTime and
             * importTime, which may arrive as Double or String.
             */
            private long passTime;
            private Object sentYn;
            private Object yuYn;
            /**
             * Spelled adressCode, and Gson binds by the field name, so the JSON key must carry the
             * same spelling or the field stays null.
             */
            private String adressCode;
            private String adressDetail;
            /**
             * p2Code, p1Code, p3Code and parentCode are stored independently; the class relates
             * them neither to each other nor to adressCode.
             */
            private String p2Code;
            private String p1Code;
            private String p3Code;
            private String parentCode;
            private String managerType;
            private Object display;
            private Object agentYN;
            private Object discountName;
            private Object agentArea;
            private Object comeFrom;
            private Object shopType;

            /**
             * seq is a plain int and defaults to 0 when the key is missing.
             */
            private int seq;
            /**
             * An int, not a boolean: a JSON true or false here makes Gson throw, while 0, 1 or any
             * other integer is kept exactly as sent.
             */
            private int isShopForbidden;

            private Object systemCode;
            private Object teamId;
            private Object departId;
            /**
             * Declared String, so a JSON number here is still accepted and kept as its text; a
             * JSON 12 becomes the string "12".
             */
            private String mobile;

            private Object company;
            private Object pwd;

            private Object loginCount;
            private Object lastIp;
            private Object registTime;
            private Object lastLoginTime;
            private Object checkEmail;
            private Object bankNumber;

            private Object qqNumber;
            private Object userType;

            private Object agentGrade;
            private Object postNumber;
            private Object bankType;
            private Object stage;
            private Object url;
            private Object corpInfo;
            /**
             * A plain string taken from the reply; nothing in this class reads it.
             */
            private String dbName;
            private Object checkUser;
            /**
             * tlat and tlng form a coordinate pair next to lat and lng below and next to the
             * LocBeanX in loc; the class keeps all three apart and never reconciles them.
             */
            private double tlat;
            private double tlng;

            private Object detail;
            private String shopName;
            private String province;
            private String city;
            private String telephone;
            /**
             * A double that defaults to 0.0 when missing, so a missing value reads the same as a
             * zero freight.
             */
            private double freight;
            /**
             * Unlike freight and limitAmount, this is untyped, so a numeric value arrives as
             * Double and a quoted one as String; code comparing it with a price must handle both
             * forms and null.
             */
            private Object lowestPrice;
            private double lat;
            private double lng;

            private Object icbcAccountNumber;
            private Object businessTime;
            private String deliverType;

            private Object businessHourTypes;
            private Object goodsList;
            private Object bPopulor;
            private String announcement;
            private Object legalPerson;

            /**
             * An int that defaults to 0 when the key is missing, so 0 cannot be told apart from an
             * absent group.
             */
            private int dealGroupId;
            private String dealName;

            /**
             * The shop's own location, typed LocBeanX, separate from the goods record's LocBean.
             */
            private LocBeanX loc;
            private String shopHeadImgPath;
            private String identityImgPath;
            private String otherImgPath;
            private String licenseImgPath;
            /**
             * Read from the reply, not counted here; goodsList is an untyped Object, so nothing
             * ties this number to its size.
             */
            private int goodsCount;
            private Object offerName;
            private Object importTime;
            /**
             * Untyped, unlike the int state of DataBean; a JSON 1 arrives here as Double 1.0, so
             * comparing it with an int needs a conversion first.
             */
            private Object state;
            /**
             * A double that defaults to 0.0 when the key is missing; nothing in this class uses it
             * to limit any amount.
             */
            private double limitAmount;
            private String qrCodeImgPath;

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public int getIsShopForbidden() {
                return isShopForbidden;
            }

            public void setIsShopForbidden(int isShopForbidden) {
                this.isShopForbidden = isShopForbidden;
            }

            public Object getSystemCode() {
                return systemCode;
            }

            public void setSystemCode(Object systemCode) {
                this.systemCode = systemCode;
            }

            public Object getTeamId() {
                return teamId;
            }

            public void setTeamId(Object teamId) {
                this.teamId = teamId;
            }

            public Object getDepartId() {
                return departId;
            }

            public void setDepartId(Object departId) {
                this.departId = departId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public Object getCompany() {
                return company;
            }

            public void setCompany(Object company) {
                this.company = company;
            }

            public Object getPwd() {
                return pwd;
            }

            public void setPwd(Object pwd) {
                this.pwd = pwd;
            }

            public Object getLoginCount() {
                return loginCount;
            }

            public void setLoginCount(Object loginCount) {
                this.loginCount = loginCount;
            }

            public Object getLastIp() {
                return lastIp;
            }

            public void setLastIp(Object lastIp) {
                this.lastIp = lastIp;
            }

            public Object getRegistTime() {
                return registTime;
            }

            public void setRegistTime(Object registTime) {
                this.registTime = registTime;
            }

            public Object getLastLoginTime() {
                return lastLoginTime;
            }

            public void setLastLoginTime(Object lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public Object getCheckEmail() {
                return checkEmail;
            }

            public void setCheckEmail(Object checkEmail) {
                this.checkEmail = checkEmail;
            }

            public Object getBankNumber() {
                return bankNumber;
            }

            public void setBankNumber(Object bankNumber) {
                this.bankNumber = bankNumber;
            }

            public Object getQqNumber() {
                return qqNumber;
            }

            public void setQqNumber(Object qqNumber) {
                this.qqNumber = qqNumber;
            }

            public Object getUserType() {
                return userType;
            }

            public void setUserType(Object userType) {
                this.userType = userType;
            }

            /**
             * Fields declared among the accessors are ordinary instance fields. Gson binds them by
             * name exactly like those at the top of the class, so their position has no effect.
             */
            private String keyword;
            private Object keFu;
            private Object zhiZhaoNo;

            private Object sex;

            private Object scope;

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


            /**
             * area and street are typed String while community is untyped, so community may hold a
             * String, Double, List, Map or null.
             */
            private String area;
            private String street;
            private Object community;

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

            public Object getCommunity() {
                return community;
            }

            public void setCommunity(Object community) {
                this.community = community;
            }

            /**
             * Untyped, so its value keeps Gson's generic form and must be checked with instanceof
             * before it is used.
             */
            private Object contact;

            public Object getContact() {
                return contact;
            }

            public void setContact(Object contact) {
                this.contact = contact;
            }


            /**
             * serverTime is kept as raw text; no code here parses it into a time value.
             */
            private String serverFanWei;
            private String serverTime;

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

            public Object getZhiZhaoNo() {
                return zhiZhaoNo;
            }

            public void setZhiZhaoNo(Object zhiZhaoNo) {
                this.zhiZhaoNo = zhiZhaoNo;
            }

            /**
             * Another untyped field declared between accessors; its position does not change how
             * Gson binds it.
             */
            private Object shenFengNo;

            public Object getShenFengNo() {
                return shenFengNo;
            }

            public void setShenFengNo(Object shenFengNo) {
                this.shenFengNo = shenFengNo;
            }

            public Object getPassstateYn() {
                return passstateYn;
            }

            public void setPassstateYn(Object passstateYn) {
                this.passstateYn = passstateYn;
            }

            /**
             * Untyped; whatever JSON value arrives under mark is kept as is.
             */
            private Object mark;

            public Object getMark() {
                return mark;
            }

            public void setMark(Object mark) {
                this.mark = mark;
            }

            /**
             * Untyped; a numeric value arrives as Double and a quoted one as String.
             */
            private Object weiXinNumber;

            public Object getWeiXinNumber() {
                return weiXinNumber;
            }

            public void setWeiXinNumber(Object weiXinNumber) {
                this.weiXinNumber = weiXinNumber;
            }

            /**
             * A String, so a JSON number here is kept as its text, just like mobile.
             */
            private String rmMobile;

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

            public Object getComeFrom() {
                return comeFrom;
            }

            public void setComeFrom(Object comeFrom) {
                this.comeFrom = comeFrom;
            }

            public Object getShopType() {
                return shopType;
            }

            public void setShopType(Object shopType) {
                this.shopType = shopType;
            }

            /**
             * Untyped; a missing key and a JSON null both leave it null.
             */
            private Object experience;

            public Object getExperience() {
                return experience;
            }

            public void setExperience(Object experience) {
                this.experience = experience;
            }

            public Object getAgentYN() {
                return agentYN;
            }

            public void setAgentYN(Object agentYN) {
                this.agentYN = agentYN;
            }

            public Object getAgentArea() {
                return agentArea;
            }

            public void setAgentArea(Object agentArea) {
                this.agentArea = agentArea;
            }

            /**
             * Plain string field, bound by name like the fields declared at the top of the class.
             */
            private String smallFanWei;

            public String getSmallFanWei() {
                return smallFanWei;
            }

            public void setSmallFanWei(String smallFanWei) {
                this.smallFanWei = smallFanWei;
            }

            public Object getKeFu() {
                return keFu;
            }

            public void setKeFu(Object keFu) {
                this.keFu = keFu;
            }

            /**
             * Untyped; kept in Gson's generic form.
             */
            private Object dhKeFu;

            public Object getDhKeFu() {
                return dhKeFu;
            }

            public void setDhKeFu(Object dhKeFu) {
                this.dhKeFu = dhKeFu;
            }

            /**
             * Untyped; a numeric value arrives as Double, which loses digits beyond about 15
             * significant figures if it is a long numeric id.
             */
            private Object jpushId;

            public Object getJpushId() {
                return jpushId;
            }

            public void setJpushId(Object jpushId) {
                this.jpushId = jpushId;
            }

            public Object getSex() {
                return sex;
            }

            public void setSex(Object sex) {
                this.sex = sex;
            }

            public Object getAgentGrade() {
                return agentGrade;
            }

            public void setAgentGrade(Object agentGrade) {
                this.agentGrade = agentGrade;
            }

            public Object getPostNumber() {
                return postNumber;
            }

            public void setPostNumber(Object postNumber) {
                this.postNumber = postNumber;
            }

            public Object getBankType() {
                return bankType;
            }

            public void setBankType(Object bankType) {
                this.bankType = bankType;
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

            public Object getCorpInfo() {
                return corpInfo;
            }

            public void setCorpInfo(Object corpInfo) {
                this.corpInfo = corpInfo;
            }

            public String getDbName() {
                return dbName;
            }

            public void setDbName(String dbName) {
                this.dbName = dbName;
            }

            public Object getCheckUser() {
                return checkUser;
            }

            public void setCheckUser(Object checkUser) {
                this.checkUser = checkUser;
            }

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

            public Object getDetail() {
                return detail;
            }

            public void setDetail(Object detail) {
                this.detail = detail;
            }

            public String getManagerType() {
                return managerType;
            }

            public void setManagerType(String managerType) {
                this.managerType = managerType;
            }

            public String getP3Code() {
                return p3Code;
            }

            public void setP3Code(String p3Code) {
                this.p3Code = p3Code;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public long getPassTime() {
                return passTime;
            }

            public void setPassTime(long passTime) {
                this.passTime = passTime;
            }

            public Object getSentYn() {
                return sentYn;
            }

            public void setSentYn(Object sentYn) {
                this.sentYn = sentYn;
            }

            public Object getYuYn() {
                return yuYn;
            }

            public void setYuYn(Object yuYn) {
                this.yuYn = yuYn;
            }

            public Object getDisplay() {
                return display;
            }

            public void setDisplay(Object display) {
                this.display = display;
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

            public double getFreight() {
                return freight;
            }

            public void setFreight(double freight) {
                this.freight = freight;
            }

            public Object getLowestPrice() {
                return lowestPrice;
            }

            public void setLowestPrice(Object lowestPrice) {
                this.lowestPrice = lowestPrice;
            }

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

            public Object getUserName() {
                return userName;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }

            public Object getScope() {
                return scope;
            }

            public void setScope(Object scope) {
                this.scope = scope;
            }

            /**
             * Spelled contactPersion, and Gson binds by this exact field name, so the JSON key
             * must match it.
             */
            private Object contactPersion;

            public Object getContactPersion() {
                return contactPersion;
            }

            public void setContactPersion(Object contactPersion) {
                this.contactPersion = contactPersion;
            }

            /**
             * Untyped, unlike mobile and telephone, which are Strings; a numeric phone value here
             * arrives as Double, not text.
             */
            private Object contactPhone;

            public Object getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(Object contactPhone) {
                this.contactPhone = contactPhone;
            }

            /**
             * Untyped; nothing here restricts it to a fixed set of values.
             */
            private Object approvalStatus;

            public Object getApprovalStatus() {
                return approvalStatus;
            }

            public void setApprovalStatus(Object approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public Object getIcbcAccountNumber() {
                return icbcAccountNumber;
            }

            public void setIcbcAccountNumber(Object icbcAccountNumber) {
                this.icbcAccountNumber = icbcAccountNumber;
            }

            public Object getBusinessTime() {
                return businessTime;
            }

            public void setBusinessTime(Object businessTime) {
                this.businessTime = businessTime;
            }

            public String getDeliverType() {
                return deliverType;
            }

            public void setDeliverType(String deliverType) {
                this.deliverType = deliverType;
            }

            public Object getBusinessHourTypes() {
                return businessHourTypes;
            }

            public void setBusinessHourTypes(Object businessHourTypes) {
                this.businessHourTypes = businessHourTypes;
            }

            public Object getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(Object goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * The getter capitalises the B, but Gson ignores getters and reads the field bPopulor,
             * so the JSON key must be spelled bPopulor.
             */
            public Object getBPopulor() {
                return bPopulor;
            }

            public void setBPopulor(Object bPopulor) {
                this.bPopulor = bPopulor;
            }

            public String getAnnouncement() {
                return announcement;
            }

            public void setAnnouncement(String announcement) {
                this.announcement = announcement;
            }

            public Object getLegalPerson() {
                return legalPerson;
            }

            public void setLegalPerson(Object legalPerson) {
                this.legalPerson = legalPerson;
            }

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

            public LocBeanX getLoc() {
                return loc;
            }

            public void setLoc(LocBeanX loc) {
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

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public Object getDiscountName() {
                return discountName;
            }

            public void setDiscountName(Object discountName) {
                this.discountName = discountName;
            }

            public Object getOfferName() {
                return offerName;
            }

            public void setOfferName(Object offerName) {
                this.offerName = offerName;
            }

            public Object getImportTime() {
                return importTime;
            }

            public void setImportTime(Object importTime) {
                this.importTime = importTime;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public double getLimitAmount() {
                return limitAmount;
            }

            public void setLimitAmount(double limitAmount) {
                this.limitAmount = limitAmount;
            }

            public String getQrCodeImgPath() {
                return qrCodeImgPath;
            }

            public void setQrCodeImgPath(String qrCodeImgPath) {
                this.qrCodeImgPath = qrCodeImgPath;
            }

            /**
             * Same two fields as LocBean but a separate class, so neither type can stand in for
             * the other; converting between them means copying type and coordinates by hand.
             */
            public static class LocBeanX {

                private String type;
                /**
                 * Boxed Doubles, so a null element unboxes with a NullPointerException, the same
                 * as in LocBean.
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

                public void setCoordinates(List<Double> coordinates) {
                    this.coordinates = coordinates;
                }
            }
        }

        /**
         * One image record for a goods entry. It carries its own goodsId and uploadTime, which
         * nothing here checks against the enclosing DataBean's values.
         */
        public static class ListGoodsImgBean {

            /**
             * Typed IdBeanX rather than IdBean, so the two id types cannot be assigned to each
             * other even though they hold the same fields.
             */
            private IdBeanX _id;
            private String goodsImgName;
            /**
             * Kept as given; no code here joins it with a base path or checks that it is
             * non-empty.
             */
            private String goodsImgPath;
            private String goodsId;
            private long uploadTime;

            public IdBeanX get_id() {
                return _id;
            }

            public void set_id(IdBeanX _id) {
                this._id = _id;
            }

            public String getGoodsImgName() {
                return goodsImgName;
            }

            public void setGoodsImgName(String goodsImgName) {
                this.goodsImgName = goodsImgName;
            }

            public String getGoodsImgPath() {
                return goodsImgPath;
            }

            public void setGoodsImgPath(String goodsImgPath) {
                this.goodsImgPath = goodsImgPath;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public long getUploadTime() {
                return uploadTime;
            }

            public void setUploadTime(long uploadTime) {
                this.uploadTime = uploadTime;
            }

            /**
             * Same fields as IdBean in a different declaration order; Gson matches by name, so the
             * order has no effect on parsing.
             */
            public static class IdBeanX {

                private int inc;
                private int timeSecond;
                private int machine;
                private long date;
                private long time;
                private int timestamp;
                /**
                 * Binds the JSON key new to newX, as in IdBean; dropping the annotation leaves the
                 * field false for every record.
                 */
                @SerializedName("new")
                private boolean newX;

                public int getInc() {
                    return inc;
                }

                public void setInc(int inc) {
                    this.inc = inc;
                }

                public int getTimeSecond() {
                    return timeSecond;
                }

                public void setTimeSecond(int timeSecond) {
                    this.timeSecond = timeSecond;
                }

                public int getMachine() {
                    return machine;
                }

                public void setMachine(int machine) {
                    this.machine = machine;
                }

                public long getDate() {
                    return date;
                }

                public void setDate(long date) {
                    this.date = date;
                }

                public long getTime() {
                    return time;
                }

                public void setTime(long time) {
                    this.time = time;
                }

                public int getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(int timestamp) {
                    this.timestamp = timestamp;
                }

                public boolean isNewX() {
                    return newX;
                }

                public void setNewX(boolean newX) {
                    this.newX = newX;
                }
            }
        }
    }
}
