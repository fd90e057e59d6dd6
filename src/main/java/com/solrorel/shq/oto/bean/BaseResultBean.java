package com.solrorel.shq.oto.bean;

/**
 * Plain answer of an oto call that carries no data: code (200 is success) and message.
 */
public class BaseResultBean {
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
