/*
 * Carries one flag, del, reporting whether a delete succeeded.
 */
package com.solrorel.shq.bean.fastshopping;

/**
 *
 * 所有删除的判断返回类
 */

public class DeleteAddress {
    public boolean del;
}
