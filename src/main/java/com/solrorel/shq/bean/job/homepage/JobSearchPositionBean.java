/*
 * Bundles two lists for a position search: tag entries of type JobHomepageHot.Data and history
 * entries of type SearchDatabean. Each list is stored and returned as given, and toString prints
 * both.
 */
package com.solrorel.shq.bean.job.homepage;

import com.solrorel.shq.bean.SearchDatabean;

import java.util.List;

public class JobSearchPositionBean {

    private List<JobHomepageHot.Data> tagData;//第一组数据
    private List<SearchDatabean> historyData;//第二组数据

    /**
     * Returns the stored list itself, so changes made to it show up in the bean.
     */
    public List<JobHomepageHot.Data> getTagData() {
        return tagData;
    }

    public void setTagData(List<JobHomepageHot.Data> tagData) {
        this.tagData = tagData;
    }

    public List<SearchDatabean> getHistoryData() {
        return historyData;
    }

    public void setHistoryData(List<SearchDatabean> historyData) {
        this.historyData = historyData;
    }

    @Override
    public String toString() {
        return "JobSearchPositionBean{" +
                "tagData=" + tagData +
                ", historyData=" + historyData +
                '}';
    }
}
