package com.solrorel.shq.bean.fastshopping;

/**
 * Answer of attention/saveAttention and deleteBySeq (follow / unfollow a shop): code 200 on success.
 */
public class FuJinCollectRoot {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
