/*
 * Models one province as a name with nested cities, and each city as a name with a list of area
 * names, forming a three-level province, city and area tree.
 */
package com.solrorel.shq.baiye.bean;

import java.util.List;

/**
 * One province of a province/city/area JSON list.
 */
public class JsonBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
