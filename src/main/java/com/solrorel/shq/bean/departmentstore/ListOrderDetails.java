package com.solrorel.shq.bean.departmentstore;

/**
 * One goods line of a department-store order: the same record as the fast-shop order line.
 */
public class ListOrderDetails extends com.solrorel.shq.bean.fastshopping.order.ListOrderDetails {
}
