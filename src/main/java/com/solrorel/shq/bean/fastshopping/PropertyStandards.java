/*
 * Serializable pair of property name strings for a goods item.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;

public class PropertyStandards implements Serializable {
	/**属性名称备注**/
	public String propertyName;
	/**属性名称**/
	public String standardName;
}
