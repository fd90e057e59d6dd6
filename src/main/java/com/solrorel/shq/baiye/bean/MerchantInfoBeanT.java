/*
 * Response with untyped data; toString joins errno, data and errmsg, printing null values as
 * "null".
 */
package com.solrorel.shq.baiye.bean;

public class MerchantInfoBeanT {

    public int errno;
    public Object data;
    public String errmsg;

    @Override
    public String toString() {
        return " errno = " + errno
                + " data = " + data
                + " errmsg = " + errmsg;
    }
}
