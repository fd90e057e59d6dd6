/*
 * Generic response wrapper; both codes start at -100 until set.
 */
package com.solrorel.shq.baiye.bean;

public class BaseBean<T> {

    public int errno = -100;
    public String errmsg;
    public T data;

    public int code = -100;
    public String msg;
}
