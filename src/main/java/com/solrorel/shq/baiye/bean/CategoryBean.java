/*
 * Response holding a code and a list of categories, each an id and a name.
 */
package com.solrorel.shq.baiye.bean;

import java.util.List;

public class CategoryBean {

    public List<CategoryEntitiesBean> categoryEntities;
    public int code;

    public static class CategoryEntitiesBean {
        public int id;
        public String name;
    }
}
