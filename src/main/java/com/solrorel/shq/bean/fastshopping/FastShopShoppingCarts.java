/*
 * Models a shopping cart: its id, owner, amount, add time, status and a list of FastShopItemsList
 * items. Item count and total price are not stored inputs; getBuyNum and getTotalPrice recompute
 * them on each call. Both walk the item list of the cart held by a FastShopShoppingData and write
 * the result back into this object's field.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.utils.ArithUtil;

import java.io.Serializable;
import java.util.List;

public class FastShopShoppingCarts implements Serializable {
    /**
     * buyNum and totalPrice act as caches of the last computation; the constructor never sets them
     * and toString leaves them out.
     */
    private int buyNum;
    private double totalPrice;
    private String shoppingCartId;

    private String userId;

    private double amount;

    private long addTime;

    private String status;

    private List<FastShopItemsList> itemsList;

    private String userName;

    /**
     * Resets buyNum to 0, then adds each item's quantity from data's cart, which need not be this
     * instance. Quantities 2 and 3 give 5, and an empty list gives 0. A null data, cart or item
     * list throws NullPointerException.
     */
    public int getBuyNum(FastShopShoppingData data) {
        buyNum = 0;
        for (int i = 0; i < data.getShoppingCarts().getItemsList().size(); i++) {
            buyNum = buyNum + data.getShoppingCarts().getItemsList().get(i).getQuantity();
        }
        return buyNum;
    }

    /**
     * A value set here lasts only until the next getBuyNum call overwrites it.
     */
    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Starts at 0 and, for each item in data's cart, adds ArithUtil.mul(goodsPirce, quantity) to
     * the running total through ArithUtil.add. For prices 2.5 and 1.2 with quantities 2 and 1, the
     * total goes from 0 to add(0, mul(2.5, 2)) and then adds mul(1.2, 1). The result is stored in
     * totalPrice and returned, and an empty list gives 0.
     */
    public double getTotalPrice(FastShopShoppingData data) {
        totalPrice = 0;
        for (int i = 0; i < data.getShoppingCarts().getItemsList().size(); i++) {
            totalPrice = ArithUtil.add(totalPrice,ArithUtil.mul(
                    data.getShoppingCarts().getItemsList().get(i).getGoodsPirce(),data.getShoppingCarts().getItemsList().get(i).getQuantity()));
        }

        return totalPrice;
    }

    @Override
    public String toString() {
        // The label reads ShoppingCarts rather than the class name.
        return "ShoppingCarts{" +
                "shoppingCartId='" + shoppingCartId + '\'' +
                ", userId='" + userId + '\'' +
                ", amount=" + amount +
                ", addTime=" + addTime +
                ", status='" + status + '\'' +
                ", itemsList=" + itemsList +
                ", userName='" + userName + '\'' +
                '}';
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FastShopItemsList> getItemsList() {
        return itemsList;
    }

    public void setItemsList(List<FastShopItemsList> itemsList) {
        this.itemsList = itemsList;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * This is the only constructor, so every instance needs all seven values up front; the list is
     * stored as the same reference that was passed in.
     */
    public FastShopShoppingCarts(String shoppingCartId, String userId, double amount, long addTime, String status, List<FastShopItemsList> itemsList, String userName) {
        this.shoppingCartId = shoppingCartId;
        this.userId = userId;
        this.amount = amount;
        this.addTime = addTime;
        this.status = status;
        this.itemsList = itemsList;
        this.userName = userName;
    }
}
