package com.solrorel.shq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Position of a shop record: a point whose coordinates are longitude, latitude.
 */
public class HomeListLocBean implements Serializable {

    private String type;
    private List<Double> coordinates;

    @Override
    public String toString() {
        return "HomeListLocBean{type='" + type + "', coordinates=" + coordinates + '}';
    }
}
