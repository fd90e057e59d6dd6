/*
 * Holds the server base addresses in static fields: API, H5 pages, direct payment, image upload
 * and the wx_pay_video clip. The fields that are not final can be reassigned at runtime.
 */
package com.solrorel.shq.baiye.utils;

/**
 * app 基础参数
 *
 */
public class ByAPPConfig {

    //接口地址
    public static String BASE_URL = "http://by.app.example";
    public static final String H5S_BASE_URL = "http://h5s.app.example:92";//h5地址
    public static String H5_BASE_URL = "http://h5.app.example";//H5页面地址
    public static final String PAY_URL_Y = "http://pay.app.example/api/";//直接支付地址
    public static String UPLOAD_IMAGE = "http://upload.app.example/";//图片上传地址
    public static final String wx_pay_video = "http://h5.app.example/wxsq.mp4";

}
