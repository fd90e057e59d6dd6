/*
 * Lets the user change their nickname. init reads the stored login to get the user id, and the
 * change button checks that the field is not empty before sending id and nickname through
 * MinePresenter. On the "changeName" reply the screen shows the response text, opens
 * MineSettingActivity with the new nickname and finishes. Failures reach showError, which does
 * nothing, so the screen stays open with the input kept.
 */
package com.solrorel.shq.baiye.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.MinePresenter;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;

import butterknife.BindView;
import butterknife.OnClick;

public class ChangeNameActivity extends BaseActivity  {

    @BindView(R.id.rl_return_back)
    RelativeLayout rl_return_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.ed_nick_name)
    EditText ed_nick_name;

    private MinePresenter minePresenter = new MinePresenter(this,this);

    /**
     * Stays 0 if init finds no saved login, and is then sent as "0".
     */
    private int userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void init() {
        tv_title.setText("修改昵称");
        BaiyeLoginBean baiyeLoginBean = SharedPreferencesHelper.load(this, BaiyeLoginBean.class);
        if (baiyeLoginBean != null) {
            userid = baiyeLoginBean.getUserId();
        }
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showResult(Object reponse, String method) {
        switch (method) {
            case "changeName":
                // The reply object is cast to String, so the presenter must deliver this method's
                // result as text.
                showToast((String)reponse);
                Intent intent = new Intent(this, MineSettingActivity.class);
                // The nickname is read from the field again when the reply arrives, so any edit
                // made while the request was pending is what gets passed on.
                intent.putExtra("nickname",ed_nick_name.getText().toString());
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(ApiException e, String method) {
    }

    @OnClick({R.id.rl_return_back, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back:
                finish();
                break;
            case R.id.tv_change:
                // Only an empty field is rejected; input made only of spaces passes
                // TextUtils.isEmpty.
                if (TextUtils.isEmpty(ed_nick_name.getText().toString())){
                    showToast("请正确输入昵称");
                    return;
                }
                // Returns without waiting for the request; the outcome arrives later through
                // showResult or showError.
                minePresenter.changeName(String.valueOf(userid),ed_nick_name.getText().toString());
                break;
            default:
                break;
        }
    }

}
