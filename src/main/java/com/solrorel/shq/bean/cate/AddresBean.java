/*
 * Extends Roott typed with itself and adds a public list of Shing entries.
 */
package com.solrorel.shq.bean.cate;

import com.solrorel.shq.bean.fastshopping.Shing;

import java.util.List;

public class AddresBean extends Roott<AddresBean> {


    public List<Shing> shing;


}
