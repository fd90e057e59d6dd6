/*
 * Pairs an int array of time values with an array of names.
 */
package com.solrorel.shq.baiye.bean;

/**
 * 营业时间段bean
 */

public class TimeRangeBean {

    public int[] timeRange;//时间
    public String[] timeName;
}
