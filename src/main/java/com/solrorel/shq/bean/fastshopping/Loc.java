package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;
import java.util.List;

/**
 * A GeoJSON point as the fast-shop server stores it: type "Point", coordinates [lng, lat].
 */
public class Loc implements Serializable {
    public String type;
    public List<Double> coordinates;

    @Override
    public String toString() {
        return "Loc{type='" + type + "', coordinates=" + coordinates + '}';
    }
}
