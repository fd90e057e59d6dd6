/*
 * Pairs two shop lists, nearShop and otherShop, with getters, setters, two constructors and a
 * toString that prints both lists. The lists are kept by reference exactly as given. After the
 * no-argument constructor both lists are null until they are set.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

public class CollerData {

    private List<NearShop> nearShop;
    private List<OtherShop> otherShop;

    /**
     * List.toString prints each element; an unset list appears as null.
     */
    @Override
    public String toString() {
        return "CollerData{" +
                "nearShop=" + nearShop +
                ", otherShop=" + otherShop +
                '}';
    }

    public List<NearShop> getNearShop() {
        return nearShop;
    }

    public void setNearShop(List<NearShop> nearShop) {
        this.nearShop = nearShop;
    }

    public List<OtherShop> getOtherShop() {
        return otherShop;
    }

    public void setOtherShop(List<OtherShop> otherShop) {
        this.otherShop = otherShop;
    }

    public CollerData() {
    }

    public CollerData(List<NearShop> nearShop, List<OtherShop> otherShop) {
        this.nearShop = nearShop;
        this.otherShop = otherShop;
    }
}
