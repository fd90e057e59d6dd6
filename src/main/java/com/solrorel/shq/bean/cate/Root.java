package com.solrorel.shq.bean.cate;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the catering services whose data is a list: status (200 is success) and data.
 * The subclasses name themselves as T, so data holds items of the subclass.
 */
public abstract class Root<T> implements Serializable {
    private int status;
    private List<T> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
