/*
 * Static fields shared across the process, so each write replaces the value for every reader.
 */
package com.solrorel.shq.bean.fastshopping;

public class FieldValue {
    public static String mobile;
    public static String company;
    public static String address="";
    public static  String seq;
    public static double lng;
    public static double lat;
}
