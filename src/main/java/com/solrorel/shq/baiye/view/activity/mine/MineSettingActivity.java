/*
 * Settings screen that fills its labels with the saved user's nickname, phone number and gender,
 * then routes taps to the screens that change them. The stored bean is read first and a non-empty
 * "nickname" intent extra then replaces the stored name, so the extra wins. Taps go to a
 * name-change activity or to WebBaseActivity with a numeric action code.
 */
package com.solrorel.shq.baiye.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.UserDataBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;

public class MineSettingActivity extends BaseActivity{
    RelativeLayout rl_return_back;
    TextView tv_title;
    RelativeLayout rl_user_name;
    TextView tv_user_name;
    TextView tv_phone_number;
    RelativeLayout rl_user_sex;
    RelativeLayout rl_adress;
    TextView tv_sex;
    RelativeLayout rl_banklist;
    RelativeLayout rl_settingChangePassword;



    private UserDataBean userDataBean;
    private String nickname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        tv_title.setText("设置");//1.设置文本
    }

    @Override
    protected void initBundleData() {//2.恢复数据

        // Loads the user bean through SharedPreferencesHelper; when it comes back null, all three
        // labels keep their layout text.
        userDataBean = SharedPreferencesHelper.load(this, UserDataBean.class);
        if (userDataBean != null) {

            tv_user_name.setText(userDataBean.getNickname());//用户名
            tv_phone_number.setText(userDataBean.getMobile());//用户电话
            // Gender 0 shows 男 and 1 shows 女; any other value leaves tv_sex unchanged.
            if (userDataBean.getGender() == 0) {
                tv_sex.setText("男");//用户性别
            } else if (userDataBean.getGender() == 1) {
                tv_sex.setText("女");//用户性别
            }
        }
        // Runs after the stored values are applied, so a stored name "A" with an extra "B" shows
        // "B", while an absent or empty extra keeps "A".
        nickname = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            tv_user_name.setText(nickname);
        }


    }

    @Override
    public void showResult(Object result, String tag) {

    }

    @Override
    public void showError(ApiException e, String tag) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_setting;
    }

    /**
     * Ids not matched by a case, such as rl_user_sex, do nothing when tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back://头部的返回键
                finish();
                break;
            case R.id.rl_user_name://修改用户昵称
                Intent intent = new Intent(this, ChangeNameActivity.class);
                startActivity(intent);
                // Closes this screen after opening the name editor, so back does not return here;
                // the other cases keep this screen on the stack.
                finish();
                break;


            case R.id.rl_settingChangePassword://修改登陆密码
                 // The variable declared in the rl_user_name case is still in scope in later cases
                 // and is reassigned here; codes 23, 22 and 5 select the page WebBaseActivity
                 // opens.
                 intent = new Intent(this, WebBaseActivity.class);
                intent.putExtra("action", 23);
                startActivity(intent);
                break;
            case R.id.rl_adress://地址管理
                 intent = new Intent(this, WebBaseActivity.class);
                intent.putExtra("action", 22);
                startActivity(intent);
                break;
            case R.id.rl_banklist:
                intent = new Intent(this,WebBaseActivity.class);
                intent.putExtra("action", 5);
                startActivity(intent);
                break;
        }
    }



}
