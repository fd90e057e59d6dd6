/*
 * Generic response wrapper: an errno code, its message and typed data.
 */
package com.solrorel.shq.baiye.bean;

public class ErrnoBaseBean<T> {
    public int errno;
    public String errmsg;
    public T data;
}
