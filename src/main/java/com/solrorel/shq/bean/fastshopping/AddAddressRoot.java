/*
 * Response wrapper: status code, message, AddAddressEntity payload and equipment text.
 */
package com.solrorel.shq.bean.fastshopping;

public class AddAddressRoot {
    public int code;
    public String message;
    public AddAddressEntity data;
    public String equipmentData;
}
