/*
 * Location made of a type string and a list of Double coordinates.
 */
package com.solrorel.shq.bean.amusement.nearbyShopper;

import java.util.List;

public class AmusementNearbyLoc {

    public String type;
    public List<Double> coordinates;
}
