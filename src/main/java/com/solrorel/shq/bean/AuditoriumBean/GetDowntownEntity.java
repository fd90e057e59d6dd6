/*
 * One province, city or district with its parent's id. toString returns only the name, so anything
 * that prints the object shows the area name.
 */
package com.solrorel.shq.bean.AuditoriumBean;

/**
 * 省、市、区（/a/sys/area/treeData?parentId= 返回的数组的一项）
 */
public class GetDowntownEntity {

    private String id;
    private String pId;
    private String name;

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
