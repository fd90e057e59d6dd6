package com.solrorel.shq.baiye.bean;

/**
 * Answer of /api/order/submit: errno 0 and the new card order's number in data.
 */
public class SubmitBean {

    private int errno;
    private String data;

    public int getErrno() {
        return errno;
    }

    public String getData() {
        return data;
    }
}
