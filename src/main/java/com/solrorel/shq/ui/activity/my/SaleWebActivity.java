package com.solrorel.shq.ui.activity.my;

import android.webkit.CookieManager;

import com.solrorel.shq.http.ApiContext;
import com.solrorel.shq.ui.activity.setting.SettingScanActivity;
import com.solrorel.shq.utils.LoginUtil;

/**
 * Sales back office, opened after the sales login (sale.example applogin) accepted the user: the site's cookie names the account, then its personal centre loads.
 */
public class SaleWebActivity extends SettingScanActivity {

    @Override
    protected String pageTitle() {
        return "销售后台";
    }

    @Override
    protected String pageUrl() {
        return ApiContext.SALE_STORE_LOGIN;
    }

    @Override
    protected void initData() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(ApiContext.SALE_STORE, "userName=" + LoginUtil.getMobile(mContext));
        super.initData();
    }
}
