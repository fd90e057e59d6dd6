/*
 * Holds a list of ShippingAddress entries in the field named shing.
 */
package com.solrorel.shq.bean.departmentstore;

import java.util.List;

public class Data {
    public List<ShippingAddress> shing;
}
