/*
 * Models a shop's category tree as three levels of nested beans. A CustomTypes wrapper holds one
 * CustomTypeOne category, each category holds a list of ShopGoods, and each ShopGoods holds a list
 * of ListGoodsImg pictures. All three nested classes are non-static inner classes, so each is
 * created through an instance of the class around it, for example types.new CustomTypeOne() and
 * then category.new ShopGoods(). Every class implements Serializable, and an inner instance keeps
 * a hidden reference to its enclosing instance, so serializing a goods item also writes out the
 * category and wrapper it was created from. The toString methods chain down the tree, so printing
 * the wrapper prints every category field, goods item and image beneath it.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 商店里面的一级分类类别和二级样式
 */

public class CustomTypes implements Serializable {
    /**
     * The wrapper's only state. It is null until the one-argument constructor or setCustomTypeOne
     * sets it, and toString then prints it as null.
     */
    private CustomTypeOne customTypeOne;

    /**
     * Leaves customTypeOne null. A category must then be built as wrapper.new CustomTypeOne() and
     * attached with setCustomTypeOne.
     */
    public CustomTypes() {

    }

    @Override
    public String toString() {
        // Delegates to CustomTypeOne.toString, which prints goodsSet through List.toString and so
        // reaches every ShopGoods and image in it. The result therefore grows with the whole tree.
        return "CustomTypes{" +
                "customTypeOne=" + customTypeOne +
                '}';
    }

    public CustomTypeOne getCustomTypeOne() {
        // Returns the held category itself, so changes made to it show through this wrapper.
        return customTypeOne;
    }

    /**
     * Stores the reference as given and accepts null. The category may have been created from a
     * different CustomTypes instance, and its hidden outer reference then points there rather than
     * at this wrapper.
     */
    public void setCustomTypeOne(CustomTypeOne customTypeOne) {
        this.customTypeOne = customTypeOne;
    }

    /**
     * Keeps the passed category by reference, the same way setCustomTypeOne does.
     */
    public CustomTypes(CustomTypeOne customTypeOne) {

        this.customTypeOne = customTypeOne;
    }

    /**
     * One category node. As an inner class it needs an enclosing CustomTypes to exist, and that
     * enclosing instance is serialized along with it.
     */
    public  class CustomTypeOne implements Serializable {
        private String customTypeId;//一级分类ID
        private String customTypeName;//一级分类名字
        /**
         * Held as a long here, while ShopGoods.seq is a String, so the two cannot be compared
         * without converting one of them.
         */
        private long seq;
        /**
         * This class fixes no unit for the value and only stores and prints it.
         */
        private long createTime;
        private String parentId;
        private String code;
        /**
         * Goods in this category; may be null. The getter and setter pass the same List object in
         * and out, so edits made through either are visible here.
         */
        private List<ShopGoods> goodsSet;

        /**
         * 角标 (代表数字为数量)
         */
        private int bugNum;

        /**
         * Lists every field except bugNum, so two categories that differ only in their badge count
         * print the same.
         */
        @Override
        public String toString() {
            return "CustomTypeOne{" +
                    "customTypeId='" + customTypeId + '\'' +
                    ", customTypeName='" + customTypeName + '\'' +
                    ", seq=" + seq +
                    ", createTime=" + createTime +
                    ", parentId='" + parentId + '\'' +
                    ", code='" + code + '\'' +
                    ", goodsSet=" + goodsSet +
                    '}';
        }

        /**
         * Returns 0 when never set, because bugNum is a primitive int.
         */
        public int getBugNum() {
            return bugNum;
        }

        public void setBugNum(int bugNum) {
            this.bugNum = bugNum;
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

        public long getSeq() {
            return seq;
        }

        public void setSeq(long seq) {
            this.seq = seq;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Returns the stored list itself, not a copy, so callers that add or remove goods change
         * this category directly.
         */
        public List<ShopGoods> getGoodsSet() {
            return goodsSet;
        }

        public void setGoodsSet(List<ShopGoods> goodsSet) {
            this.goodsSet = goodsSet;
        }

        /**
         * Leaves every reference null and every number at 0, bugNum included.
         */
        public CustomTypeOne() {

        }

        /**
         * Sets every field except bugNum, which stays 0. goodsSet is kept by reference, and its
         * ShopGoods elements belong as inner objects to whichever CustomTypeOne created them, not
         * necessarily this one.
         */
        public CustomTypeOne(String customTypeId, String customTypeName, long seq, long createTime, String parentId, String code, List<ShopGoods> goodsSet) {

            this.customTypeId = customTypeId;
            this.customTypeName = customTypeName;
            this.seq = seq;
            this.createTime = createTime;
            this.parentId = parentId;
            this.code = code;
            this.goodsSet = goodsSet;
        }
        /**
         * One goods item within a category. As an inner class of CustomTypeOne it needs an
         * enclosing category instance (category.new ShopGoods()), and that category, with its own
         * CustomTypes, travels with it when serialized.
         */
        public  class ShopGoods implements Serializable {
            /**
             * Not printed by toString and not a parameter of the many-argument constructor, so it
             * stays 0 unless setId is called.
             */
            private int id;
            private String goodsId;//商品id
            private String goodsName;//商品名字
            /**
             * goodsPrice, buyingPrice and marketPrice are doubles, while promotionPrice and
             * vipPrice are Strings. Arithmetic that mixes them needs a parse step first.
             */
            private double goodsPrice;//商品价钱
            private String categoryId;
            /**
             * toString prints this int inside single quotes, the same way it prints the String
             * fields.
             */
            private int genreId;//商品样式分类
            private String keywords;//商品关键字
            private String promotionPrice;//促销价格
            private String vipPrice;//Vip的价格
            private int state;//状态标识（上架或下架）
            private long uploadTime;//上传商品时间
            private String uploadUser;
            private String weight;
            private String sku;//展示商品SKU
            private String description;//商品的描述
            private String introduction;
            /**
             * A String here, unlike the long seq of CustomTypeOne.
             */
            private String seq;
            /**
             * Images of this item. Each ListGoodsImg carries its own goodsId, set separately, so
             * nothing here makes it match this item's goodsId.
             */
            private List<ListGoodsImg> listGoodsImg;//商品的图片
            private long hits;//商品的点击率
            private long sales;//商品卖出的量
            /**
             * stock, safeStock and canSaleStock are independent longs. No method here derives one
             * from another or keeps canSaleStock at or below stock.
             */
            private long stock;//商品的总量
            /**
             * bNew and bPopular are Strings rather than booleans. Their accessors are named
             * getbNew, setbNew, getbPopular and setbPopular, with a lower-case letter after get
             * and set.
             */
            private String bNew;//商品的新品状态
            private String bPopular;//商品的推荐状态
            private String goodsCode;//商品的code号
            private String advertisingWords;//广告词
            /**
             * Set independently of the enclosing CustomTypeOne's customTypeId; nothing in this
             * class copies one to the other or checks them against each other.
             */
            private String customTypeId;//商品的二级分类ID
            private String customTypeIdTwo;//商品的三级分类ID
            private long sort;
            /**
             * A long, while the following forthId is a String.
             */
            private long thirdId;
            private String forthId;
            private double buyingPrice;
            private double marketPrice;
            private String specCount;//商品规格
            private String label;//商品标签
            private String spec;//商品规格
            private String unit;//商品单位
            private long safeStock;
            private long canSaleStock;//可用库存
            /**
             * Separate from uploadTime; setting one never changes the other.
             */
            private long updateTime;// 商品更新时间
            private String activityId;//商品活动ID
            /**
             * Defaults to false. It changes only through setChecked or the many-argument
             * constructor.
             */
            private boolean checked;//是否选中的标识
            private String activityType;//商品活动状态
            private String activityDate;
            private int quality;//质量

            /**
             * Prints every field except id and walks into listGoodsImg, so each image's toString
             * is included; a null list prints as null.
             */
            @Override
            public String toString() {
                return "ShopGoods{" +
                        "goodsId='" + goodsId + '\'' +
                        ", goodsName='" + goodsName + '\'' +
                        ", goodsPrice=" + goodsPrice +
                        ", categoryId='" + categoryId + '\'' +
                        ", genreId='" + genreId + '\'' +
                        ", keywords='" + keywords + '\'' +
                        ", promotionPrice='" + promotionPrice + '\'' +
                        ", vipPrice='" + vipPrice + '\'' +
                        ", state=" + state +
                        ", uploadTime=" + uploadTime +
                        ", uploadUser='" + uploadUser + '\'' +
                        ", weight='" + weight + '\'' +
                        ", sku='" + sku + '\'' +
                        ", description='" + description + '\'' +
                        ", introduction='" + introduction + '\'' +
                        ", seq='" + seq + '\'' +
                        ", listGoodsImg=" + listGoodsImg +
                        ", hits=" + hits +
                        ", sales=" + sales +
                        ", stock=" + stock +
                        ", bNew='" + bNew + '\'' +
                        ", bPopular='" + bPopular + '\'' +
                        ", goodsCode='" + goodsCode + '\'' +
                        ", advertisingWords='" + advertisingWords + '\'' +
                        ", customTypeId='" + customTypeId + '\'' +
                        ", customTypeIdTwo='" + customTypeIdTwo + '\'' +
                        ", sort=" + sort +
                        ", thirdId=" + thirdId +
                        ", forthId='" + forthId + '\'' +
                        ", buyingPrice=" + buyingPrice +
                        ", marketPrice=" + marketPrice +
                        ", specCount='" + specCount + '\'' +
                        ", label='" + label + '\'' +
                        ", spec='" + spec + '\'' +
                        ", unit='" + unit + '\'' +
                        ", safeStock=" + safeStock +
                        ", canSaleStock=" + canSaleStock +
                        ", updateTime=" + updateTime +
                        ", activityId='" + activityId + '\'' +
                        ", checked=" + checked +
                        ", activityType='" + activityType + '\'' +
                        ", activityDate='" + activityDate + '\'' +
                        ", quality=" + quality +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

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

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public int getGenreId() {
                return genreId;
            }

            public void setGenreId(int genreId) {
                this.genreId = genreId;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public String getPromotionPrice() {
                return promotionPrice;
            }

            public void setPromotionPrice(String promotionPrice) {
                this.promotionPrice = promotionPrice;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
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

            public String getUploadUser() {
                return uploadUser;
            }

            public void setUploadUser(String uploadUser) {
                this.uploadUser = uploadUser;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getSeq() {
                return seq;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }

            /**
             * Returns the held list itself, so changes the caller makes to it show up in this
             * item.
             */
            public List<ListGoodsImg> getListGoodsImg() {
                return listGoodsImg;
            }

            public void setListGoodsImg(List<ListGoodsImg> listGoodsImg) {
                this.listGoodsImg = listGoodsImg;
            }

            public long getHits() {
                return hits;
            }

            public void setHits(long hits) {
                this.hits = hits;
            }

            public long getSales() {
                return sales;
            }

            public void setSales(long sales) {
                this.sales = sales;
            }

            public long getStock() {
                return stock;
            }

            public void setStock(long stock) {
                this.stock = stock;
            }

            public String getbNew() {
                return bNew;
            }

            public void setbNew(String bNew) {
                this.bNew = bNew;
            }

            public String getbPopular() {
                return bPopular;
            }

            public void setbPopular(String bPopular) {
                this.bPopular = bPopular;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getAdvertisingWords() {
                return advertisingWords;
            }

            public void setAdvertisingWords(String advertisingWords) {
                this.advertisingWords = advertisingWords;
            }

            public String getCustomTypeId() {
                return customTypeId;
            }

            public void setCustomTypeId(String customTypeId) {
                this.customTypeId = customTypeId;
            }

            public String getCustomTypeIdTwo() {
                return customTypeIdTwo;
            }

            public void setCustomTypeIdTwo(String customTypeIdTwo) {
                this.customTypeIdTwo = customTypeIdTwo;
            }

            public long getSort() {
                return sort;
            }

            public void setSort(long sort) {
                this.sort = sort;
            }

            public long getThirdId() {
                return thirdId;
            }

            public void setThirdId(long thirdId) {
                this.thirdId = thirdId;
            }

            public String getForthId() {
                return forthId;
            }

            public void setForthId(String forthId) {
                this.forthId = forthId;
            }

            public double getBuyingPrice() {
                return buyingPrice;
            }

            public void setBuyingPrice(double buyingPrice) {
                this.buyingPrice = buyingPrice;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getSpecCount() {
                return specCount;
            }

            public void setSpecCount(String specCount) {
                this.specCount = specCount;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public long getSafeStock() {
                return safeStock;
            }

            public void setSafeStock(long safeStock) {
                this.safeStock = safeStock;
            }

            public long getCanSaleStock() {
                return canSaleStock;
            }

            public void setCanSaleStock(long canSaleStock) {
                this.canSaleStock = canSaleStock;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getActivityType() {
                return activityType;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public String getActivityDate() {
                return activityDate;
            }

            public void setActivityDate(String activityDate) {
                this.activityDate = activityDate;
            }

            public int getQuality() {
                return quality;
            }

            public void setQuality(int quality) {
                this.quality = quality;
            }

            /**
             * Leaves every reference null, every number at 0 or 0.0, and checked false.
             */
            public ShopGoods() {

            }

            // ignored is accepted but not stored
            public ShopGoods(String goodsId, String goodsName, double goodsPrice, String categoryId, int genreId, String keywords, String promotionPrice, String vipPrice, int state, long uploadTime, String uploadUser, String weight, String sku, String description, String introduction, String seq, List<ListGoodsImg> listGoodsImg, long hits, long sales, long stock, String bNew, String bPopular, String goodsCode, String advertisingWords, String customTypeId, String customTypeIdTwo, long sort, long thirdId, String forthId, double buyingPrice, double marketPrice, String specCount, String label, String spec, String unit, long safeStock, long canSaleStock, long updateTime, String activityId, boolean checked, String activityType, String activityDate, String ignored, int quality) {

                // Each argument goes straight into its field with no check, so nulls and negative
                // counts are kept exactly as passed. id has no parameter and keeps its default of
                // 0.
                this.goodsId = goodsId;
                this.goodsName = goodsName;
                this.goodsPrice = goodsPrice;
                this.categoryId = categoryId;
                this.genreId = genreId;
                this.keywords = keywords;
                this.promotionPrice = promotionPrice;
                this.vipPrice = vipPrice;
                this.state = state;
                this.uploadTime = uploadTime;
                this.uploadUser = uploadUser;
                this.weight = weight;
                this.sku = sku;
                this.description = description;
                this.introduction = introduction;
                this.seq = seq;
                // The image list is kept by reference, so later changes to the caller's list show
                // up here.
                this.listGoodsImg = listGoodsImg;
                this.hits = hits;
                this.sales = sales;
                this.stock = stock;
                this.bNew = bNew;
                this.bPopular = bPopular;
                this.goodsCode = goodsCode;
                this.advertisingWords = advertisingWords;
                this.customTypeId = customTypeId;
                this.customTypeIdTwo = customTypeIdTwo;
                this.sort = sort;
                this.thirdId = thirdId;
                this.forthId = forthId;
                this.buyingPrice = buyingPrice;
                this.marketPrice = marketPrice;
                this.specCount = specCount;
                this.label = label;
                this.spec = spec;
                this.unit = unit;
                this.safeStock = safeStock;
                this.canSaleStock = canSaleStock;
                this.updateTime = updateTime;
                this.activityId = activityId;
                this.checked = checked;
                // With 44 positional parameters, neighbours of the same type, such as activityType
                // and activityDate, can be swapped without a compile error. Callers must follow
                // the parameter order exactly.
                this.activityType = activityType;
                this.activityDate = activityDate;
                // quality comes after the unstored String slot, so it is the 44th argument, not
                // the 43rd.
                this.quality = quality;
            }

            /**
             * Picture record of one goods item. It has only the five-argument constructor and no
             * no-argument one, and as an inner class of ShopGoods it is built as item.new
             * ListGoodsImg(...).
             */
            public class ListGoodsImg implements Serializable {//商品的图片
                private String goodsImgId;//商品的图片的id
                private String goodsImgName;//商品的图片的名字
                private String goodsImgPath;//商品的图片的网址
                private String goodsId;//商品的id
                /**
                 * Separate from ShopGoods.uploadTime; neither value is derived from the other.
                 */
                private long uploadTime;//上传时间

                /**
                 * Lists all five fields. ShopGoods.toString shows this output for each element of
                 * listGoodsImg.
                 */
                @Override
                public String toString() {
                    return "ListGoodsImg{" +
                            "goodsImgId='" + goodsImgId + '\'' +
                            ", goodsImgName='" + goodsImgName + '\'' +
                            ", goodsImgPath='" + goodsImgPath + '\'' +
                            ", goodsId='" + goodsId + '\'' +
                            ", uploadTime=" + uploadTime +
                            '}';
                }

                public String getGoodsImgId() {
                    return goodsImgId;
                }

                public void setGoodsImgId(String goodsImgId) {
                    this.goodsImgId = goodsImgId;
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
                 * The only constructor. Every field is assigned as passed, including a goodsId
                 * that may differ from the enclosing item's.
                 */
                public ListGoodsImg(String goodsImgId, String goodsImgName, String goodsImgPath, String goodsId, long uploadTime) {
                    this.goodsImgId = goodsImgId;
                    this.goodsImgName = goodsImgName;
                    this.goodsImgPath = goodsImgPath;
                    this.goodsId = goodsId;
                    this.uploadTime = uploadTime;
                }
            }
        }
    }
}
