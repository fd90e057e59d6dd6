/*
 * Describes one order as shown in a list, covering store, consignee, address, amounts, status and
 * timing. It has public fields and matching accessors, so values can be set either way.
 * CateOrderListTypeBean holds it as its order data. create_time is text, while s_time and
 * countDown are longs. toString prints only the first group of fields.
 */
package com.solrorel.shq.bean.cate;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    /**
     * Public, so any code can write it without going through the setter.
     */
    public String img;
    public String consignee;
    public String create_time;
    public String shop_seq;
    public String ordernum;
    public String dispatching_id;
    public String s_address;
    /**
     * discount and totalprice are doubles, while s_cost is a String; nothing here ties them
     * together.
     */
    public double discount;
    public String con_mobile;
    /**
     * Text here, whereas CateOrderUploadBean keeps its eventDesc as an int.
     */
    public String event_desc;
    public double totalprice;
    public String store_name;
    public String order_id;
    public String store_id;
    public String order_desc;
    public String s_cost;

    /**
     * None of the fields from here on appear in toString.
     */
    public String order_status;
    /**
     * Long value with no unit stated in this class.
     */
    public long s_time;
    public int remark_status;
    /**
     * A plain stored value that nothing in this class counts down; starts at 0.
     */
    public long countDown;
    public String store_tel;
    /**
     * Int that starts at 0; no upper bound is checked.
     */
    public int reminderNum;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public String getShop_seq() {
        return shop_seq;
    }

    public void setShop_seq(String shop_seq) {
        this.shop_seq = shop_seq;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getDispatching_id() {
        return dispatching_id;
    }

    public void setDispatching_id(String dispatching_id) {
        this.dispatching_id = dispatching_id;
    }

    public String getS_address() {
        return s_address;
    }

    public void setS_address(String s_address) {
        this.s_address = s_address;
    }

    public String getCon_mobile() {
        return con_mobile;
    }

    public void setCon_mobile(String con_mobile) {
        this.con_mobile = con_mobile;
    }

    public String getEvent_desc() {
        return event_desc;
    }

    public void setEvent_desc(String event_desc) {
        this.event_desc = event_desc;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getOrder_desc() {
        return order_desc;
    }

    public void setOrder_desc(String order_desc) {
        this.order_desc = order_desc;
    }

    public String getS_cost() {
        return s_cost;
    }

    public void setS_cost(String s_cost) {
        this.s_cost = s_cost;
    }

    public int getRemark_status() {
        return remark_status;
    }

    public void setRemark_status(int remark_status) {
        this.remark_status = remark_status;
    }

    public long getS_time() {
        return s_time;
    }

    public void setS_time(long s_time) {
        this.s_time = s_time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * Returns the last value set; no clock is read.
     */
    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public String getStore_tel() {
        return store_tel;
    }

    public void setStore_tel(String store_tel) {
        this.store_tel = store_tel;
    }

    public int getReminderNum() {
        return reminderNum;
    }

    public void setReminderNum(int reminderNum) {
        this.reminderNum = reminderNum;
    }


    /**
     * Omits order_status, s_time, remark_status, countDown, store_tel and reminderNum. A null
     * String field prints as null.
     */
    @Override
    public String toString() {
        return "OrderInfo{" +
                "img='" + img + '\'' +
                ", consignee='" + consignee + '\'' +
                ", create_time='" + create_time + '\'' +
                ", totalprice=" + totalprice +
                ", shop_seq='" + shop_seq + '\'' +
                ", discount=" + discount +
                ", ordernum='" + ordernum + '\'' +
                ", dispatching_id='" + dispatching_id + '\'' +
                ", s_address='" + s_address + '\'' +
                ", con_mobile='" + con_mobile + '\'' +
                ", event_desc='" + event_desc + '\'' +
                ", store_name='" + store_name + '\'' +
                ", order_id='" + order_id + '\'' +
                ", store_id='" + store_id + '\'' +
                ", order_desc='" + order_desc + '\'' +
                '}';
    }
}
