/*
 * A plain mutable bean made of four text fields and a nested RequestDataBean for paging; each
 * value is stored by its setter and returned unchanged, and toString prints the strings in single
 * quotes and hands the paging part to RequestDataBean.toString.
 */
package com.solrorel.shq.bean;

/**
 * Body of the home module request: page code (10003 home, 10002 life circle), device type, request
 * time, source and the paging.
 */
public class NewHomePost {

    private String code;
    private String deviceType;
    private String recTime;
    private String source;
    /**
     * Stays null until setRequestData is called; toString then prints requestData=null instead of
     * throwing, because string concatenation turns a null reference into the text null.
     */
    private RequestDataBean requestData;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getRecTime() {
        return recTime;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public RequestDataBean getRequestData() {
        return requestData;
    }

    public void setRequestData(RequestDataBean requestData) {
        this.requestData = requestData;
    }

    @Override
    public String toString() {
        return "NewHomePost{" +
                "code='" + code + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", recTime='" + recTime + '\'' +
                ", source='" + source + '\'' +
                ", requestData=" + requestData +
                '}';
    }

    public static class RequestDataBean {
        /**
         * page is an int and reads as 0 when never set, while limit is kept as text, so a page
         * size such as 20 has to be passed as the string "20".
         */
        private int page;
        private String limit;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        @Override
        public String toString() {
            return "RequestDataBean{page=" + page + ", limit='" + limit + "'}";
        }
    }
}
