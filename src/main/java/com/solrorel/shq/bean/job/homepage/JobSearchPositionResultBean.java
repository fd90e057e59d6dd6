/*
 * Gathers a search's result list together with option lists that the field comments number 0 to 7.
 * Slot 0 is an address list of JobCommonlyLocalize.DataBean. Slots 1 to 7 are seven string lists
 * for distance, wages, more, work type, date, work year and education. Everything is stored and
 * returned as given, without copying.
 */
package com.solrorel.shq.bean.job.homepage;

import java.util.List;

public class JobSearchPositionResultBean {

    private List<JobDistrictRoot.Data> data; // 搜索列表数据集
    /**
     * Unlike the other groups, slot 0 holds structured DataBean entries rather than plain strings.
     */
    private List<JobCommonlyLocalize.DataBean > addressList; //区域 数据集0
    private List<String> distanceList; //距离 数据集1
    private List<String> wagesList; //工资 数据集2
    private List<String> moreList; //更多 数据集3
    private List<String> workTypeList; //工作类型 数据集4
    private List<String> dateList; //时间 数据集5
    private List<String> workYearList; //工作经验 数据集6
    private List<String> educationalList; //学历 数据集7

    public List<JobDistrictRoot.Data> getData() {
        return data;
    }

    public void setData(List<JobDistrictRoot.Data> data) {
        this.data = data;
    }

    public List<JobCommonlyLocalize.DataBean> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<JobCommonlyLocalize.DataBean> addressList) {
        this.addressList = addressList;
    }

    public List<String> getDistanceList() {
        return distanceList;
    }

    public void setDistanceList(List<String> distanceList) {
        this.distanceList = distanceList;
    }

    public List<String> getWagesList() {
        return wagesList;
    }

    public void setWagesList(List<String> wagesList) {
        this.wagesList = wagesList;
    }

    public List<String> getMoreList() {
        return moreList;
    }

    public void setMoreList(List<String> moreList) {
        this.moreList = moreList;
    }

    public List<String> getWorkTypeList() {
        return workTypeList;
    }

    public void setWorkTypeList(List<String> workTypeList) {
        this.workTypeList = workTypeList;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public List<String> getWorkYearList() {
        return workYearList;
    }

    public void setWorkYearList(List<String> workYearList) {
        this.workYearList = workYearList;
    }

    public List<String> getEducationalList() {
        return educationalList;
    }

    public void setEducationalList(List<String> educationalList) {
        this.educationalList = educationalList;
    }

    @Override
    public String toString() {
        // The result list in data is left out of the printed text, so a log of this bean shows
        // only the eight option groups.
        return "JobSearchPositionResultBean{" +
                "addressList=" + addressList +
                ", distanceList=" + distanceList +
                ", wagesList=" + wagesList +
                ", moreList=" + moreList +
                ", workTypeList=" + workTypeList +
                ", dateList=" + dateList +
                ", workYearList=" + workYearList +
                ", educationalList=" + educationalList +
                '}';
    }
}
