/*
 * Holds one response listing more open jobs for a company: a status code and a message at the top,
 * and a Data block with a page number, a string and a list of GongList rows, one row per job. Each
 * type only stores what its setters receive and hands it back through its getters, with no checks.
 * Null and empty values pass through unchanged. The toString methods nest, so printing the outer
 * object prints the Data block and, through the list's own toString, every GongList row.
 */
package com.solrorel.shq.bean.job.homepage;

import java.util.List;

/**
 * Decription:更多在招职位
 */
public class JobPositionDetailsGetCompanyJob {

    /**
     * Stays 0 until setStatus is called, because an int field has no unset state, so a caller
     * cannot tell a missing status from a real 0.
     */
    private int status;
    private String msg;
    /**
     * Null until setData runs; toString then prints "data=null" rather than failing, because
     * string concatenation turns a null reference into the text null.
     */
    private Data data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "JobPositionDetailsGetCompanyJob{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so code outside the outer class can only create one through an
     * existing outer instance, as in outer.new Data().
     */
    public class Data {

        /**
         * getGongList returns this same list object, not a copy, so adding to or clearing the
         * returned list changes what the bean holds.
         */
        private List<GongList> gongList;
        private int page;
        private String str;

        public void setGongList(List<GongList> gongList) {
            this.gongList = gongList;
        }

        public List<GongList> getGongList() {
            return gongList;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public String getStr() {
            return str;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "gongList=" + gongList +
                    ", page=" + page +
                    ", str='" + str + '\'' +
                    '}';
        }
    }

    /**
     * Like Data, an inner class bound to an enclosing JobPositionDetailsGetCompanyJob instance;
     * the outer object reaches these rows only through Data's list.
     */
    public class GongList {
        private int id;
        private String edittime;
        private String adress;
        private String jobname;
        private String smallfanwei;
        private String serverfanwei;
        private String degreetxt;
        private String SEQ;
        private String shopname;
        /**
         * Stored as received; nothing here checks that it matches the row's position in the list.
         */
        private int rowNumber;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setEdittime(String edittime) {
            this.edittime = edittime;
        }

        public String getEdittime() {
            return edittime;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getAdress() {
            return adress;
        }

        public void setJobname(String jobname) {
            this.jobname = jobname;
        }

        public String getJobname() {
            return jobname;
        }

        public void setSmallfanwei(String smallfanwei) {
            this.smallfanwei = smallfanwei;
        }

        public String getSmallfanwei() {
            return smallfanwei;
        }

        public void setServerfanwei(String serverfanwei) {
            this.serverfanwei = serverfanwei;
        }

        public String getServerfanwei() {
            return serverfanwei;
        }

        public void setDegreetxt(String degreetxt) {
            this.degreetxt = degreetxt;
        }

        public String getDegreetxt() {
            return degreetxt;
        }

        public void setSEQ(String SEQ) {
            this.SEQ = SEQ;
        }

        public String getSEQ() {
            return SEQ;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopname() {
            return shopname;
        }

        public void setRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
        }

        public int getRowNumber() {
            return rowNumber;
        }

        @Override
        public String toString() {
            // Every string field is wrapped in single quotes, so a null field prints as 'null' and
            // an empty one as ''.
            return "GongList{" +
                    "id=" + id +
                    ", edittime='" + edittime + '\'' +
                    ", adress='" + adress + '\'' +
                    ", jobname='" + jobname + '\'' +
                    ", smallfanwei='" + smallfanwei + '\'' +
                    ", serverfanwei='" + serverfanwei + '\'' +
                    ", degreetxt='" + degreetxt + '\'' +
                    ", SEQ='" + SEQ + '\'' +
                    ", shopname='" + shopname + '\'' +
                    ", rowNumber=" + rowNumber +
                    '}';
        }
    }
}
