package com.solrorel.shq.bean.map;

/**
 * One region (province or city) of the city picker's table.
 */
public class RegionInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
