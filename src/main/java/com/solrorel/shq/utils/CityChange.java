/*
 * Maps a Beijing district name to one of four direction-named city labels.
 */
package com.solrorel.shq.utils;

public class CityChange {

    public static String cityUt(String city){
        // The default label also covers null and unknown names: equals on a constant string
        // returns false for them, so they fall into the first group.
        String utsCity = "东北京市";
        if ("顺义区".equals(city)||"怀柔区".equals(city)||"密云县".equals(city)||"朝阳区".equals(city)) {
            utsCity="东北京市";
        }else if ("石景山区".equals(city)||"门头沟区".equals(city)||"西城区".equals(city)||"房山区".equals(city)) {
            utsCity="西北京市";
        }else if ("通州区".equals(city)||"大兴区".equals(city)||"平谷区".equals(city)||"丰台区".equals(city)) {
            utsCity="南北京市";
        }else if ("海淀区".equals(city)||"昌平区".equals(city)||"延庆县".equals(city)||"东城区".equals(city)) {
            utsCity="北北京市";
        }
        return utsCity;
    }

}
