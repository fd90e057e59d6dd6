/*
 * Location as a type string plus a list of coordinate numbers.
 */
package com.solrorel.shq.bean.departmentstore;

import java.util.List;

/**
 * 百货提交订单loc
 * 
 */
public class DSSubmitOrderLoc {
	public String type;
	public List<Double> coordinates;
}
