/*
 * Models one page of position subscriptions: the shared status and message, a DataBean holding a
 * ListBean list, and for each subscription its id, work type, occupation name, salary code and
 * text, area name and coordinates. ListBean implements Serializable, so one subscription can be
 * written out with Java serialization, while the outer types cannot.
 */
package com.solrorel.shq.bean.job.subscribe;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's position subscriptions (/rest/subscription/selectlist).
 */
public class JobSubscribeBean extends JobSimpleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One subscription.
         */
        public static class ListBean implements Serializable {
            private String subscriptionId;
            private String worktype;
            private String class3Name;
            /**
             * salary and salaryname are two strings from one entry, and nothing here keeps them in
             * step.
             */
            private String salary;
            private String salaryname;
            private String areaname;
            /**
             * lng is declared before lat, so pass them in the order the receiving call expects.
             */
            private double lng;
            private double lat;

            public String getSubscriptionId() {
                return subscriptionId;
            }

            public String getWorktype() {
                return worktype;
            }

            public String getClass3Name() {
                return class3Name;
            }

            public String getSalary() {
                return salary;
            }

            public String getSalaryname() {
                return salaryname;
            }

            public String getAreaname() {
                return areaname;
            }

            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }
        }
    }
}
