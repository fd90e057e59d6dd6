package com.solrorel.shq.bean.myBean;

import java.util.List;

/**
 * Regions of one level (GetProvinceListJson / GetCityListJson / GetAreaListJson), wrapped by the caller as {provinces:[…]}.
 */
public class ProvinceBean {
    private List<Province> provinces;

    public List<Province> getProvincelist() {
        return provinces;
    }

    /** One region. */
    public static class Province {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
