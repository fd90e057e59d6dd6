/*
 * Groups plate prefixes: each DataBean has a name and a list of string values under it, read
 * through getData().
 */
package com.solrorel.shq.bean.freight;

import java.util.List;

/**
 * 车牌号省份简称及其城市代号
 */
public class FreightPlateNumberEditBean {
    private int code;
    private String codeDesc;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * values can be null for a name, so guard before iterating.
         */
        private List<String> values;

        public String getName() {
            return name;
        }

        public List<String> getValues() {
            return values;
        }
    }
}
