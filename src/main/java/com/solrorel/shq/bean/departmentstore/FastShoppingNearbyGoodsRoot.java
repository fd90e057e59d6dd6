/*
 * Holds a status code, a message, equipmentData text and a list of FastShoppingNearbyGoods entries
 * in public fields, with no logic.
 */
package com.solrorel.shq.bean.departmentstore;

import java.io.Serializable;
import java.util.List;

public class FastShoppingNearbyGoodsRoot implements Serializable {

    public int code;
    public String message;
    public String equipmentData;
    public List<FastShoppingNearbyGoods> data;

}
