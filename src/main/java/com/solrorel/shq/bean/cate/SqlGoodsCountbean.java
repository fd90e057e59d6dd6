/*
 * Holds four numbers for a goods count: line, count, mGoodsCount and allPrice, each with a plain
 * getter and setter. None is derived from another, so allPrice is not recomputed when a count
 * changes.
 */
package com.solrorel.shq.bean.cate;

import java.io.Serializable;

public class SqlGoodsCountbean implements Serializable{
    private int line ;
    private int count ;
    /**
     * Separate from count. Both start at 0 and are set independently.
     */
    private int mGoodsCount ;
    /**
     * Double total that starts at 0.0 and changes only through setAllPrice.
     */
    private double allPrice ;


    public int getmGoodsCount() {
        return mGoodsCount;
    }

    public void setmGoodsCount(int mGoodsCount) {
        this.mGoodsCount = mGoodsCount;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }




    public void setAllPrice(double allPrice) {
        this.allPrice = allPrice;
    }

    public double getAllPrice() {
        return allPrice;
    }


    @Override
    public String toString() {
        return "SqlGoodsCountbean{" +
                "line=" + line +
                ", count=" + count +
                ", mGoodsCount=" + mGoodsCount +
                ", allPrice=" + allPrice +
                '}';
    }
}
