/*
 * Logs in as soon as the screen starts, using the mobile and password passed in its Intent. On a
 * zero result code it saves the login data and moves to the home screen. Otherwise it toasts the
 * message from the server's reply.
 */
package com.solrorel.shq.baiye.view.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.EorrBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.LoginPresenter;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;

public class BaiyeLoginActivity extends BaseActivity implements IBaseView {

    private LoginPresenter mPresenter=new LoginPresenter(this,this);


    @Override
    protected int getContentViewId() {
        return R.layout.activity_by_login;
    }

    @Override
    protected void initBundleData() {
        String mobile=getIntent().getStringExtra("mobile");
        String password=getIntent().getStringExtra("password");
        promptDialog.showLoading("正在登录...");
        // The two trailing empty strings are passed as they are. The reply comes back through
        // showResult or showError tagged "login".
        mPresenter.login(mobile,password,"","");
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showResult(Object object, String method) {
        switch (method){
            case "login":
                promptDialog.dismiss();
                Gson gson = new Gson();
                String result=(String) object;
                BaiyeLoginBean bean = gson.fromJson(result, BaiyeLoginBean.class);
                // Code 0 is the success case. A null bean or any other code falls to the error
                // parse below.
                if (bean != null && bean.getCode() == 0) {
                    boolean isOk = SharedPreferencesHelper.save(this, bean);
                    // Only a successful save moves on. If saving fails, the screen stays open with
                    // its loading dialog already dismissed.
                    if (isOk) {
                        startActivity(new Intent(this, HomeMainActivity.class));
                        finish();

                    }
                } else {

                    // The same JSON text is read again as an error shape to get the msg shown in
                    // the toast.
                    EorrBean eorrBean = gson.fromJson(result, EorrBean.class);
                    showToast(eorrBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void showError(ApiException e, String method) {
        switch (method){
            case "login":
                promptDialog.dismiss();
                showToast(e.getMsg());
                break;
        }
    }

}
