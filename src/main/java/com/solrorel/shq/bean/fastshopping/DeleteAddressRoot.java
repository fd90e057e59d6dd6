package com.solrorel.shq.bean.fastshopping;

/**
 *
 * 删除地址的根
 */

public class DeleteAddressRoot {
    /**
     * code : 200
     * message : 删除成功
     * data : {"del":true}
     * equipmentData :
     */

    public int code;
    public String message;
    /**
     * Null on a fresh instance or on a reply without data. Check it before reading del.
     */
    public DeleteAddress data;
    public String equipmentData;
}
