/*
 * Reply of the second-level categories under one first-level code: status and msg come from
 * PerBaseEntity, plus a list of entries. HotRoot and RecentHotSearch extend this class without
 * adding members, so these fields define their shape too.
 */
package com.solrorel.shq.bean.perimeter;

import java.util.List;

/**
 * 周边二级分类 (/rest/menulist.json?code=)
 */
public class MenulistRoot extends PerBaseEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * 二级分类: id、名称与所属一级分类编码
     */
    public static class Data {

        private int id;
        private String cn;
        /**
         * This holds the parent's int code, the same type as PerBigmenuRoot.Data.code.
         */
        private int parnet_code;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public int getParnet_code() {
            return parnet_code;
        }

        public void setParnet_code(int parnet_code) {
            this.parnet_code = parnet_code;
        }
    }
}
