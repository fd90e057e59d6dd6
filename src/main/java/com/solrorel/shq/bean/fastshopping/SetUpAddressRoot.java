package com.solrorel.shq.bean.fastshopping;

/**
 * Answer of shippingAddress/setDefault: code 200 when the default address was set.
 */
public class SetUpAddressRoot extends AddRoot {
}
