/*
 * Plain holder for a reply code and a version number.
 */
package com.solrorel.shq.bean;

/**
 * Version number of the home module data: {"code":200,"result":n}.
 */
public class SYVersionCodeBean {

    private int code;
    /**
     * result is an Integer, so it can be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "SYVersionCodeBean{code=" + code + ", result=" + result + '}';
    }
}
