/*
 * Keeps the local-life and shop-editing service URLs as string constants: shop, goods and
 * call-record endpoints on one host, shop-field edits on the public web host, and a
 * personal-centre page. Callers append to each according to its trailing '?', or use it as written
 * when it has none.
 */
package com.solrorel.shq.http;

/**周边生活访问接口上下文
 */
public final class ApiPerimeterContext {
    /**
     * Same text as the private base in ApiJobContext, but a separate constant. Here it feeds only
     * the shop-edit URLs.
     */
    private static final String PUBWEB_REST = "http://pub-api.example:90/";
    /**
     * A public base with a trailing '/', yet the constants below spell their host out in full
     * instead of joining it. Changing PER_URL alone therefore does not move them.
     */
    public static final String PER_URL = "http://life-api.example:90/";
    //周边生活商铺
    /***周边生活商铺*/
    public static final String SURROUNDING_LIFE_BUSINESS = "http://life-api.example:90/rest/shopperList.json?";
    /**个人中心后台地址*/
    public static final String PER_BACKSTAGE_URL = "http://mobile-web.example/index.html?";
    //周边生活商品收藏
    public static final String GET_COLLECTION = "http://life-api.example:90/rest/goods/findCollectionHttp?";
    /**删除商品收藏*/
    public static final String DELETE_COLLECTION = "http://life-api.example:90/rest/goods/deleteCollection?";
    //修改店铺
    public static final String XIUGAIDIANNPUDATA=PUBWEB_REST+"rest/user/bind.json?";
    /**安装时间修改*/
    public static final String XIUGAIDIANNPUTIME =PUBWEB_REST+"rest/updata/BtnTime.json?";
    /**店铺修改*/
    public static final String XIUGAIDIANNPUNAME =PUBWEB_REST+"rest/updata/BtnShopname.json?";
    /**联系人修改*/
    public static final String XIUGAIDIANNPULLNAME =PUBWEB_REST+"rest/updata/BtnContact_Click.json?";
    /**电话修改*/
    public static final String XIUGAIDIANNPUPHON =PUBWEB_REST+"rest/updata/BtnTelephone_Click.json?";
    /**地址修改*/
    public static final String XIUGAIDIANNPUDIZHI =PUBWEB_REST+"rest/updata/BtnAdr_Click.json?";
    /**Key修改*/
    public static final String XIUGAIDIANNPUKEY =PUBWEB_REST+"rest/updata/BtnSo_Click.json?";
    
    // 店铺详情
    public static final String MERCHANT_DETAILS = "http://life-api.example:90/rest/shop/getshopdetail?";
    
    //我的猜--猜你所爱
    public static final String GUESS_YOU_LIKE_IT = "http://life-api.example:90//rest/goods/similarity?";
    
    /*** 查询通讯录通话记录*/
    public static final String GET_PHONE_CALL_RECORDS =  "http://life-api.example:90/rest/sh/recods/diallist.json?";
    /*** 插入通讯录通话记录*/
    public static final String INSERT_CALL_RECORD =  "http://life-api.example:90/rest/sh/recods/dial.json";
    /*** 删除通讯录通话记录*/
    public static final String PHONE_CALL_RECORD =  "http://life-api.example:90/rest/sh/recods/deldial.json?";

}
