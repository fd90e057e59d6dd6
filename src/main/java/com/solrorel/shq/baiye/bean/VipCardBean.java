package com.solrorel.shq.baiye.bean;

/**
 * Answer of /api/order/buyCardReport: the validity of the user's VIP card and how often it was used.
 */
public class VipCardBean {

    private int errno;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long startTime;
        private long endTime;
        private int count;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getCount() {
            return count;
        }
    }
}
