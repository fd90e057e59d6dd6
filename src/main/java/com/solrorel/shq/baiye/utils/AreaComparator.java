package com.solrorel.shq.baiye.utils;

import com.solrorel.shq.baiye.bean.AreaBean;

import java.util.Comparator;

/**
 * 省市区比较器
 *
 */
public class AreaComparator implements Comparator<AreaBean.DataBean> {

    @Override
    public int compare(AreaBean.DataBean data, AreaBean.DataBean data2) {
        if (data == null || data2 == null) {
            return 0;
        } else {
            // 类别为最大字符值的项排在最后
            if (data.catetory == '\uffff' && data2.catetory != '\uffff') {
                return 1;
            } else {

                // Otherwise plain char order applies, e.g. 'A' (65) sorts before 'B' (66).
                if (data.catetory == data2.catetory) {
                    return 0;
                } else {
                    if (data.catetory < data2.catetory) {

                        return -1;
                    } else if (data.catetory > data2.catetory) {
                        return 1;
                    }
                }
            }
        }
        return 0;
    }
}
