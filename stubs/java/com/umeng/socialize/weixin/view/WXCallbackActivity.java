// Stand-in for the Umeng share SDK's WXCallbackActivity: the WeChat callback screen (no WeChat here, so it closes at once).
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
