/*
 * Guide screen whose onViewClicked launches the app installed under a fixed package name and then
 * closes itself.
 */
package com.solrorel.shq.ui.activity.common;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;

public class SaleGuideActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_guide;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    public void onViewClicked() {
        try {
            PackageManager packageManager = getPackageManager();
            // getLaunchIntentForPackage returns null when that package is not installed or has no
            // launcher activity; in that case the screen stays open.
            Intent intent = packageManager.getLaunchIntentForPackage("com.huaxiang.fenxiao");
            if (intent != null) {
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
