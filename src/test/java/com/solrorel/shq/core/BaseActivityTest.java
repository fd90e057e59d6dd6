/*
 * Builds UserAgreementActivity with the "upgrade" extra set to "privacyPolicy" and runs it through
 * create, start and resume. It checks that the BaseActivity setup bound the views and applied that
 * extra: the policy title, the hidden LinearLayout and the page loaded in the web view.
 */
package com.solrorel.shq.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.setting.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** base.BaseActivity as the app's screens use it: layout inflated, views bound, initView/initData run. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void privacyPolicyScreenLoadsThePolicyPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class)
                .putExtra("upgrade", "privacyPolicy");
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals(activity.getString(R.string.privacy_policy), title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.LinearLayout).getVisibility());
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow WebView only records the last URL it was asked to load; no page is fetched.
        assertEquals("http://hxadmin.example/Areas/BaseManage/H5/Cms_ArticleInfoDetail.html?keyValue=19",
                shadowOf(webView).getLastLoadedUrl());
    }
}
