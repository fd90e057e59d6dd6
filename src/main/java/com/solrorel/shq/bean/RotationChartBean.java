package com.solrorel.shq.bean;

import java.util.List;

/**
 * Life-circle page modules (page code 10002): the banners of its carousel. The code is read as text.
 */
public class RotationChartBean {

    private String code;
    private String message;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
        return "RotationChartBean{" +
            "code=" + code +
            ", message=" + message +
            ", result=" + result +
            '}';
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                "list=" + list +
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
