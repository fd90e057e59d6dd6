/*
 * Top-level reply holding a code, a message and a list of AmusementNearbyShop entries.
 */
package com.solrorel.shq.bean.amusement.nearbyShopper;

import java.util.List;

public class AmusementNearbyShopRoot {

    public int code;
    public String message;
    public List<AmusementNearbyShop> data;
}
