/*
 * Serializable recipient record with public fields for ids, names, sex, telephone, zip, address
 * parts and a label.
 */
package com.solrorel.shq.bean.fastshopping.order;

import java.io.Serializable;

//收货人信息实体类
public class ShippingAddress implements Serializable {
  public String shippingAddressId;
    public String userId;
    public String userName;
    public String shippingName;
    public String shippingSex;
    public String address;
    public String shippingTelephone;
    /**
     * Default flag held as a String, not a boolean, so it has to be compared as text.
     */
    public String bDefault;
    public String zip;
    public String city;
    public String label;
    public String provinces;
    public String district;
}
