package com.solrorel.shq.bean.fastshopping;

/**
 * A dealer group inside a business type (dealerGroupMongo/findDealerGroup). Its id is the
 * dealGroupId that shops of the group carry.
 */
public class SubClassiFication {
    private int id;
    private String dealerName;
    private int businessTypeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public int getBusinessTypeId() {
        return businessTypeId;
    }
}
