/*
 * Holds a merchant lookup answer: a status pair (errno, errmsg), a public msg for refused
 * requests, and a data block with the merchant record, two lists of picture URLs and one
 * qualification record. The whole tree implements Serializable, so it can be placed in an Intent
 * or Bundle and handed between screens. DataBean and MerchantBean have setters, so a caller can
 * build or edit a record locally. The qualification record and the other-qualification list have
 * only getters and can come only from the answer.
 */
package com.solrorel.shq.baiye.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /api/merchant/info and /api/merchant/minfo: the merchant record of the user (or of the
 * given id), its shop pictures, other qualification pictures and qualification photos. errno 0 is
 * success; errmsg carries the refusal reason or the audit time.
 */
public class MerchantInfoBean implements Serializable {

    /**
     * errno reads 0 when the answer omits it, so before using the record check that data is not
     * null as well.
     */
    private int errno;
    private String errmsg;
    /** Message of a failed request (e.g. a refused token). */
    public String msg;
    /**
     * data is null when the answer carries no data block; setData lets a caller attach a record it
     * built itself.
     */
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data block, for example with a locally assembled record before the bean
     * is passed on.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups what the shop lookup returns; every member may be null when the answer omits it.
     */
    public static class DataBean implements Serializable {
        private MerchantBean merchant;
        private List<String> imgUrls;
        /**
         * otherQualication has a getter but no setter, unlike imgUrls, so it can only be filled
         * from the answer.
         */
        private List<String> otherQualication;
        /**
         * qualification has no setter, so a DataBean built locally keeps it null.
         */
        private QualificationBean qualification;

        public MerchantBean getMerchant() {
            return merchant;
        }

        public void setMerchant(MerchantBean merchant) {
            this.merchant = merchant;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        /**
         * Stores the given list itself, so later changes the caller makes to that list show up
         * here too, and the reverse.
         */
        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public List<String> getOtherQualication() {
            return otherQualication;
        }

        public QualificationBean getQualification() {
            return qualification;
        }

        /**
         * The shop: status 1 approved, 2 refused, 0 under review (-1 a local draft); timeRange the
         * settle period (0..3), storeType the index in shop_classification; uploader "1" when an
         * inviter applied for the shop.
         */
        public static class MerchantBean implements Serializable {
            private int id;
            private String name;
            /**
             * category holds the number and categoryName the label; they are set separately, so
             * nothing here keeps them in step.
             */
            private int category;
            private String categoryName;
            private String contact;
            private String contactTel;
            private String mobile;
            private String inviterName;
            private String inveteMobile;
            /**
             * province, city and county are free strings; nothing here checks them against a
             * region list.
             */
            private String province;
            private String city;
            private String county;
            private String address;
            /**
             * lat and lng are strings, so coordinates are held as text and must be parsed before
             * any numeric use.
             */
            private String lat;
            private String lng;
            private String remarks;
            private String introduce;
            private String openTime;
            /**
             * setTimeRange accepts any int; nothing here enforces the 0..3 range.
             */
            private int timeRange;
            /**
             * setStoreType accepts any int, so an index outside shop_classification is not caught
             * here.
             */
            private int storeType;
            /**
             * facadePhoto and bizLicence also exist in QualificationBean; the two copies are
             * separate fields and nothing here keeps them equal.
             */
            private String facadePhoto;
            private String bizLicence;
            /**
             * uploader is a string, not an int, and has no setter, so only the answer sets it.
             */
            private String uploader;
            /**
             * status reads 0 when absent, the same value as under review, so a missing status
             * cannot be told from a pending one.
             */
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getContactTel() {
                return contactTel;
            }

            public void setContactTel(String contactTel) {
                this.contactTel = contactTel;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getInviterName() {
                return inviterName;
            }

            public void setInviterName(String inviterName) {
                this.inviterName = inviterName;
            }

            public String getInveteMobile() {
                return inveteMobile;
            }

            public void setInveteMobile(String inveteMobile) {
                this.inveteMobile = inveteMobile;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public int getTimeRange() {
                return timeRange;
            }

            public void setTimeRange(int timeRange) {
                this.timeRange = timeRange;
            }

            public int getStoreType() {
                return storeType;
            }

            public void setStoreType(int storeType) {
                this.storeType = storeType;
            }

            public String getFacadePhoto() {
                return facadePhoto;
            }

            public void setFacadePhoto(String facadePhoto) {
                this.facadePhoto = facadePhoto;
            }

            public String getBizLicence() {
                return bizLicence;
            }

            public void setBizLicence(String bizLicence) {
                this.bizLicence = bizLicence;
            }

            public String getUploader() {
                return uploader;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /** Qualification photos (ID card sides, licences, shop photos). */
        public static class QualificationBean implements Serializable {
            /**
             * All eight photos are strings with getters only, so this record is filled solely from
             * the answer and reads null for any photo not sent.
             */
            private String frontIdCard;
            private String reverseIdCard;
            private String handinIdCard;
            private String bizLicence;
            private String permitsAccounts;
            private String facadePhoto;
            private String checkoutCounterPhoto;
            private String businessPhoto;

            public String getFrontIdCard() {
                return frontIdCard;
            }

            public String getReverseIdCard() {
                return reverseIdCard;
            }

            public String getHandinIdCard() {
                return handinIdCard;
            }

            public String getBizLicence() {
                return bizLicence;
            }

            public String getPermitsAccounts() {
                return permitsAccounts;
            }

            public String getFacadePhoto() {
                return facadePhoto;
            }

            public String getCheckoutCounterPhoto() {
                return checkoutCounterPhoto;
            }

            public String getBusinessPhoto() {
                return businessPhoto;
            }
        }
    }
}
