package com.solrorel.shq.ui.activity.my;

import com.solrorel.shq.http.ApiContext;
import com.solrorel.shq.ui.activity.setting.SettingScanActivity;

/**
 * Ordering system: the guide page of the merchants' ordering (dh) system.
 */
public class OrderingSystemActivity extends SettingScanActivity {

    @Override
    protected String pageTitle() {
        return "订货系统";
    }

    @Override
    protected String pageUrl() {
        return ApiContext.ORDERING_SYSTEM_URL;
    }
}
