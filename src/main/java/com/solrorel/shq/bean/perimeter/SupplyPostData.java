/*
 * Carries two String values, display and idList, through plain getters and setters, with no
 * parsing or validation of either.
 */
package com.solrorel.shq.bean.perimeter;

public class SupplyPostData {
    String display;
    String idList;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getIdList() {
        return idList;
    }

    public void setIdList(String idList) {
        this.idList = idList;
    }
}
