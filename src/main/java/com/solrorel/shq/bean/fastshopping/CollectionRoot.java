/*
 * Serializable top-level reply with public code, message, CollectionBean payload and
 * equipmentData.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;

public class CollectionRoot implements Serializable{

    public int code;
    public String message;
    public CollectionBean data;

    public String equipmentData;
}
