/*
 * Holds two account amounts as text in public fields; the class is marked Serializable.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;

public class AccountWides implements Serializable {
    public String meetAccount;
    public String minusAccount;
}
