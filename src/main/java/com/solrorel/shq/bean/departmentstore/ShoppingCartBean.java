/*
 * Holds a shopping-cart response as a tree of mutable beans. The top level keeps a status code,
 * message and payload; DataBean keeps cart-wide totals; LocalCartBean is one cart with a list of
 * ShopCartsBean entries, one per shop; each shop holds a list of LocalItemsBean goods and a
 * LocBean location. The classes only store and return what they are given, and no method computes
 * a total, count or price, so every amount is exactly what was last set. The nested classes are
 * static, so each can be created on its own without an outer instance.
 */
package com.solrorel.shq.bean.departmentstore;

import java.util.List;

public class ShoppingCartBean {

    /**
     * Status value from the response; as a primitive it reads 0 until set, and nothing here checks
     * it before data is used.
     */
    private int code;
    private String message;
    /**
     * Cart payload, null until setData is called, so callers reaching into
     * getData().getLocalCart() need to check each level for null.
     */
    private DataBean data;
    /**
     * Declared as Object rather than a concrete type, so whatever is stored comes back untyped and
     * the caller must inspect or cast it.
     */
    private Object equipmentData;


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

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getEquipmentData() {
        return equipmentData;
    }

    public void setEquipmentData(Object equipmentData) {
        this.equipmentData = equipmentData;
    }

    /**
     * Cart-wide summary: a reference to the cart plus totals kept as separate fields.
     */
    public static class DataBean {

        private LocalCartBean localCart;
        /**
         * Stored independently of LocalCartBean.totalAmount; no code here keeps the two equal, so
         * a change to one leaves the other as it was.
         */
        private double totalAmount;
        /**
         * Piece count kept as a plain number, not derived from the items below; two goods with
         * quantity 3 each give 6 here only if 6 is set.
         */
        private int goodsPiece;

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
        public int getGoodsPiece() {
            return goodsPiece;
        }

        public void setGoodsPiece(int goodsPiece) {
            this.goodsPiece = goodsPiece;
        }

        public LocalCartBean getLocalCart() {
            return localCart;
        }

        public void setLocalCart(LocalCartBean localCart) {
            this.localCart = localCart;
        }

        /**
         * One cart: owner name, creation time text, id, its own total and the list of shops.
         */
        public static class LocalCartBean {

            /**
             * Creation time kept as text, so no parsing or ordering by time happens in this class.
             */
            private String creatTime;
            private String userName;
            private double totalAmount;
            /**
             * Null until set; setShopCarts stores the passed list itself, so later changes to that
             * list show here too.
             */
            private List<ShopCartsBean> shopCarts;
            private String shoppingCartId;

            public String getShoppingCartId() {
                return shoppingCartId;
            }

            public void setShoppingCartId(String shoppingCartId) {
                this.shoppingCartId = shoppingCartId;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getCreatTime() {
                return creatTime;
            }

            public void setCreatTime(String creatTime) {
                this.creatTime = creatTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public List<ShopCartsBean> getShopCarts() {
                return shopCarts;
            }

            public void setShopCarts(List<ShopCartsBean> shopCarts) {
                this.shopCarts = shopCarts;
            }


            /**
             * One shop's section of the cart, with shop details, delivery charge, the shop's
             * amount and its goods.
             */
            public static class ShopCartsBean {

                /**
                 * Shop sequence number; LocalItemsBean carries its own shopSeq, and nothing here
                 * checks that items under a shop share this value.
                 */
                private int shopSeq;
                private String shopName;
                private String serverFanWei;
                /**
                 * Delivery charge as a double; no code here adds it into shopAmount.
                 */
                private double freight;
                private String deliverType;
                private String shopHeadImgPath;
                private double shopAmount;
                private LocBean loc;
                private String shopTime;
                private List<LocalItemsBean> localItems;
                /**
                 * Selection flag for the whole shop, false by default; it is separate from each
                 * item's own flag, so setting it changes no LocalItemsBean.
                 */
                private boolean isCheck;

                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean isCheck) {
                    this.isCheck = isCheck;
                }

                public int getShopSeq() {
                    return shopSeq;
                }

                public void setShopSeq(int shopSeq) {
                    this.shopSeq = shopSeq;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getServerFanWei() {
                    return serverFanWei;
                }

                public void setServerFanWei(String serverFanWei) {
                    this.serverFanWei = serverFanWei;
                }

                public double getFreight() {
                    return freight;
                }

                public void setFreight(double freight) {
                    this.freight = freight;
                }

                public String getDeliverType() {
                    return deliverType;
                }

                public void setDeliverType(String deliverType) {
                    this.deliverType = deliverType;
                }

                public String getShopHeadImgPath() {
                    return shopHeadImgPath;
                }

                public void setShopHeadImgPath(String shopHeadImgPath) {
                    this.shopHeadImgPath = shopHeadImgPath;
                }

                public double getShopAmount() {
                    return shopAmount;
                }

                public void setShopAmount(double shopAmount) {
                    this.shopAmount = shopAmount;
                }

                public LocBean getLoc() {
                    return loc;
                }

                public void setLoc(LocBean loc) {
                    this.loc = loc;
                }

                public String getShopTime() {
                    return shopTime;
                }

                public void setShopTime(String shopTime) {
                    this.shopTime = shopTime;
                }

                public List<LocalItemsBean> getLocalItems() {
                    return localItems;
                }

                public void setLocalItems(List<LocalItemsBean> localItems) {
                    this.localItems = localItems;
                }

                /**
                 * Builds a one-line dump of every field. For example, shopSeq 3 and shopName A
                 * start it as ShopCartsBean{shopSeq=3, shopName='A', and a null text field prints
                 * as 'null' inside the quotes. The loc part uses LocBean's inherited
                 * Object.toString, which gives a class name and hash code, while localItems uses
                 * the list's toString, which calls LocalItemsBean.toString for each element.
                 */
                @Override
                public String toString() {
                    return "ShopCartsBean{" +
                            "shopSeq=" + shopSeq +
                            ", shopName='" + shopName + '\'' +
                            ", serverFanWei='" + serverFanWei + '\'' +
                            ", freight=" + freight +
                            ", deliverType='" + deliverType + '\'' +
                            ", shopHeadImgPath='" + shopHeadImgPath + '\'' +
                            ", shopAmount=" + shopAmount +
                            ", loc=" + loc +
                            ", shopTime='" + shopTime + '\'' +
                            ", localItems=" + localItems +
                            ", isCheck=" + isCheck +
                            '}';
                }

                /**
                 * One line of goods within a shop: id, name, unit price, image, quantity, line
                 * amount, discount text, shop number, time and selection flag.
                 */
                public static class LocalItemsBean {
                    /**
                     * Sits before the field declarations, which Java allows because fields are in
                     * scope across the whole class; text fields are printed quoted and numbers
                     * bare.
                     */
                    @Override
                    public String toString() {
                        return "LocalItemsBean{" +
                                "goodsId='" + goodsId + '\'' +
                                ", goodsName='" + goodsName + '\'' +
                                ", goodsPirce=" + goodsPirce +
                                ", imgUrl='" + imgUrl + '\'' +
                                ", quantity=" + quantity +
                                ", goodsAmount=" + goodsAmount +
                                ", discountsInfo='" + discountsInfo + '\'' +
                                ", shopSeq=" + shopSeq +
                                ", goodsTime='" + goodsTime + '\'' +
                                ", isCheck=" + isCheck +
                                '}';
                    }

                    /**
                     * Item selection flag, false until setCheck(true) is called; toggling the
                     * shop's flag does not touch it.
                     */
                    private boolean isCheck;
                    private String goodsId;
                    private String goodsName;
                    /**
                     * Unit price as a double; goodsAmount is not computed from it, so price 2.5
                     * with quantity 4 gives 10.0 only if goodsAmount is set to 10.0.
                     */
                    private double goodsPirce;
                    private String imgUrl;
                    private int quantity;
                    private double goodsAmount;
                    private String discountsInfo;
                    private int shopSeq;
                    private String goodsTime;

                    public boolean isCheck() {
                        return isCheck;
                    }

                    public void setCheck(boolean isCheck) {
                        this.isCheck = isCheck;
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

                    public double getGoodsPirce() {
                        return goodsPirce;
                    }

                    public void setGoodsPirce(double goodsPirce) {
                        this.goodsPirce = goodsPirce;
                    }

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public void setImgUrl(String imgUrl) {
                        this.imgUrl = imgUrl;
                    }

                    public int getQuantity() {
                        return quantity;
                    }

                    public void setQuantity(int quantity) {
                        this.quantity = quantity;
                    }

                    public double getGoodsAmount() {
                        return goodsAmount;
                    }

                    public void setGoodsAmount(double goodsAmount) {
                        this.goodsAmount = goodsAmount;
                    }

                    public String getDiscountsInfo() {
                        return discountsInfo;
                    }

                    public void setDiscountsInfo(String discountsInfo) {
                        this.discountsInfo = discountsInfo;
                    }

                    public int getShopSeq() {
                        return shopSeq;
                    }

                    public void setShopSeq(int shopSeq) {
                        this.shopSeq = shopSeq;
                    }

                    public String getGoodsTime() {
                        return goodsTime;
                    }

                    public void setGoodsTime(String goodsTime) {
                        this.goodsTime = goodsTime;
                    }
                }

                /**
                 * Location of the shop: a type string and a list of coordinates.
                 */
                public static class LocBean {

                    private String type;
                    /**
                     * Boxed Double list, so entries may be null; no count or order of values is
                     * enforced here.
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
        }
    }
}
