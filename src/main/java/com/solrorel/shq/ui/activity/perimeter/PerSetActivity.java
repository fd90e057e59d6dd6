package com.solrorel.shq.ui.activity.perimeter;

import com.solrorel.shq.ui.activity.setting.MySettingActivity;

/**
 * 周边-我的-设置: the perimeter module shows the app's settings screen.
 */
public class PerSetActivity extends MySettingActivity {
}
