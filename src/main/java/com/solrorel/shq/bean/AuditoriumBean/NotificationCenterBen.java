/*
 * Public String fields success, message and data; success is text, not a boolean.
 */
package com.solrorel.shq.bean.AuditoriumBean;

public class NotificationCenterBen {


    /**
     * success : true
     * message : 请求成功
     */

    public String success;
    public String message;
    public String data;

}
