/*
 * Reply listing the user's shipping addresses, with a status and one entry per address. Every
 * field is read-only except select, which has a setter and starts false, so a list screen can mark
 * rows without touching the address data.
 */
package com.solrorel.shq.bean.myBean;

import java.util.List;

/**
 * Shipping addresses of the user (rest/user/AdressManger.json).
 */
public class SettingAddressList {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One address; yn "1" marks the default, select is the list's own check state. */
    public static class DataBean {
        private int id;
        private String username;
        private String phone;
        private String adressdetail;
        /**
         * yn is a String, so test the default mark with "1".equals(yn) rather than ==.
         */
        private String yn;
        /**
         * This flag is not part of the address. It is false in each entry until setSelect is
         * called.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getAdressdetail() {
            return adressdetail;
        }

        public String getYn() {
            return yn;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
