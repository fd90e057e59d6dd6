/*
 * Reply of the carousel: status and msg come from PerBaseEntity, and the image addresses sit one
 * level down, in data.string.
 */
package com.solrorel.shq.bean.perimeter;

import java.util.List;

/**
 * 周边生活轮播图 (/rest/app/sh/carousel)
 */
public class PerLifePagerEntity extends PerBaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * 轮播图地址列表
     */
    public static class Data {

        /**
         * This list is null until it is set, so check it before indexing into it.
         */
        private List<String> string;

        public List<String> getString() {
            return string;
        }

        public void setString(List<String> string) {
            this.string = string;
        }
    }
}
