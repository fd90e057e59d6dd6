/*
 * Generic serializable holder for a shopType flag and a list of T, both private with no accessors.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;
import java.util.List;

public class ShoppingListBean<T> implements Serializable{
    private int shopType;// 1 把gv_title显示 2表示全部显示
    private List<T> shoppingDiscountBeen;

}
