/*
 * Shows the status history of one freight order. initBundle reads the order id, phone, type,
 * detail and isFirst from the launching bundle. initData then shows a loading dialog and fetches
 * the order log with request code 110. The ResponseHandler callback parses the JSON into
 * FreightOrderStatusList and attaches a FreightOrderStatusDetailAdapter built from the data, phone
 * and type. When isFirst is set, a "实时路径" button opens RealTimePathActivity with the order id and
 * detail; it is hidden when the first log entry has status 5, 6 or 8. Transport failures, a
 * non-200 code, or null or empty data show the list-error state.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightOrderStatusDetailAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightOrderDetail;
import com.solrorel.shq.bean.freight.FreightOrderStatusList;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.widget.ErrorLoadingView;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 订单状态
 */

public class FreightOrderStatusActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.error_loading_view)
    ErrorLoadingView mErrorLoadingView;
    Intent intent;
    private RecyclerView recyclerView;
    private FreightOrderStatusDetailAdapter adapter;
    private String orderId;
    private PromptDialog promptDialog;
    private String phone;
    private int type;
    private FreightOrderDetail detail;
    /**
     * Enables the real-time path button. It is both the reason the button is shown in initData and
     * a guard in the click handler.
     */
    private boolean isFirst;

    /**
     * A null bundle leaves the defaults: null strings, type 0, no detail and isFirst false. The
     * return value comes from the base class either way.
     */
    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            phone = bundle.getString("phone");
            type = bundle.getInt("type", 0);
            detail = (FreightOrderDetail) bundle.getSerializable("detail");
            isFirst = bundle.getBoolean("isFirst", false);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_order_status;
    }

    @Override
    protected void initView() {
        initHeader();

        recyclerView = (RecyclerView) findViewById(R.id.rv_freight_order_status_detail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initHeader() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("订单状态");
    }

    @Override
    protected void initData() {
        intent = getIntent();
        if (isFirst) {
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setTextColor(getResources().getColor(R.color.per_title_color));
            tvRightText.setBackground(null);
            tvRightText.setText("实时路径");
        }
        // The dialog must exist before getData, because every callback path dismisses it.
        promptDialog = new PromptDialog(FreightOrderStatusActivity.this);

        promptDialog.showLoading("正在获取数据...");
        getData();
    }

    private void getData() {
        // Clears any error state left from an earlier failure before the new request starts.
        mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        String url = "http://freight.example:23881/orders/getOrderLog/"+orderId;
        Log.i("tag","url=================="+url);
        // Code 110 is the only request code onExecuteSSuccess handles; a response tagged with any
        // other code only dismisses the dialog.
        OkhttpHelper.getInstance().doGetRequest(110,url,mHandler);
    }

    @OnClick({R.id.iv_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_text:
                if (isFirst) {
                    Intent intent = new Intent(FreightOrderStatusActivity.this, RealTimePathActivity.class);
                    intent.putExtra("orderId", orderId);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail", detail);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Each callback dismisses the loading dialog first, so the spinner closes on success and on
     * both failure kinds.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requset, String arg1) throws Exception {
            promptDialog.dismiss();
            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
        }

        @Override
        public void onExecuteFail(int requset, String arg1) throws Exception {
            promptDialog.dismiss();
            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
        }

        @Override
        public void onExecuteSSuccess(int requestType, String data) throws Exception {
            promptDialog.dismiss();
            Gson gson = new Gson();
            Log.e("tag", "result=" +data);
            if (requestType == 110) {
                FreightOrderStatusList list = gson.fromJson(data, FreightOrderStatusList.class);
                if (list != null) {
                    // For any code other than 200, the error view shows state 4 and no adapter is
                    // attached.
                    int code = list.getCode();
                    if (code == 200) {
                        if (list.getData()!=null){
                            // Only the first entry's status is checked. The size test comes first
                            // so that get(0) is never reached on an empty list. For example, a
                            // first entry with status 6 hides the real-time path button.
                            if (list.getData().size()>0&&(list.getData().get(0).getOrderStatus()==5||list.getData().get(0).getOrderStatus()==6||list.getData().get(0).getOrderStatus()==8)){
                                tvRightText.setVisibility(View.GONE);
                            }
                            // The adapter is attached even for an empty list. The size check that
                            // follows then decides between hiding the error view and showing the
                            // error state.
                            adapter = new FreightOrderStatusDetailAdapter(FreightOrderStatusActivity.this, list.getData(), phone, type);
                            recyclerView.setAdapter(adapter);
                            if (list.getData().size()==0){
                                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            }else {
                                mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                            }
                        }else {
                            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        }
                    } else {
                        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }
                } else {
                    // Reached when Gson yields null, for example for an empty response body. It
                    // shows a busy toast in addition to the error state.
                    Toast.makeText(FreightOrderStatusActivity.this, "服务器繁忙", Toast.LENGTH_SHORT).show();
                    mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                }
            }
        }

        @Override
        public void onDownloading(int requset) throws Exception {

        }
    });
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.setmCallback(mHandler);
    }
}
