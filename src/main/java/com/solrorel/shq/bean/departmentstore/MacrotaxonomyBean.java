/*
 * Wraps the category list two levels down: getData().getListFinal() yields the categories, each
 * with an id and a name; every member has a getter only.
 */
package com.solrorel.shq.bean.departmentstore;

import java.util.List;

/**
 * Answer of productGenreMongo/findProductCategory: the top-level goods categories.
 */
public class MacrotaxonomyBean {

    private int code;

    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListFinalBean> listFinal;

        public List<ListFinalBean> getListFinal() {
            return listFinal;
        }

        public static class ListFinalBean {

            /**
             * id is an Integer, so a missing id reads as null, and unboxing it into an int throws
             * a NullPointerException.
             */
            private Integer id;

            private String name;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
