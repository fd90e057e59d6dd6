/*
 * Serializable cart record holding identifiers, owner, amount, addTime, status and the item lines,
 * filled by the seven-argument constructor and changed through setters. The two derived figures,
 * buyNum and totalPrice, are not read from stored state. Their getters take a
 * FastShopShoppingData, walk the item list of that data's cart, and overwrite the field before
 * returning it, so the field only reflects the last call.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.utils.ArithUtil;

import java.io.Serializable;
import java.util.List;

//    购物车内容
public class ShoppingCarts implements Serializable {

    private String shoppingCartId;
    private String userId;
    private double amount;
    private long addTime;
    private String status;
    /**
     * Item lines of this cart; the derived getters read the list reached through their argument,
     * not this field.
     */
    private List<FastShopItemsList> itemsList;
    private String userName;
    private int buyNum;
    private double totalPrice;

    /**
     * Sums getQuantity over every line of data.getShoppingCarts().getItemsList(): quantities 2 and
     * 3 give 5, and an empty list gives 0. A null data throws NullPointerException.
     */
    public int getBuyNum(FastShopShoppingData data) {
        // Reset first so that repeated calls do not add onto the previous count.
        buyNum = 0;
        for (int i = 0; i < data.getShoppingCarts().getItemsList().size(); i++) {
            buyNum += data.getShoppingCarts().getItemsList().get(i).getQuantity();
        }
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Starts from 0 and folds each line's getGoodsPirce and getQuantity, combined by
     * ArithUtil.mul, into the running total with ArithUtil.add. An empty list returns 0, and the
     * result is also stored in the field.
     */
    public double getTotalPrice(FastShopShoppingData data) {
        totalPrice = 0;
        for (int i = 0; i < data.getShoppingCarts().getItemsList().size(); i++) {
            totalPrice = ArithUtil.add(
                    totalPrice,
                    ArithUtil.mul(
                    data.getShoppingCarts().getItemsList().get(i).getGoodsPirce(),
                    data.getShoppingCarts().getItemsList().get(i).getQuantity()));
        }
        return totalPrice;
    }
    @Override
    public String toString() {
        // buyNum and totalPrice are left out, so only the stored fields appear.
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
     * Sets the seven stored fields; buyNum and totalPrice stay at 0 until set or computed.
     */
    public ShoppingCarts(String shoppingCartId, String userId, double amount, long addTime, String status, List<FastShopItemsList> itemsList, String userName) {
        this.shoppingCartId = shoppingCartId;
        this.userId = userId;
        this.amount = amount;
        this.addTime = addTime;
        this.status = status;
        this.itemsList = itemsList;
        this.userName = userName;
    }
}
