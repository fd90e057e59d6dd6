package com.solrorel.shq.bean.runningerrands.pickerview;

import java.util.List;

/**
 * A province, city, district or street with the places under it; the picker shows its name.
 */
public class ProvinceCityAreaBean {

    private String name;
    private List<ProvinceCityAreaBean> childs;

    public String getName() {
        return name;
    }

    public List<ProvinceCityAreaBean> getChilds() {
        return childs;
    }

    public String getPickerViewText() {
        return name;
    }
}
