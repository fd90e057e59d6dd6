/*
 * Extends Root parameterized by itself and adds one public boolean del, which is false until set.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.Root;

/**
 * 取消商品收藏状态
 */

public class CancelCollection extends Root<CancelCollection> {
	public boolean del;
}
