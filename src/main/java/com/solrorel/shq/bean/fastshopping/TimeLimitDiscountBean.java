/*
 * Pairs a TimeLimitDiscountGood with its shop name, monthly sales and an hours count, extending
 * Root with itself as the type argument.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.Root;

public class TimeLimitDiscountBean extends Root<TimeLimitDiscountBean> {
    public TimeLimitDiscountGood good;
    public int hours;
    public String shopName;
    public int monthSales;
}
