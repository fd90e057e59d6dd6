/*
 * Serializable response envelope with code, message, equipmentData and a list of
 * TimeLimitDiscountBean entries in data.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;
import java.util.List;

public class TimeLimitDiscountRoot implements Serializable{

    public int code;
    public String equipmentData;
    public String message;
    public List<TimeLimitDiscountBean> data;

}
