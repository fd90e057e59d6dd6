/*
 * Sets up the About screen: it puts a fixed title in the header, sends clicks on the back icon and
 * two rows to onClick, and fills the version line from the package manager. Both rows open
 * UserAgreementActivity, and only the privacy row adds an "upgrade" extra of "privacyPolicy", so
 * that extra alone tells the two launches apart.
 */
package com.solrorel.shq.ui.activity.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;

/**
 * About: the app's version, and the user agreement and privacy policy pages.
 */
public class SettingRegardActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_regard;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_userAgreement).setOnClickListener(this);
        findViewById(R.id.rl_privacyPolicy).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String version;
        try {
            // Reads the versionName of this app's own package; flags of 0 ask for no extra package
            // details.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the label shows only its prefix and "V" with nothing after it.
            version = "";
        }
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：V" + version);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_userAgreement:
                startActivity(new Intent(mContext, UserAgreementActivity.class));
                break;
            case R.id.rl_privacyPolicy:
                startActivity(new Intent(mContext, UserAgreementActivity.class).putExtra("upgrade", "privacyPolicy"));
                break;
        }
    }
}
