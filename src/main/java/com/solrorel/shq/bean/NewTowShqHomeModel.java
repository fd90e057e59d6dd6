/*
 * Mutable reply tree for the home module feed. The top object carries a numeric code and a
 * message, ResultBean carries the page-wide pictures, a version number and the module list, and
 * each ListBean module holds three separate lists for banners, shops and goods. Nothing here
 * validates or fills defaults, so every field keeps whatever was stored. NewShqHomeModel and
 * RotationChartBean.ResultBean reuse these types by subclassing, so renaming or retyping a field
 * here changes those replies too. The toString methods print the whole tree, recursing through
 * each list element's toString, and print strings without quotes.
 */
package com.solrorel.shq.bean;

import java.util.List;

/**
 * Home module feed of the current home tab (NewTwoShqHomeFragment): search picture, icon and the
 * modules; a module has a name (shown when showModuleName is 1), a subtitle, a style type
 * (1 top banner, 2 entry grid, 3 banner with title, 13 shop strip) and its banners, shops and goods.
 */
public class NewTowShqHomeModel {

    /**
     * code is a primitive int, so an instance whose code was never set returns 0 from getCode, and
     * a missing code cannot be told apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * result stays null until set, so callers must null-check getResult before walking into the
     * module list.
     */
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * message is printed without quotes, so an empty message shows as message= while a null one
     * shows as message=null.
     */
    @Override
    public String toString() {
        return "NewTowShqHomeModel{" +
            "code=" + code +
            ", message=" + message +
            ", result=" + result +
            '}';
    }

    /**
     * ResultBean is public and static so that RotationChartBean.ResultBean can extend it; any
     * field added here also appears in that subclass.
     */
    public static class ResultBean {

        private String searchImg;
        private String iconImg;
        /**
         * version is an int that reads as 0 when unset; this class only stores and prints it and
         * never compares it with anything.
         */
        private int version;
        /**
         * getList returns the same List reference that was stored, so changes made through it
         * alter this ResultBean; it is null until setList is called.
         */
        private List<ListBean> list;

        public String getSearchImg() {
            return searchImg;
        }

        public void setSearchImg(String searchImg) {
            this.searchImg = searchImg;
        }

        public String getIconImg() {
            return iconImg;
        }

        public void setIconImg(String iconImg) {
            this.iconImg = iconImg;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                "searchImg=" + searchImg +
                ", iconImg=" + iconImg +
                ", version=" + version +
                ", list=" + list +
                '}';
        }

        /**
         * The three lists of a module are independent and never initialised here, so any of them
         * can be null for a given module.
         */
        public static class ListBean {

            private String moduleName;
            /**
             * Stored as an int rather than a boolean, so an unset value reads as 0.
             */
            private int showModuleName;
            private String subhead;
            /**
             * styleType has no range check; an unknown value is stored and returned as is, so
             * callers must handle codes they do not recognise.
             */
            private int styleType;
            /**
             * Each list keeps its own element type, and this class does not limit a module to one
             * of them.
             */
            private List<ListBannerBean> listBanner;
            private List<ListShopBean> listShop;
            private List<ListGoodsBean> listGoods;

            public String getModuleName() {
                return moduleName;
            }

            public void setModuleName(String moduleName) {
                this.moduleName = moduleName;
            }

            public int getShowModuleName() {
                return showModuleName;
            }

            public void setShowModuleName(int showModuleName) {
                this.showModuleName = showModuleName;
            }

            public String getSubhead() {
                return subhead;
            }

            public void setSubhead(String subhead) {
                this.subhead = subhead;
            }

            public int getStyleType() {
                return styleType;
            }

            public void setStyleType(int styleType) {
                this.styleType = styleType;
            }

            public List<ListBannerBean> getListBanner() {
                return listBanner;
            }

            public void setListBanner(List<ListBannerBean> listBanner) {
                this.listBanner = listBanner;
            }

            public List<ListShopBean> getListShop() {
                return listShop;
            }

            public void setListShop(List<ListShopBean> listShop) {
                this.listShop = listShop;
            }

            public List<ListGoodsBean> getListGoods() {
                return listGoods;
            }

            public void setListGoods(List<ListGoodsBean> listGoods) {
                this.listGoods = listGoods;
            }

            @Override
            public String toString() {
                return "ListBean{" +
                    "moduleName=" + moduleName +
                    ", showModuleName=" + showModuleName +
                    ", subhead=" + subhead +
                    ", styleType=" + styleType +
                    ", listBanner=" + listBanner +
                    ", listShop=" + listShop +
                    ", listGoods=" + listGoods +
                    '}';
            }

            /**
             * One banner image holding a title, an image address and a target string, all as text;
             * imgTarget is returned exactly as stored, without parsing.
             */
            public static class ListBannerBean {

                private String imgTitle;
                private String imgUrl;
                private String imgTarget;

                public String getImgTitle() {
                    return imgTitle;
                }

                public void setImgTitle(String imgTitle) {
                    this.imgTitle = imgTitle;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getImgTarget() {
                    return imgTarget;
                }

                public void setImgTarget(String imgTarget) {
                    this.imgTarget = imgTarget;
                }

                @Override
                public String toString() {
                    return "ListBannerBean{" +
                        "imgTitle=" + imgTitle +
                        ", imgUrl=" + imgUrl +
                        ", imgTarget=" + imgTarget +
                        '}';
                }
            }

            public static class ListShopBean {

                private String name;
                private String imgUrl;
                /**
                 * score is a double, so a rating such as 4.5 is stored as 4.5 and printed by
                 * toString as 4.5, while an unset score prints as 0.0.
                 */
                private double score;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                @Override
                public String toString() {
                    return "ListShopBean{" +
                        "name=" + name +
                        ", imgUrl=" + imgUrl +
                        ", score=" + score +
                        '}';
                }
            }

            /**
             * One goods card. price and linePrice are kept as text, so any arithmetic on them
             * needs parsing first, and a value such as "12.50" keeps its trailing zero when shown.
             */
            public static class ListGoodsBean {

                private String goodsName;
                private String imgUrl;
                private String price;
                private String linePrice;
                private String advert;
                /**
                 * advertFontColor is text and advertFontSize is an int that reads as 0 when unset;
                 * neither is checked here, so a caller applying them must handle an empty colour
                 * or a size of 0.
                 */
                private String advertFontColor;
                private int advertFontSize;

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getLinePrice() {
                    return linePrice;
                }

                public void setLinePrice(String linePrice) {
                    this.linePrice = linePrice;
                }

                public String getAdvert() {
                    return advert;
                }

                public void setAdvert(String advert) {
                    this.advert = advert;
                }

                public String getAdvertFontColor() {
                    return advertFontColor;
                }

                public void setAdvertFontColor(String advertFontColor) {
                    this.advertFontColor = advertFontColor;
                }

                public int getAdvertFontSize() {
                    return advertFontSize;
                }

                public void setAdvertFontSize(int advertFontSize) {
                    this.advertFontSize = advertFontSize;
                }

                @Override
                public String toString() {
                    return "ListGoodsBean{" +
                        "goodsName=" + goodsName +
                        ", imgUrl=" + imgUrl +
                        ", price=" + price +
                        ", linePrice=" + linePrice +
                        ", advert=" + advert +
                        ", advertFontColor=" + advertFontColor +
                        ", advertFontSize=" + advertFontSize +
                        '}';
                }
            }
        }
    }
}
