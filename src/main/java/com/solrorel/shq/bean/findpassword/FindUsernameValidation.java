/*
 * Models a lookup result as an integer status, a message and a list of DataBean entries. Each
 * entry pairs a comeFrom tag and a mobile string with a checkemail value and an integer SEQ. The
 * list is stored and returned as the same reference with no copy, so changes made through getData
 * show up in this object.
 */
package com.solrorel.shq.bean.findpassword;

import java.util.List;

public class FindUsernameValidation {

    private int status;
    private String msg;
    /**
     * Null until setData is called; toString then prints data=null, and code that iterates getData
     * must check for that.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FindUsernameValidation{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private String comeFrom;
        private String mobile;
        /**
         * Typed as Object, so any value can be stored here; toString falls back on that value's
         * own toString.
         */
        private Object checkemail;
        private int SEQ;

        public String getComeFrom() {
            return comeFrom;
        }

        public void setComeFrom(String comeFrom) {
            this.comeFrom = comeFrom;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Object getCheckemail() {
            return checkemail;
        }

        public void setCheckemail(Object checkemail) {
            this.checkemail = checkemail;
        }

        public int getSEQ() {
            return SEQ;
        }

        public void setSEQ(int SEQ) {
            this.SEQ = SEQ;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "comeFrom='" + comeFrom + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", checkemail=" + checkemail +
                    ", SEQ=" + SEQ +
                    '}';
        }
    }
}
