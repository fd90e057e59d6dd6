package com.solrorel.shq.baiye.bean;

/**
 * A discount sent to /api/voucher/newUpdate: the fields of a new one plus the id of the one changed.
 */
public class ChangeNewVoucherBean extends NewVoucherBean {

    private String id = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "{id='" + id + "', " + super.toString().substring(1);
    }
}
