/*
 * Models one cart-table row. The five-argument constructor leaves id at 0 and state at false, so a
 * freshly built row means "take one away" until setState(true) is called. Nothing here checks that
 * count is positive or that the ids are non-null.
 */
package com.solrorel.shq.bean.cate;

/**
 * One row of the cart table (GoodsData): how many of a goods a user put in the cart of a shop.
 * state true adds one, false takes one away.
 */
public class SqlGoodsBean {
    private int id;
    private String shopSeq;
    private String userSeq;
    private int count;
    private String goodsId;
    private int classId;
    private boolean state;

    /**
     * The empty constructor leaves every string null, both ints at 0 and state false.
     */
    public SqlGoodsBean() {
    }

    public SqlGoodsBean(String shopSeq, String userSeq, int count, String goodsId, int classId) {
        this.shopSeq = shopSeq;
        this.userSeq = userSeq;
        this.count = count;
        this.goodsId = goodsId;
        this.classId = classId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShopSeq() {
        return shopSeq;
    }

    public void setShopSeq(String shopSeq) {
        this.shopSeq = shopSeq;
    }

    public String getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(String userSeq) {
        this.userSeq = userSeq;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Prints all seven fields: new SqlGoodsBean("s1", "u1", 2, "g1", 3) gives
        // SqlGoodsBean{id=0, shopSeq='s1', userSeq='u1', count=2, goodsId='g1', classId=3,
        // state=false}.
        return "SqlGoodsBean{" +
                "id=" + id +
                ", shopSeq='" + shopSeq + '\'' +
                ", userSeq='" + userSeq + '\'' +
                ", count=" + count +
                ", goodsId='" + goodsId + '\'' +
                ", classId=" + classId +
                ", state=" + state +
                '}';
    }
}
