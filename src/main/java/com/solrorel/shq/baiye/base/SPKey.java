/*
 * String keys under which province, city and district values are saved.
 */
package com.solrorel.shq.baiye.base;

/**
 * Sp保存key 文件
 */
public class SPKey {

    public static final String CITY = "city";
    public static final String DISTRICT = "district";
    public static final String PROVINCE = "province";
}
