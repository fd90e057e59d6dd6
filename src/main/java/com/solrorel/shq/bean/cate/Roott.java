package com.solrorel.shq.bean.cate;

import java.io.Serializable;

/**
 * Answer of the catering services whose data is one object: status (200 is success) and data.
 * The subclasses name themselves as T. A separate base from Root, whose data is a list.
 */
public class Roott<T> implements Serializable {
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
