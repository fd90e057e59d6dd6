/*
 * Holds a two-level merchant category tree: a list of groups, each with an id, a name and its own
 * list of sub-categories with an id and a dealer name. Every field has a getter only and nothing
 * in these classes assigns one, so any list here may be null if it was never filled.
 */
package com.solrorel.shq.bean.myBean;

import java.util.List;

/**
 * Merchant categories (api/DhApi/ModelDealerGroupVM): groups, each with its dealer sub-categories.
 */
public class ClassifysBean {
    /**
     * Null when nothing filled it, so check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One group and its sub-categories. */
    public static class ResultBean {
        private int id;
        private String name;
        private List<ListDealerGroupVMBean> listDealerGroupVM;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListDealerGroupVMBean> getListDealerGroupVM() {
            return listDealerGroupVM;
        }

        /** One sub-category. */
        public static class ListDealerGroupVMBean {
            private int id;
            private String dealerName;

            public int getId() {
                return id;
            }

            public String getDealerName() {
                return dealerName;
            }
        }
    }
}
