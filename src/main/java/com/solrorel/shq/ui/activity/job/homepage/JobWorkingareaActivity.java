/*
 * Lets the user pick a work location or a saved common address and returns it to the calling
 * screen. initView builds the list's first row from the stored current location. initData shows
 * the list and, for a logged-in user, requests saved addresses, which the response callback
 * appends after that row. Tapping a row, or returning from the search screen, finishes this page
 * with RESULT_OK and the extras "address", "longitude" and "latitude". The isCommonlyAddress flag
 * read in initBundle sets the title and decides whether the "更多" search button is shown.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.homepage.JobWorkingareaAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.homepage.JobCommonlyLocalize;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作区域页面
 */

public class JobWorkingareaActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mListView)
    ListView mListView;
    private JobWorkingareaAdapter adapter;
    private double lng;
    private double lat;
    private String address;
    /**
     * Row data shared with the adapter, which is built from this same list so notifyDataSetChanged
     * shows appended entries. initView puts the current-location entry in first, and server
     * results are appended after it.
     */
    private List<JobCommonlyLocalize.DataBean> dataBeen;
    /**
     * True when the caller asked for common addresses. It stays false when no bundle arrives, and
     * the page then acts as a work-area picker with the "更多" button.
     */
    private boolean isCommonlyAddress;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // getBoolean yields false when the key is absent.
            isCommonlyAddress = bundle.getBoolean("isCommonlyAddress");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_job_workingarea;
    }

    @Override
    protected void initView() {
        //设置沉浸式状态栏
        StatusBarUtils.setWindowStatusBarColor(this,R.color.job_btn_c81743);
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        // Only work-area mode shows the right-hand "更多" text, which opens the POI search screen in
        // onClick.
        if (!isCommonlyAddress) {
            tvTitle.setText("工作区域");
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setText("更多");
        } else {
            tvTitle.setText("常用地址");
        }

        //初始化定位数据
        if (LocationDataUtil.getAddrStr(mContext) == null) {
            address = "";
        } else {
            if ("".equals(LocationDataUtil.getAddrStr(mContext))) {
                address = "";
            } else if ("null".equals(LocationDataUtil.getAddrStr(mContext))) {
                address = "";
            } else {
                address = LocationDataUtil.getAddrStr(mContext);
            }
        }
        lng = LocationDataUtil.getLongitude(mContext);
        lat = LocationDataUtil.getLatitude(mContext);
        // The current location is always added as row 0, before any server data arrives.
        dataBeen = new ArrayList<>();
        JobCommonlyLocalize.DataBean commonlyBean = new JobCommonlyLocalize.DataBean();
        commonlyBean.setAdressdetail(address);
        commonlyBean.setLng(lng);
        commonlyBean.setLat(lat);
        dataBeen.add(commonlyBean);
    }

    @Override
    protected void initData() {
        adapter = new JobWorkingareaAdapter(mContext, dataBeen);
        mListView.setAdapter(adapter);
        //判断用户是否登录
        if (LoginUtil.getIsLogin()){
            mListView.setVisibility(View.VISIBLE);
            //请求常用地址
            getLocalize();
        }else {
            mListView.setVisibility(View.GONE);
            ToastUtils.makeText(mContext, "您还没有登录, 请先进行登录");
        }
        //监听
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("address", dataBeen.get(i).getAdressdetail());
                intent.putExtra("longitude", dataBeen.get(i).getLng());
                intent.putExtra("latitude", dataBeen.get(i).getLat());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_text:
                Intent intent = new Intent(mContext, SearchPoiAndRecordsActivity.class);
                // Request code 9997 is the value onActivityResult checks before taking the
                // searched location.
                startActivityForResult(intent, 9997);
                break;
        }
    }

    //获取常用地址
    private void getLocalize() {
        // The user's SEQ selects whose saved addresses are fetched. Request id 0 is what the
        // success callback tests for.
        String url = "http://pubrest.company.example:90/rest/user/AdressManger.json?SEQ=" + LoginUtil.getSeq(mContext);
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

  /**
   * Either failure callback only shows a toast, and the list keeps its current-location row.
   */
  ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String result) {
            try {
                ToastUtils.makeText(mContext, "获取地址失败");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String result) {
            try {
                ToastUtils.makeText(mContext, "获取地址失败");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                if (requestId == 0) {
                    //获取常用地址成功
                    JobCommonlyLocalize localize = new Gson().fromJson(result, JobCommonlyLocalize.class);
                    // Only status 200 appends entries and refreshes the adapter; any other status
                    // is ignored without a message. A parse error, or a null data list, ends in
                    // the catch and shows the failure toast.
                    if (localize.getStatus() == 200) {
                        dataBeen.addAll(localize.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.makeText(mContext, "获取地址失败");
            }
        }

        @Override
        public void onDownloading(int requestId) {

        }
    });


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data finishes this page. For request code 9997 the searched
        // address and coordinates replace the stored ones, with missing coordinates defaulting to
        // 0. For any other code, the location loaded in initView is sent back unchanged.
        if (data != null) {
            if (requestCode == 9997) {
                address = data.getStringExtra("address");
                lat = data.getDoubleExtra("latitude" ,0);
                lng = data.getDoubleExtra("longitude",0);
            }
            Intent intent = new Intent();
            intent.putExtra("address", address);
            intent.putExtra("longitude", lng );
            intent.putExtra("latitude", lat);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
