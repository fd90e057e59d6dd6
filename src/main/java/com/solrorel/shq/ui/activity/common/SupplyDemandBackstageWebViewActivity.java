/*
 * Supplies a fixed page title and a URL for the SettingScanActivity base class to load.
 */
package com.solrorel.shq.ui.activity.common;

import com.solrorel.shq.http.ApiContext;
import com.solrorel.shq.ui.activity.setting.SettingScanActivity;
import com.solrorel.shq.utils.LoginUtil;

/**
 * Supply-demand back office ("mine" page) of the merchant, by seq.
 */
public class SupplyDemandBackstageWebViewActivity extends SettingScanActivity {

    @Override
    protected String pageTitle() {
        return "供需后台";
    }

    @Override
    protected String pageUrl() {
        // The merchant's seq from LoginUtil is appended directly to the base URL, with no
        // separator added here.
        return ApiContext.STRAIGHT_INDEX_MINE + LoginUtil.getSeq(mContext);
    }
}
