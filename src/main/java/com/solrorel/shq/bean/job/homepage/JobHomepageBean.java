/*
 * Groups three job lists for one screen: district records of type JobDistrictdataRoot.Listdata,
 * JobHomepageHot.Data entries and JobHomepageGuessYouLike.Data entries, each stored and returned
 * by reference.
 */
package com.solrorel.shq.bean.job.homepage;

import java.util.List;

/**
 * Description: 招聘首页实体类
 */
public class JobHomepageBean {
    /**
     * Capitalised field; setDistrictlist assigns it without this because the parameter name
     * differs only in case.
     */
    private List<JobDistrictdataRoot.Listdata> Districtlist;
    private List<JobHomepageHot.Data> hotData;//热门职位列表
    private List<JobHomepageGuessYouLike.Data> guessYouLikeData;//猜你喜欢职位列表

    public List<JobDistrictdataRoot.Listdata> getDistrictlist() {
        return Districtlist;
    }

    public void setDistrictlist(List<JobDistrictdataRoot.Listdata> districtlist) {
        Districtlist = districtlist;
    }

    public List<JobHomepageHot.Data> getHotData() {
        return hotData;
    }

    public void setHotData(List<JobHomepageHot.Data> hotData) {
        this.hotData = hotData;
    }

    public List<JobHomepageGuessYouLike.Data> getGuessYouLikeData() {
        return guessYouLikeData;
    }

    public void setGuessYouLikeData(List<JobHomepageGuessYouLike.Data> guessYouLikeData) {
        this.guessYouLikeData = guessYouLikeData;
    }

    @Override
    public String toString() {
        // Only hotData and guessYouLikeData appear in the output; Districtlist is left out.
        return "JobHomepageBean{" +
                "hotData=" + hotData +
                ", guessYouLikeData=" + guessYouLikeData +
                '}';
    }
}
