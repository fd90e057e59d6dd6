/*
 * Loads the logged-in user's phase statistics and lists them. initView styles the title bar, shows
 * a loading prompt and wires the error view's retry to resend the request. initData sends the
 * first GET, whose URL ends with the user's sequence value from LoginUtil. Every callback in
 * mHandlrer dismisses the prompt created in initView, so that setup must happen before any
 * response comes back. A successful response fills the ListView through a new FreighetAdapter, and
 * any failure is shown through ErrorLoadingView.
 */
package com.solrorel.shq.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreighetAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightRatesRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

import me.leefeng.promptlibrary.PromptDialog;

public class FreightRates extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.errorLoadingView)
    ErrorLoadingView mErrorLoadingView;
    @BindView(R.id.freight_ratesListview)
    ListView FreightratesListview;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_rates;
    }

    private FreighetAdapter adapter;
    private PromptDialog promptDialog;

    @Override
    protected void initView() {

        StatusBarUtils.setWindowStatusBarColor(FreightRates.this,R.color.umeng_socialize_ucenter_bg);
        promptDialog = new PromptDialog(FreightRates.this);
        // The loading prompt appears before any request is sent, and a response callback closes
        // it.
        promptDialog.showLoading("正在获取数据...");
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        tvTitle.setText("阶段统计");
        // Retry shows the loading prompt again and resends the same URL with the same handler and
        // request id 0.
        mErrorLoadingView.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
            @Override
            public void OnClickListener() {
                promptDialog.showLoading("正在获取数据...");
                String url = "http://freight.example:21881/back/findPhaseStatistics/" + LoginUtil.getSeq(FreightRates.this.mContext);
                OkhttpHelper.getInstance().doGetRequest(0, url, mHandlrer);
                System.out.println( "-----------" + url);
            }
        });
    }

    @Override
    protected void initData() {
        String url = "http://freight.example:21881/back/findPhaseStatistics/" + LoginUtil.getSeq(FreightRates.this.mContext);
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandlrer);
        System.out.println("-----------" + url);

    }

    /**
     * The back arrow closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int code, String response) throws Exception {
            // Transport and execution failures show the same data-error state.
            promptDialog.dismiss();
            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
        }

        @Override
        public void onExecuteFail(int code, String response) throws Exception {
            promptDialog.dismiss();
            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
        }

        @Override
        public void onExecuteSSuccess(int code, String response) throws Exception {
            promptDialog.dismiss();
            Gson gson = new Gson();
            System.out.println("----------" + response);
            // Only request id 0 is handled, which matches both the first request and retries.
            if (code == 0) {
                FreightRatesRoot freightRatesRoot = gson.fromJson(response, FreightRatesRoot.class);
                System.out.println("----------" + response);
                // The list is shown only for a body code of 200 with non-null data. A null list or
                // any other code shows the list-error state. Each success replaces the adapter
                // instead of updating the existing one.
                if (freightRatesRoot.getCode() == 200) {
                    if (freightRatesRoot.getData() != null) {
                        mErrorLoadingView.setVisibility(View.GONE);
                        adapter = new FreighetAdapter(FreightRates.this, freightRatesRoot.getData());
                        FreightratesListview.setAdapter(adapter);
                    } else {
                        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);

                    }

                } else {
                    mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                }
            }

        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }
    });

}
