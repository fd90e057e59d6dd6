/*
 * Wraps a status code, a message and a list of Data records, each a flat set of one int id and
 * nine text fields. The setters, getters and toString methods do no checking. The outer toString
 * prints the list through the list's own toString, which calls Data.toString for each element, so
 * a whole response can be logged in one call.
 */
package com.solrorel.shq.bean.job.my;

import java.util.List;

public class QueryInfomationBean {

    private int status;
    private String msg;
    /**
     * Null until setData is called, and getData hands back this same list reference.
     */
    private List<Data> data;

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

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    public class Data {

        /**
         * The only numeric field of Data, defaulting to 0 until set.
         */
        private int id;
        private String addtime;
        private String YN;
        private String title;
        private String toseq;
        /**
         * A string here, unlike the outer int status; the two are separate fields with no link
         * between them.
         */
        private String status;
        private String gongid;
        private String qiuid;
        private String contentTxt;
        private String fromseq;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setYN(String YN) {
            this.YN = YN;
        }

        public String getYN() {
            return YN;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setToseq(String toseq) {
            this.toseq = toseq;
        }

        public String getToseq() {
            return toseq;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setGongid(String gongid) {
            this.gongid = gongid;
        }

        public String getGongid() {
            return gongid;
        }

        public void setQiuid(String qiuid) {
            this.qiuid = qiuid;
        }

        public String getQiuid() {
            return qiuid;
        }

        public void setContentTxt(String contentTxt) {
            this.contentTxt = contentTxt;
        }

        public String getContentTxt() {
            return contentTxt;
        }

        public void setFromseq(String fromseq) {
            this.fromseq = fromseq;
        }

        public String getFromseq() {
            return fromseq;
        }

        /**
         * Text fields are wrapped in single quotes and id is not. With id 5 and only title "x"
         * set, the output is Data{id=5, addtime='null', YN='null', title='x', ...}. A null field
         * and the literal text "null" therefore print alike.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "id=" + id +
                    ", addtime='" + addtime + '\'' +
                    ", YN='" + YN + '\'' +
                    ", title='" + title + '\'' +
                    ", toseq='" + toseq + '\'' +
                    ", status='" + status + '\'' +
                    ", gongid='" + gongid + '\'' +
                    ", qiuid='" + qiuid + '\'' +
                    ", contentTxt='" + contentTxt + '\'' +
                    ", fromseq='" + fromseq + '\'' +
                    '}';
        }
    }

    /**
     * If data is null the output ends with data=null. Otherwise a standard list prints each
     * element with Data.toString, as [Data{...}, Data{...}].
     */
    @Override
    public String toString() {
        return "QueryInfomationBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
