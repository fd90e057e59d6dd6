/*
 * Wraps a ShopCarEntity payload with a code, message and equipmentData string.
 */
package com.solrorel.shq.bean.fastshopping;

public class ShopCarEntityRoot {

    public ShopCarEntity data;
    public int code;
    public String message;
    public String equipmentData;


}
