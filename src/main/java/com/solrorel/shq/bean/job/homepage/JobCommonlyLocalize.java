/*
 * Returns the user's saved addresses as DataBean entries on top of the shared status and message,
 * each entry with detail text and coordinates.
 */
package com.solrorel.shq.bean.job.homepage;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.util.List;

/**
 * The user's common addresses (/rest/user/AdressManger.json).
 */
public class JobCommonlyLocalize extends JobSimpleBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One address with its position.
     */
    public static class DataBean {
        private String adressdetail;
        /**
         * lat and lng stay 0.0 when absent, and 0.0 is a real point, so test data presence rather
         * than zero to detect missing coordinates.
         */
        private double lat;
        private double lng;

        public String getAdressdetail() {
            return adressdetail;
        }

        /**
         * Setters make each entry mutable, so a list entry can be edited in place.
         */
        public void setAdressdetail(String adressdetail) {
            this.adressdetail = adressdetail;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
