/*
 * Response wrapper: status code, message, AddressManagement payload and equipment text, all
 * public.
 */
package com.solrorel.shq.bean.fastshopping;

public class AddressManagementRoot {
    public int code;
    public String message;
    public AddressManagement data;
    public String equipmentData;
}
