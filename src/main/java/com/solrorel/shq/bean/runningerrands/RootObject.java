package com.solrorel.shq.bean.runningerrands;

/**
 * The logistics backend's answer frame: a result code, its text and the data of type T.
 */
public class RootObject<T> {

    private int code;
    private String codeDesc;
    private T data;

    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public T getData() {
        return data;
    }
}
