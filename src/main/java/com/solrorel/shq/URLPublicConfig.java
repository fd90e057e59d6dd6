/*
 * Holds the server base URLs and endpoints as static strings; URL_LOGIN is derived from
 * PUBWEB_REST.
 */
package com.solrorel.shq;

/**
 * url配置类
 */

public class URLPublicConfig {
    public static final String APP_IP = "http://app.mall.example";// 服务器

    /**
     * Not final, unlike the others, so it can be reassigned at runtime and every reader sees the
     * new value.
     */
    public static String AUDITORIUM = "http://lecture.mall.example:7500/djtAPI";

    public static final String PUBWEB_REST = "http://rest.mall.example:90/";
    public static final String URL_LOGIN = PUBWEB_REST + "rest/user/login.json";
    public static final String NEW_HOME_URL = "http://home.mall.example/api/"; // 首页相关接口
    public static final String OTO_URL = "http://oto.mall.example:8201/"; // 首页近接口
    public static final String OTO_URLH5 = "http://oto-h5.mall.example/"; // 看店接口
    public static final String JOININVESTMENT_URL = "http://league.mall.example/html/index.html"; //加盟投资
    public static final String BETTERBUSINESS = "http://affairs.mall.example/#/applogin"; //市民办事
    /**
     * Ends with "?", so callers append query parameters directly.
     */
    public static final String CUSTOMERSERVICE_URL = "http://service.mall.example:80/im/text/CHANNEL_ID.html?"; //在线客服
}
