/*
 * Describes a third-level recruitment category whose list holds more objects of this same type, so
 * the tree below the second level can nest to any depth. Values are stored and returned as given,
 * and nothing links parentCode to a parent's itemCode.
 */
package com.solrorel.shq.bean.job.homepage;

import java.util.List;

public class JobRecruitClassThrreListEntity {

    private int itemCode;
    private int parentCode;
    private String cn;
    private List<JobRecruitClassThrreListEntity> list;

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    public int getItemCode() {
        return itemCode;
    }

    public void setParentCode(int parentCode) {
        this.parentCode = parentCode;
    }

    public int getParentCode() {
        return parentCode;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getCn() {
        return cn;
    }

    public void setList(List<JobRecruitClassThrreListEntity> list) {
        this.list = list;
    }

    public List<JobRecruitClassThrreListEntity> getList() {
        return list;
    }

    @Override
    public String toString() {
        // Printing recurses into every nested child, so the output grows with the whole subtree; a
        // list that contained one of its own ancestors would recurse until the stack overflows.
        return "RecruitClassThrreListEntity{" +
                "itemCode=" + itemCode +
                ", parentCode=" + parentCode +
                ", cn='" + cn + '\'' +
                ", list=" + list +
                '}';
    }
}
