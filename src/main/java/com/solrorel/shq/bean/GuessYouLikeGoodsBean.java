/*
 * Models a goods recommendation response: a status code and message, an untyped equipment value,
 * and a list of entries. Each entry pairs one goods record with one shop record and a monthly
 * sales count. The shop record nests a location holder with a type string and a list of
 * coordinates. Every class here only stores and returns fields, with no validation, copying or
 * cross-field updates. Keeping related fields consistent is left to whoever fills them.
 */
package com.solrorel.shq.bean;

import java.util.List;

public class GuessYouLikeGoodsBean {

    /**
     * A primitive int, so a response without a code reads 0, the same as a deliberate 0.
     */
    private int code;
    private String message;
    /**
     * Untyped: it accepts any object or null, so callers must check its type before casting.
     */
    private Object equipmentData;
    /**
     * Stays null until setData is called, so code that loops over getData() needs a null check
     * first.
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
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built without an outer response; HomePageTypeBean keeps
     * lists of this type as GuessYouLikeGoodsBean.DataBean.
     */
    public static class DataBean {

        /**
         * goods and shop are separate holders, and setting one never changes the other; GoodsBean
         * also has its own untyped shop slot that is not linked to this field.
         */
        private GoodsBean goods;
        private ShopBean shop;
        /**
         * Kept on the entry apart from GoodsBean.sales, so the two counts may differ.
         */
        private int monthSales;

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public int getMonthSales() {
            return monthSales;
        }

        public void setMonthSales(int monthSales) {
            this.monthSales = monthSales;
        }

        /**
         * Goods record with ids, names, prices, counts and times; when not set, its numeric fields
         * read 0 and its object fields read null.
         */
        public static class GoodsBean {

            private String goodsName;
            /**
             * goodsPrice and buyingPrice are doubles, so a margin computed from them carries
             * floating-point rounding; for example, 1.1 - 1.0 gives 0.10000000000000009.
             */
            private double goodsPrice;
            private int categoryId;
            private String categoryName;
            private int genreId;
            private int state;
            /**
             * uploadTime and updateTime are plain long numbers, and nothing here keeps updateTime
             * at or after uploadTime.
             */
            private long uploadTime;
            /**
             * An int here, while ArrearageBean.DataBean keeps its seq as a String, so the two
             * cannot be compared without a conversion.
             */
            private int seq;
            private int hits;
            private int sales;
            /**
             * stock and sales are independent ints with no bound check, so either can hold a
             * negative value if set that way.
             */
            private int stock;
            private String goodsCode;
            /**
             * customTypeId is a String while categoryId, genreId, thirdId and forthId are ints, so
             * textual and numeric ids are mixed in one record.
             */
            private String customTypeId;
            private String customTypeName;
            private int sort;
            private int thirdId;
            private int forthId;
            private double buyingPrice;
            private String unit;
            private long updateTime;
            /**
             * Untyped: the field may hold a number, text or null, so readers must test its runtime
             * type before use.
             */
            private Object distance;
            private String goodsImg;
            /**
             * A String id, so compare it with equals and not ==, because two equal ids can be
             * distinct String objects.
             */
            private String goodsId;
            /**
             * Untyped and separate from DataBean.shop, which has the typed ShopBean; reading one
             * tells nothing about the other.
             */
            private Object shop;
            /**
             * A wildcard list, so elements read back only as Object, and nothing but null can be
             * added through this reference.
             */
            private List<?> propertyStandards;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public int getGenreId() {
                return genreId;
            }

            public void setGenreId(int genreId) {
                this.genreId = genreId;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public long getUploadTime() {
                return uploadTime;
            }

            public void setUploadTime(long uploadTime) {
                this.uploadTime = uploadTime;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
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

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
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

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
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

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public Object getDistance() {
                return distance;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public Object getShop() {
                return shop;
            }

            public void setShop(Object shop) {
                this.shop = shop;
            }

            /**
             * Returns the stored list itself, not a copy, so changes through the result show in
             * this bean.
             */
            public List<?> getPropertyStandards() {
                return propertyStandards;
            }

            public void setPropertyStandards(List<?> propertyStandards) {
                this.propertyStandards = propertyStandards;
            }
        }

        /**
         * Shop record with address parts, contact numbers, image paths, counts and a location;
         * many of its fields are declared Object and accept any value.
         */
        public static class ShopBean {

            private String adressDetail;
            private String area;
            private String street;
            /**
             * community and contact are untyped, like several fields below; a cast to an expected
             * type throws ClassCastException if some other type was stored.
             */
            private Object community;
            private Object contact;
            /**
             * Held as text and not parsed here, unlike passTime, which is a long.
             */
            private String serverTime;
            private Object zhiZhaoNo;
            private Object mark;
            private Object weiXinNumber;
            private String rmMobile;
            private String keyword;
            private Object detail;
            private String managerType;
            private String parentCode;
            private long passTime;
            private Object sentYn;
            private Object yuYn;
            private int pvQuantity;
            private String shopName;
            private String province;
            private String city;
            private String telephone;
            /**
             * freight and limitAmount are ints, so fractional amounts cannot be stored in them,
             * while lowestPrice is untyped.
             */
            private int freight;
            private Object lowestPrice;
            /**
             * lat and lng read 0.0 when unset, which is a real coordinate, so an unset position
             * cannot be told from one at 0,0.
             */
            private double lat;
            private double lng;
            private Object scope;
            private Object contactPersion;
            private Object businessTime;
            private String deliverType;
            private Object businessHourTypes;
            private Object goodsList;
            private String announcement;
            private int dealGroupId;
            private String dealName;
            /**
             * loc carries its own coordinates, and nothing links it to lat and lng, so the two can
             * disagree.
             */
            private LocBean loc;
            /**
             * These image paths and qrCodeImgPath are Strings stored as given, while imgUrl below
             * is untyped.
             */
            private String shopHeadImgPath;
            private String identityImgPath;
            private String otherImgPath;
            private String licenseImgPath;
            private int goodsCount;
            private Object discountName;
            private Object offerName;
            private Object importTime;
            private Object state;
            private int limitAmount;
            private String qrCodeImgPath;
            /**
             * Untyped like GoodsBean.distance, and the two fields are not linked.
             */
            private Object distance;
            private Object imgUrl;
            private Object userName;
            /**
             * An int with no range check here.
             */
            private int eva;
            private Object shopMonthSales;
            private Object shopOrders;
            private Object att;
            private Object bpopulor;
            private int seq;
            /**
             * An int rather than a boolean, so the setter accepts any int value and does not
             * restrict it to 0 or 1.
             */
            private int isShopForbidden;
            /**
             * mobile, rmMobile and telephone are three separate Strings, and setting one leaves
             * the others unchanged.
             */
            private String mobile;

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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public Object getMark() {
                return mark;
            }

            public void setMark(Object mark) {
                this.mark = mark;
            }

            public Object getWeiXinNumber() {
                return weiXinNumber;
            }

            public void setWeiXinNumber(Object weiXinNumber) {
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

            public int getPvQuantity() {
                return pvQuantity;
            }

            public void setPvQuantity(int pvQuantity) {
                this.pvQuantity = pvQuantity;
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

            public Object getScope() {
                return scope;
            }

            public void setScope(Object scope) {
                this.scope = scope;
            }

            public Object getContactPersion() {
                return contactPersion;
            }

            public void setContactPersion(Object contactPersion) {
                this.contactPersion = contactPersion;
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

            public String getAnnouncement() {
                return announcement;
            }

            public void setAnnouncement(String announcement) {
                this.announcement = announcement;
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

            /**
             * Returns the stored LocBean, or null if none was set, so callers need a null check
             * before calling getCoordinates.
             */
            public LocBean getLoc() {
                return loc;
            }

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

            public int getLimitAmount() {
                return limitAmount;
            }

            public void setLimitAmount(int limitAmount) {
                this.limitAmount = limitAmount;
            }

            public String getQrCodeImgPath() {
                return qrCodeImgPath;
            }

            public void setQrCodeImgPath(String qrCodeImgPath) {
                this.qrCodeImgPath = qrCodeImgPath;
            }

            public Object getDistance() {
                return distance;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public Object getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(Object imgUrl) {
                this.imgUrl = imgUrl;
            }

            public Object getUserName() {
                return userName;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }

            public int getEva() {
                return eva;
            }

            public void setEva(int eva) {
                this.eva = eva;
            }

            public Object getShopMonthSales() {
                return shopMonthSales;
            }

            public void setShopMonthSales(Object shopMonthSales) {
                this.shopMonthSales = shopMonthSales;
            }

            public Object getShopOrders() {
                return shopOrders;
            }

            public void setShopOrders(Object shopOrders) {
                this.shopOrders = shopOrders;
            }

            public Object getAtt() {
                return att;
            }

            public void setAtt(Object att) {
                this.att = att;
            }

            public Object getBpopulor() {
                return bpopulor;
            }

            public void setBpopulor(Object bpopulor) {
                this.bpopulor = bpopulor;
            }

            /**
             * Location holder made of a type string and a list of Double values; it is static, so
             * it can be built without a ShopBean.
             */
            public static class LocBean {

                private String type;
                /**
                 * Boxed Doubles, so an element may be null, and unboxing a null element into a
                 * double throws NullPointerException; the list's length and order are not checked
                 * here.
                 */
                private List<Double> coordinates;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Returns the stored list itself, so edits through it change this LocBean.
                 */
                public List<Double> getCoordinates() {
                    return coordinates;
                }

                public void setCoordinates(List<Double> coordinates) {
                    this.coordinates = coordinates;
                }
            }
        }
    }
}
