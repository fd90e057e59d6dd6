/*
 * Menu for upgrading a user account to a store account, with rows for basic information, document
 * upload and check status. Document upload is gated on a classify value held in AppContext.
 */
package com.solrorel.shq.ui.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.ui.activity.setting.BasicInformationActivity;
import com.solrorel.shq.utils.ToastUtils;

public class UpgradeToStoreActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlUploadBasicInformation;
    RelativeLayout rlUploadingOfDocuments;
    RelativeLayout rlMyCheckStatus;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgradetostore;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.my_toUpgradeTheBusinessman);
    }

    @Override
    protected void initData() {

    }


    /**
     * Each row opens its own screen without a request code, so nothing comes back to this
     * activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_uploadBasicInformation:
                startActivity(new Intent(mContext, UploadBasicInformationActivity.class));
                break;
            case R.id.rl_uploadingOfDocuments:
                // TextUtils.isEmpty treats both null and "" as missing, so either value blocks the
                // documents screen and asks the user to upload basic information first.
                if (TextUtils.isEmpty(AppContext.getClassify())){
                    ToastUtils.makeText(mContext,"请先上传基本信息");
                }else {
                    startActivity(new Intent(mContext, UploadingOfDocumentsActivity.class));
                }
                break;
            case R.id.rl_my_checkStatus:
                startActivity(new Intent(mContext, BasicInformationActivity.class));
                break;
        }
    }
}
