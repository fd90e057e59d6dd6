/*
 * Supplies the two page hooks of SettingScanActivity: a fixed title and a URL tied to the
 * logged-in user.
 */
package com.solrorel.shq.ui.activity.my;

import com.solrorel.shq.http.ApiContext;
import com.solrorel.shq.ui.activity.setting.SettingScanActivity;
import com.solrorel.shq.utils.LoginUtil;

/**
 * Line-sale (distribution) back office of the user, by seq.
 */
public class LineSaleWebActivity extends SettingScanActivity {

    @Override
    protected String pageTitle() {
        return "线上销售";
    }

    @Override
    protected String pageUrl() {
        // Plain concatenation, so the seq from LoginUtil follows ApiContext.LINE_SALE directly
        // with no separator added.
        return ApiContext.LINE_SALE + LoginUtil.getSeq(mContext);
    }
}
