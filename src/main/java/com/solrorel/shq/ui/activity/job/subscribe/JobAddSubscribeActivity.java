/*
 * Lets the user pick full-time or part-time and opens JobRecruitActivity with that choice. When
 * that screen ends with result 9999, this one passes 9998 back to its own caller and closes. Any
 * other result leaves it open for another pick.
 */
package com.solrorel.shq.ui.activity.job.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.StatusBarUtils;

/**
 * 添加订阅: choose a full-time or part-time subscription; a saved subscription closes this screen
 * with result 9998 so the subscription list reloads.
 */
public class JobAddSubscribeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_addsubscribe;
    }

    @Override
    protected void initView() {
        // The status bar and the title bar use the same colour resource, so they read as one
        // strip.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        findViewById(R.id.rl_title).setBackgroundResource(R.color.job_btn_c81743);
        ((TextView) findViewById(R.id.tv_title)).setText("添加订阅");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_job_addsubscribe_fulltime).setOnClickListener(this);
        findViewById(R.id.tv_job_addsubscribe_parttime).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_job_addsubscribe_fulltime:
                toRecruit("0");
                break;
            case R.id.tv_job_addsubscribe_parttime:
                toRecruit("1");
                break;
        }
    }

    /**
     * type 0 full-time, 1 part-time.
     */
    private void toRecruit(String type) {
        Intent intent = new Intent(mContext, JobRecruitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        intent.putExtras(bundle);
        // Sends request code 1101, but onActivityResult below decides on the result code alone.
        startActivityForResult(intent, 1101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a plain back press on the recruit screen, keeps this screen
        // open.
        if (resultCode == 9999) {
            setResult(9998);
            finish();
        }
    }
}
