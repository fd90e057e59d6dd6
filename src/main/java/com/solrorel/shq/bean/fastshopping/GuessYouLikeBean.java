/*
 * Pairs one goods record with one shop record and an int monthSales, and extends Root typed to
 * itself.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.Root;

public class GuessYouLikeBean extends Root<GuessYouLikeBean> {
    public int monthSales;
    public GuessYouLikeGoods goods;
    public GuessYouLikeShop shop;

}
