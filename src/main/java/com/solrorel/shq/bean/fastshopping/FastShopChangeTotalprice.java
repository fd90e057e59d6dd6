/*
 * Callback for passing a new total price and a count.
 */
package com.solrorel.shq.bean.fastshopping;

public interface FastShopChangeTotalprice {
  void shopChangeTotalPrice(Double totalPrice_price, int num);
}
