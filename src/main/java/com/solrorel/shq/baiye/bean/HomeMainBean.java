/*
 * Home page response: errno, errmsg and a data block with nearby shops, banners and categories.
 * Every class in the tree implements Serializable, so the whole object can go through Java
 * serialization. This works only while the Object-typed fields hold serializable values or null,
 * because Object itself does not implement the interface.
 */
package com.solrorel.shq.baiye.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 主页实体类
 */
public class HomeMainBean implements Serializable {

    public int errno;
    public DataBean data;
    public String errmsg;

    public static class DataBean implements Serializable {


        public NearShopBean near_shop;
        public List<BannerBean> banner;
        /**
         * Resolves to the nested DataBean.CategoryBean below, not to the package-level
         * CategoryBean class of the same name.
         */
        public List<CategoryBean> category;

        /**
         * One page of nearby shops; totalCount, pageSize, totalPage and currPage describe paging
         * alongside the list itself.
         */
        public static class NearShopBean implements Serializable {

            public int totalCount;
            public int pageSize;
            public int totalPage;
            public int currPage;
            public List<ListBean> list;

            /**
             * One shop entry. Times are mixed: createTime and updateTime are longs, while
             * checkedTime is a String.
             */
            public static class ListBean implements Serializable {

                public int id;
                public int userid;
                public String name;
                public String mobile;
                public String address;
                public String bizLicence;
                public String facadePhoto;
                public String contact;
                public String contactTel;
                public int seq;
                public String remarks;
                public int status;
                public long createTime;
                public long updateTime;
                public String checkedTime;
                public String province;
                public String city;
                public String county;
                public String street;
                public int category;
                public String categoryName;
                /**
                 * Coordinates are held as strings and need parsing before any arithmetic.
                 */
                public String lat;
                public String lng;
                public String keywords;
                public String discount;
                /**
                 * Distance is an int, so fractional values cannot be held here.
                 */
                public int distance;
                public String openTime;
                public String inveteMobile;
                public String qrcodeUrl;
                /**
                 * Typed Object, so its runtime value must be serializable for the enclosing entry
                 * to serialize.
                 */
                public Object inviter;
                public String inviterName;
                /**
                 * Vouchers attached to this shop, each with its own id, merchant id, type and
                 * status.
                 */
                public List<VoucherListBean> voucherList;

                public static class VoucherListBean implements Serializable {

                    public int id;
                    public int merid;
                    public String name;
                    public long createTime;
                    public long updateTime;
                    public String remarks;
                    public int type;
                    public int status;
                    public String detail;
                }
            }
        }

        /**
         * Banner entry; end_time is a long, like the shop timestamps.
         */
        public static class BannerBean implements Serializable {

            public int id;
            public int ad_position_id;
            public int media_type;
            public String name;
            public String link;
            public String image_url;
            public String content;
            public long end_time;
            public int enabled;
        }

        /**
         * Nested category type that shadows the top-level CategoryBean inside HomeMainBean.
         */
        public static class CategoryBean implements Serializable {

            public int id;
            public int parentId;
            public String name;
            public int type;
            public String keywords;
            public String frontName;
            /**
             * iconUrl, imgUrl and level are Object-typed, so they carry the same serialization
             * rule as inviter.
             */
            public Object iconUrl;
            public Object imgUrl;
            public String bannerUrl;
            public String wapBannerUrl;
            public Object level;
            public String frontDesc;
            public int isShow;
            public int sortOrder;
            public int showIndex;
        }

    }
}
