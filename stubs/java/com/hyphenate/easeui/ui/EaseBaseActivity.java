// Stand-in for EaseUI's EaseBaseActivity: the base of chat screens (a FragmentActivity with a back handler).
package com.hyphenate.easeui.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public class EaseBaseActivity extends FragmentActivity {
    /** Back button handler for layouts that name it in android:onClick. */
    public void back(View view) {
        finish();
    }
}
