/*
 * Describes one top-level recruitment category: an item code, a parent code, a display text cn and
 * a list of second-level JobRecruitClassTwoListEntity children. It forms the first of three nested
 * levels. Fields are stored and returned as given, and toString prints the children through their
 * own toString.
 */
package com.solrorel.shq.bean.job.homepage;

import java.util.List;

/**
 * Decription:招聘分类第一分类
 */
public class JobRecruitClassFirstDataEntity {

    private int itemCode;
    private int parentCode;
    private String cn;
    private List<JobRecruitClassTwoListEntity> list;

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

    public void setList(List<JobRecruitClassTwoListEntity> list) {
        this.list = list;
    }

    public List<JobRecruitClassTwoListEntity> getList() {
        return list;
    }

    @Override
    public String toString() {
        // The printed label is RecruitClassFirstDataEntity, without the Job prefix, so logs show
        // that name rather than the class name.
        return "RecruitClassFirstDataEntity{" +
                "itemCode=" + itemCode +
                ", parentCode=" + parentCode +
                ", cn='" + cn + '\'' +
                ", list=" + list +
                '}';
    }
}
