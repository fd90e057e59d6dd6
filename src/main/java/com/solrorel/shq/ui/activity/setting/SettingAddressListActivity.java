/*
 * Shows the user's saved delivery addresses in a list fetched from the server. getData runs on
 * every onResume, so the list reloads when the user comes back from SettingAddAddressActivity. It
 * also runs when the ErrorLoadingView retry calls OnClickListener. Each request hides the error
 * view and shows the progress bar. The handler callbacks then hide the progress bar and either
 * fill the adapter or switch to an error state.
 */
package com.solrorel.shq.ui.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.SettingAddressListAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.SettingAddressList;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 地址管理   列表
 */

public class SettingAddressListActivity extends BaseActivity implements ErrorLoadingView.ErrorLoadingCallBack{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_addressList)
    ListView lvAddressList;
    @BindView(R.id.rl_addAddress)
    RelativeLayout rlAddAddress;

    @BindView(R.id.error_loading_view)
    ErrorLoadingView mErrorLoadingView;

    @BindView(R.id.ProgressBar)
    ProgressBar mProgressBar;
    /**
     * The last list received with status 200; it is handed to the adapter.
     */
    List<SettingAddressList.DataBean> dataBeen;

    private SettingAddressListAdapter addressListAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_addresslist;
    }

    @Override
    protected void initView() {
        // Registers this activity with the error view so a retry can reach OnClickListener.
        mErrorLoadingView.setErrorLoadingCallBack(this);

        tvTitle.setText(R.string.setting_address);
        addressListAdapter = new SettingAddressListAdapter(this);
        lvAddressList.setAdapter(addressListAdapter);



    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData makes the list refresh each time the screen returns
        // to the foreground, e.g. after adding an address.
        getData();
    }

    /**
     * 请求地址列表
     */
    private void getData() {

        // Hiding the error view before each request keeps a previous error from staying on screen
        // while the new request loads.
        mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        mProgressBar.setVisibility(View.VISIBLE);
        // The user's seq is appended to the query string as LoginUtil returns it.
        String url = "http://pubrest.example:90/rest/user/AdressManger.json?SEQ=" + LoginUtil.getSeq(mContext);
        OkhttpHelper.getInstance().doGetRequest(0, url,handler);
    }

    @OnClick({R.id.iv_back, R.id.rl_addAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.rl_addAddress:
                startActivity(new Intent(this, SettingAddAddressActivity.class));

                break;
        }
    }

    /**
     * 请求成功后处理信息
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {

        @Override
        public void onDownloading(int code) {

        }

        @Override
        public void onOkhttpFail(int code, String result) {
            // Network failures and onExecuteFail handle code 0 the same way: the list and the
            // progress bar are hidden and the data-error view is shown.
            if(code==0){
                lvAddressList.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }

        @Override
        public void onExecuteSSuccess(int code, String result) {
            // The progress bar is hidden before the code check, so it never keeps spinning after a
            // reply arrives.
            mProgressBar.setVisibility(View.GONE);

            if (code == 0) {
                try {
                    LogUtils.e("-----result-----", "result=" + result);
                    Gson gson = new Gson();
                    SettingAddressList settingAddressList = gson.fromJson(result, SettingAddressList.class);
                    int status = settingAddressList.getStatus();
                    // A status other than 200 changes nothing more, so the error view stays hidden
                    // and the list keeps its previous contents.
                    if (status == 200) {
                        dataBeen = settingAddressList.getData();
                        // Zero addresses shows the empty-list state instead of a blank list. A
                        // null data list makes size throw, and the catch below then shows the
                        // data-error state.
                        if (dataBeen.size() < 1) {
                            lvAddressList.setVisibility(View.GONE);
                            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        } else {
                            mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);// 正常显示

                            lvAddressList.setVisibility(View.VISIBLE);
                            addressListAdapter.setData(dataBeen, true);
                            addressListAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (Exception e) {
                    // Parse errors and null fields in the reply end here and switch the screen to
                    // the data-error state.
                    e.printStackTrace();
                    lvAddressList.setVisibility(View.GONE);
                    mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                }
            }

        }

        @Override
        public void onExecuteFail(int code, String result) {

            if(code==0){
                lvAddressList.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);

            }
        }
    });

    @Override
    public void OnClickListener()  {
        // Retry from the error view repeats the same request, including the error-view reset and
        // progress bar.
        getData();
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
