package com.solrorel.shq.bean;

import java.util.List;

/**
 * Home module feed of the older home tab (NewShqHomeFragment): search picture, icon and the
 * modules, each with a style type and its banner pictures.
 */
public class NewShqHomeModel {

    private int code;
    private String message;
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

    @Override
    public String toString() {
        return "NewShqHomeModel{" +
            "code=" + code +
            ", message=" + message +
            ", result=" + result +
            '}';
    }

    public static class ResultBean {

        private String searchImg;
        private String iconImg;
        private int version;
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

        public static class ListBean {

            private String moduleName;
            private int styleType;
            private List<ListBannerBean> listBanner;

            public String getModuleName() {
                return moduleName;
            }

            public void setModuleName(String moduleName) {
                this.moduleName = moduleName;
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

            @Override
            public String toString() {
                return "ListBean{" +
                    "moduleName=" + moduleName +
                    ", styleType=" + styleType +
                    ", listBanner=" + listBanner +
                    '}';
            }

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
        }
    }
}
