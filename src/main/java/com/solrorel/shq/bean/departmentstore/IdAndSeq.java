/*
 * Public goodsId, shopSeq and userName, with no accessors or equality, unlike GoodsDeleteBean.
 */
package com.solrorel.shq.bean.departmentstore;

public class IdAndSeq {

    public String goodsId;
    public int shopSeq;
    public String userName;

}
