/*
 * Holds the decoded answer that lists the errand price rules. data is a list with one DataBean per
 * distance band, each giving the band's label, its start cost, and a list of describe texts.
 * Nothing in these types computes a price; they only carry what the answer returned.
 */
package com.solrorel.shq.bean.runningerrands;

import java.util.List;

/**
 * The errand price rules: one entry per distance band, with its start cost and the weight rule.
 */
public class REPriceDetail {

    private int code;
    private String codeDesc;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The band label is text, so any distance bounds it names are not available here as
         * numbers.
         */
        private String firstDimension;
        private double startCost;
        private List<DimensionsBean> dimensions;

        public String getFirstDimension() {
            return firstDimension;
        }

        public double getStartCost() {
            return startCost;
        }

        public List<DimensionsBean> getDimensions() {
            return dimensions;
        }

        public static class DimensionsBean {

            /**
             * Each rule, the weight rule included, arrives only as display text, with no separate
             * numeric fields.
             */
            private String describe;

            public String getDescribe() {
                return describe;
            }
        }
    }
}
