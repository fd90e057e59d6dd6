/*
 * Describes a second-level recruitment category, the middle layer: it sits in a first-level
 * entity's list and holds its own list of third-level JobRecruitClassThrreListEntity children.
 * Values pass through setters and getters unchanged, so a null list stays null.
 */
package com.solrorel.shq.bean.job.homepage;

import java.util.List;

public class JobRecruitClassTwoListEntity {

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
        // The label omits the Job prefix and prints as RecruitClassTwoListEntity.
        return "RecruitClassTwoListEntity{" +
                "itemCode=" + itemCode +
                ", parentCode=" + parentCode +
                ", cn='" + cn + '\'' +
                ", list=" + list +
                '}';
    }
}
