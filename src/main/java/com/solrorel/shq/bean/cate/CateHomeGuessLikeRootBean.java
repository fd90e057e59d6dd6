package com.solrorel.shq.bean.cate;

/**
 * Answer of /services/AppStore/HotGoods/{lng}/{lat}: the hot goods near the user ("guess you like").
 */
public class CateHomeGuessLikeRootBean extends Root<CateHomeGuessLikeRootBean.DataBean> {

    public static class DataBean extends CateHomeGuessLikeItemBean {
    }
}
