/*
 * Reply of the nearby goods favourites, one page at a time. Status and msg come from
 * PerBaseEntity, and data holds the total page count with this page's items. Each item carries the
 * product fields plus a flag used only on the device during editing. All members have plain
 * getters and setters, so a screen can change items in place.
 */
package com.solrorel.shq.bean.perimeter;

import java.util.List;

/**
 * 周边商品收藏列表 (/rest/goods/findCollectionHttp)
 */
public class CollectDataRoot extends PerBaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * 一页收藏: 总页数与本页收藏
     */
    public static class Data {

        /**
         * This is the total number of pages, not the current one. With pages 3, for example,
         * asking for page 4 would go past the end.
         */
        private int pages;
        private List<CollectList> list;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<CollectList> getList() {
            return list;
        }

        public void setList(List<CollectList> list) {
            this.list = list;
        }
    }

    /**
     * 一条收藏: 收藏时提交的商品 (id、所属商家 FMseq、标题、封面、价格、单位、电话); flag 是编辑时的选中标记 (1 选中, 0 未选), 只在本地使用
     */
    public static class CollectList {

        /**
         * The product id is a String while FMseq is an int, so compare product ids with equals and
         * never with ==.
         */
        private String product_id;
        private int FMseq;
        private String title;
        private String cover_img;
        /**
         * The price is kept as text, so a value such as "12.50" stays exactly as given and must be
         * parsed before any arithmetic.
         */
        private String price;
        private String units;
        private String mobile;
        /**
         * The flag is an int rather than a boolean. It starts at 0, so every item is unselected
         * until setFlag(1) is called.
         */
        private int flag;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public int getFMseq() {
            return FMseq;
        }

        public void setFMseq(int FMseq) {
            this.FMseq = FMseq;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
