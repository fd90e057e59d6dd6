/*
 * Holds the decoded answer that lists one page of a courier's ratings. The outer object carries
 * the result code. DataBeanX carries the total count and the ratings. Each rating has the rater's
 * name, a score, a text, and a time. All values are read through getters only.
 */
package com.solrorel.shq.bean.runningerrands;

import java.util.List;

/**
 * One page of the ratings a courier received: data.total and data.data (the ratings).
 */
public class ReSnachtEvaluateBean {

    private int code;
    private String codeDesc;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Named DataBeanX because the name DataBean is already taken by the nested type of a single
     * rating.
     */
    public static class DataBeanX {

        private int total;
        private List<DataBean> data;

        /**
         * The number of ratings in all, which can be larger than the size of the list on this
         * page.
         */
        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String realName;
            /**
             * A float, so a score can hold fractions; round it before showing whole stars.
             */
            private float score;
            private String content;
            private String createTime;

            public String getRealName() {
                return realName;
            }

            public float getScore() {
                return score;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
