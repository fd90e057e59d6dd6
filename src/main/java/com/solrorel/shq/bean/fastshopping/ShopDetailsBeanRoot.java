/*
 * Wraps a ShopDetailsData payload with code, message and equipmentData; all fields are public.
 */
package com.solrorel.shq.bean.fastshopping;

public class ShopDetailsBeanRoot {


    public int code;
    public String message;
    public ShopDetailsData data;
    public String equipmentData;


}
