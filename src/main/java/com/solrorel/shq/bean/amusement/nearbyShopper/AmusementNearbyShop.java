/*
 * One nearby shop, with public fields for its ids, names, address, image, spending, contact,
 * sales, distance and an AmusementNearbyLoc. Only dealerGroupName is private.
 */
package com.solrorel.shq.bean.amusement.nearbyShopper;

public class AmusementNearbyShop {

    public String _id;
    public String userId;
    public String userName;
    public String shopName;
    public String adressDetail;//详细地址
    public String shopImg;
    public String avgConsume;//人均消费
    public String mobile;
    public int totalSales;
    public int	 dealerGroupId;
    public int	 seq;
    public int	 distance;
    private String dealerGroupName;//分销区

    public AmusementNearbyLoc loc;

}
