/*
 * Wraps a string-keyed map in a Serializable holder for an Intent; the map and its values must
 * themselves be serializable.
 */
package com.solrorel.shq.utils.freight;

import java.io.Serializable;
import java.util.Map;

/**
 * 用于在 Intent 中传递下单参数的 Map
 */
public class CustomMap implements Serializable {
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
