/*
 * Wraps a paged order list: a status code, then a Page with a total and Message entries that reuse
 * the order-detail fields.
 */
package com.solrorel.shq.bean.freight;

import java.util.List;

/**
 * 订单列表(分页)
 */
public class FreightOrderList {
    private int code;
    private String codeDesc;
    private Page data;

    public int getCode() {
        return code;
    }

    public Page getData() {
        return data;
    }

    public static class Page {
        private int total;
        private List<Message> data;

        public int getTotal() {
            return total;
        }

        public List<Message> getData() {
            return data;
        }
    }

    /**
     * 列表中的一条订单, 字段与订单详情相同
     */
    public static class Message extends FreightOrderDetail.Data {
        public Message() {
            // FreightOrderDetail.Data is an inner class, so each Message needs an enclosing
            // instance; a fresh FreightOrderDetail is created only to serve as that outer object.
            new FreightOrderDetail().super();
        }
    }
}
