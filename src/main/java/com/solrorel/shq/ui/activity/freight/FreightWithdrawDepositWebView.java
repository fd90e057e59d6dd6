/*
 * Overrides four methods of SettingScanActivity to supply the layout, the WebView, the title and
 * an address built from a base constant and the seq from LoginUtil.
 */
package com.solrorel.shq.ui.activity.freight;

import android.webkit.WebView;

import com.solrorel.shq.R;
import com.solrorel.shq.http.ApiwlContext;
import com.solrorel.shq.ui.activity.setting.SettingScanActivity;
import com.solrorel.shq.utils.LoginUtil;

/**
 * Freight balance withdrawal page of the user, by seq.
 */
public class FreightWithdrawDepositWebView extends SettingScanActivity {

    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_withdraw_deposit;
    }

    @Override
    protected WebView findWebView() {
        return webView;
    }

    @Override
    protected String pageTitle() {
        return "提现";
    }

    @Override
    protected String pageUrl() {
        // The seq is appended directly with no separator, so the base constant decides how it
        // joins the address.
        return ApiwlContext.AIZHIJIA + LoginUtil.getSeq(mContext);
    }
}
