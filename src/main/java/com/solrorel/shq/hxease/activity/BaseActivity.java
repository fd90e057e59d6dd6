package com.solrorel.shq.hxease.activity;

import com.hyphenate.easeui.ui.EaseBaseActivity;

/**
 * 即时通讯页面的基类（布局里 android:onClick="back" 的返回键由 back(View) 处理）
 */
public abstract class BaseActivity extends EaseBaseActivity {
}
