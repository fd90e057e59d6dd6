/*
 * Wraps one Save value in a public field, which stays null until assigned.
 */
package com.solrorel.shq.bean.fastshopping;

public class AddAddressEntity {
    public Save save;
}
