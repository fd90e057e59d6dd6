/*
 * Reply of the nearby dial history. Status and msg come from PerBaseEntity, plus a list of
 * records, each with the shop's fmseq, name, address, the number dialled and the time.
 * Dial_RecordRoot extends this class without adding anything, so changing a field here changes
 * both classes.
 */
package com.solrorel.shq.bean.perimeter;

import java.util.List;

/**
 * 周边拨打记录列表 (/rest/sh/recods/diallist.json)
 */
public class DialRecordRoot extends PerBaseEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * 一条拨打记录: 商家 fmseq、名称、地址、拨打号码与时间
     */
    public static class Data {

        private int fmseq;
        private String shopname;
        private String address;
        /**
         * The number is stored as text, so leading zeros or a plus sign stay as given.
         */
        private String mobile;
        /**
         * The time is kept as a string and is not parsed.
         */
        private String addtime;

        public int getFmseq() {
            return fmseq;
        }

        public void setFmseq(int fmseq) {
            this.fmseq = fmseq;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
