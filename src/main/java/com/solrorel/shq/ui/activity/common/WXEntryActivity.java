/*
 * Inherits all of its behavior from the Umeng share library's WXCallbackActivity.
 */
package com.solrorel.shq.ui.activity.common;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{

}
