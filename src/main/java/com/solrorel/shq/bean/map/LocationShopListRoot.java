package com.solrorel.shq.bean.map;

import java.util.List;

/**
 * Shops of a category near a point: {data:[shop…]}.
 */
public class LocationShopListRoot {
    public List<LocationShopDetails> data;
}
