package com.solrorel.shq.bean.perimeter;

import java.util.List;

/**
 * 周边商品收藏列表 (/rest/goods/findCollectionHttp)
 */
public class CollectDataRoot {

    private int status;
    private String msg;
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

    /**
     * 一页收藏: 总页数与本页收藏
     */
    public static class Data {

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
     * 一条收藏商品; flag 是编辑时的选中标记 (1 选中, 0 未选), 只在本地使用
     */
    public static class CollectList {

        private int product_id;
        private int FMseq;
        private String goodsname;
        private String shopname;
        private String img;
        private int flag;

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getFMseq() {
            return FMseq;
        }

        public void setFMseq(int FMseq) {
            this.FMseq = FMseq;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
