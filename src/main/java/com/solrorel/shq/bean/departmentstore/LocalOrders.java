/*
 * Groups a userName, seq, fromType, one ShippingAddress, IdAndSeq entries and LocalOrdersRemarks
 * entries into a single structure.
 */
package com.solrorel.shq.bean.departmentstore;

import java.util.List;

public class LocalOrders {
    public String userName;
    public int seq;
    public int fromType;

    public ShippingAddress shippingAddress;
    public List<IdAndSeq> idAndSeqs;
    public List<LocalOrdersRemarks> remarksList;

}
