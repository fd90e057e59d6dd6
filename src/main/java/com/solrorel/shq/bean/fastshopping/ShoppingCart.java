/*
 * Carries a cart in public fields, and amount is stored as given, not summed from itemsList.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

public class ShoppingCart {
    public String shoppingCartId;
    public String userId;
    public String userName;
    public double amount;
    public String addTime;
    public String status;
    public List<ShopItemsList> itemsList;
}
