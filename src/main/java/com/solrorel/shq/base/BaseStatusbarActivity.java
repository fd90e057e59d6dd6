package com.solrorel.shq.base;

import android.app.Activity;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.StatusBarUtil;
import com.solrorel.shq.utils.StatusBarUtils;

/**
 * Base of the running-errands screens: their initView() calls initView(this) first, which gives
 * the screen a light status bar with dark icons.
 */
public abstract class BaseStatusbarActivity extends BaseActivity {

    protected void initView(Activity activity) {
        StatusBarUtils.setWindowStatusBarColor(activity, R.color.re_white);
        StatusBarUtil.darkMode(activity);
    }
}
