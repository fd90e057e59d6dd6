/*
 * Holds a public list of Shing entries, which stays null until assigned.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

public class AddressManagement {
    public List<Shing> shing;
}
