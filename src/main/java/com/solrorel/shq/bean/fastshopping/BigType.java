/*
 * Holds a business type's numeric id and display name; an absent id reads as 0, so id 0 cannot be
 * told apart from a missing one.
 */
package com.solrorel.shq.bean.fastshopping;

/**
 * A business type of the classify page (businessTypeMongo/findBusinessType).
 */
public class BigType {
    private int id;
    private String businessTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }
}
