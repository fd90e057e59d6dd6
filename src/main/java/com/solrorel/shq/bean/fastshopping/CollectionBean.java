/*
 * Carries a single CollectionShopping in its public save field, on top of Root.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.Root;

public class CollectionBean extends Root<CollectionBean> {
    public CollectionShopping save;
}
