/*
 * Reply of the first-level categories: status and msg come from PerBaseEntity, plus a list of code
 * and name pairs. Each code here is the value that a MenulistRoot entry carries as its parent
 * code.
 */
package com.solrorel.shq.bean.perimeter;

import java.util.List;

/**
 * 周边一级分类 (/rest/bigmenu.json)
 */
public class PerBigmenuRoot extends PerBaseEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * 一级分类: 分类编码与名称
     */
    public static class Data {

        private int code;
        private String cn;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }
    }
}
