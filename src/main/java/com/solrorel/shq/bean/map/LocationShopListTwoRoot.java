package com.solrorel.shq.bean.map;

import java.util.List;

/**
 * Shops found by keyword: {data:{data:[shop…]}}.
 */
public class LocationShopListTwoRoot {
    public Data data;

    /** The page of shops. */
    public static class Data {
        public List<LocationShopDetails> data;
    }
}
