package com.solrorel.shq.baiye.bean;

/**
 * Answer of /api/order/isPayStatus: data.isPayStatus 1 when the user has an order waiting for payment.
 */
public class HomeIsPayStatus {

    private int errno;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isPayStatus;

        public int getIsPayStatus() {
            return isPayStatus;
        }
    }
}
