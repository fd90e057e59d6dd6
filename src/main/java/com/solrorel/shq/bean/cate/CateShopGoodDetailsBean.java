/*
 * Carries the details of one shop item: counts, description, two prices, an image address, name,
 * rule, sales number, store name and id, and five int counters xing1 to xing5. It extends Root
 * with itself as the type argument. This class adds only fields with plain accessors and does no
 * computing of its own.
 */
package com.solrorel.shq.bean.cate;

public class CateShopGoodDetailsBean extends Root<CateShopGoodDetailsBean> {

    private int count;
    private String description;
    /**
     * net_price and price are separate doubles; nothing here relates one to the other.
     */
    private double net_price;
    /**
     * xing1 to xing5 are independent ints. No total or average is computed from them, and each
     * starts at 0.
     */
    private int xing1;
    private String img_url;
    private double price;
    private String name;
    private int complete;
    private String rule;
    /**
     * Int sales number, starting at 0.
     */
    private int salenum;
    private String storeName;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getSalenum() {
        return salenum;
    }

    public void setSalenum(int salenum) {
        this.salenum = salenum;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    /**
     * Declared after some methods. Instance field position in a class does not affect the methods
     * that use it.
     */
    private int xing2;

    private int xing3;
    private int xing4;
    private int xing5;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * Read by getStore_id above. Method bodies may use a field declared later in the class.
     */
    private String store_id;//店铺id

    public int getXing2() {
        return xing2;
    }

    public void setXing2(int xing2) {
        this.xing2 = xing2;
    }

    public int getXing3() {
        return xing3;
    }

    public void setXing3(int xing3) {
        this.xing3 = xing3;
    }

    public int getXing4() {
        return xing4;
    }

    public void setXing4(int xing4) {
        this.xing4 = xing4;
    }

    public int getXing5() {
        return xing5;
    }

    public void setXing5(int xing5) {
        this.xing5 = xing5;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getNet_price() {
        return net_price;
    }

    public void setNet_price(double net_price) {
        this.net_price = net_price;
    }

    public int getXing1() {
        return xing1;
    }

    public void setXing1(int xing1) {
        this.xing1 = xing1;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    /**
     * Leaves out rule, salenum and storeName.
     */
    @Override
    public String toString() {
        return "CateShopGoodDetailsBean{" +
                "store_id='" + store_id + '\'' + ", xing2=" + xing2 + ", xing3=" + xing3 + ", xing4=" + xing4 + ", xing5=" + xing5 +
                ", count=" + count +
                ", description='" + description + '\'' +
                ", net_price=" + net_price +
                ", xing1=" + xing1 +
                ", img_url='" + img_url + '\'' +
                ", price=" + price + ", name='" + name + '\'' + ", complete=" + complete + '}';
    }
}
