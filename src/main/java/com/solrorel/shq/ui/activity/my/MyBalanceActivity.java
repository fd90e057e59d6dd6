/*
 * Shows the user's red-envelope balance and its record list, with pull-to-refresh. Each load sends
 * one GET with the stored login seq and parses the reply into BalanceBean. On status 200 it sums
 * every record's top-up amount into the balance text and hands the records to the adapter.
 * Failures and parse errors hide the list and show the error view, whose retry calls getData
 * again. The refresh spinner is stopped on both the success and failure paths.
 */
package com.solrorel.shq.ui.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.my.MyBalanceAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.BalanceBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.ArithUtil;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.text.DecimalFormat;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的余额
 */
public class MyBalanceActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerrefreshlayout)
    RecyclerRefreshLayout recyclerrefreshlayout;

    private MyBalanceAdapter adapter;
    /**
     * Login seq sent as the seq query parameter. It is read again from LoginUtil on each load but
     * replaced only when that value is non-empty; otherwise the previous value is reused.
     */
    private String mSeq;
    /**
     * Last record list from a status-200 response, replaced as a whole each time.
     */
    private List<BalanceBean.DataBean> mBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_balance;

    }

    @Override
    protected void initView() {
        //刷新样式
        UIHelper.recyclerRefresh(recyclerrefreshlayout);
        tvTitle.setText(R.string.my_balanceOfRedEnvelopes);
        //布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        //适配器
        adapter = new MyBalanceAdapter(mContext, mBeanList);
        recyclerview.setAdapter(adapter);
        recyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        // The retry button on the error view reruns the same request.
        errorloadingview.setErrorLoadingCallBack(this::getData);
    }

    @Override
    protected void initData() {
        // The spinner shows at once, and the first request is posted to run 500 ms later.
        recyclerrefreshlayout.setRefreshing(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    private void getData() {
        //加载框
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        if (!TextUtils.isEmpty(LoginUtil.getSeq(mContext))) {
            mSeq = LoginUtil.getSeq(mContext);
        }
        String url = "http://rest.example:90/rest/topUpMoney/hongBaoJiLu.json" + "?seq=" + mSeq;

        LogUtils.e("----我的余额URL-----", "url=" + url);
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    @Override
    public void onRefreshing() {
        if (recyclerrefreshlayout != null) {
            recyclerrefreshlayout.setOnLoading(true);
        }
        getData();
    }

    @Override
    public void onLoadMore() {
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteFail(int flag, String result) {
            if (recyclerrefreshlayout != null) {
                recyclerrefreshlayout.onComplete();
            }
            // The error UI is shown only for flag 0, the one flag getData sends.
            if (flag == 0) {
                recyclerview.setVisibility(View.GONE);
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }

        @Override
        public void onExecuteSSuccess(int flag, String result)  {
            if (recyclerrefreshlayout != null) {
                recyclerrefreshlayout.onComplete();
            }
            if (recyclerview != null) {
                recyclerview.setVisibility(View.VISIBLE);
            }
            if (flag == 0) {
                try {
                    LogUtils.e("----我的余额result-----", "result=" + result);
                    BalanceBean balanceBean = new Gson().fromJson(result, BalanceBean.class);
                    // A status other than 200 leaves the previous balance text and list as they
                    // were, while the list is still made visible.
                    if (balanceBean.getStatus()==200) {
                        //保存数据
                        mBeanList = balanceBean.getData();

                        //余额累加
                        double money = 0.0;
                        // The balance is the sum of every record's top-up, formatted with "0.00"
                        // so it always has two decimals: records of 5 and 7.5 give "12.50".
                        for (int i = 0; i < mBeanList.size(); i++) {
                            money = ArithUtil.add(money, mBeanList.get(i).getTopUpMoney());
                        }
                        DecimalFormat df = new DecimalFormat("0.00");
                        String sMoney = df.format(money);
                        tvBalance.setText("余额：" + sMoney + "元");
                        //刷新
                        adapter.setData(mBeanList);
                        adapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    // Any exception, including a null data list, hides the list and shows the error
                    // view, with the spinner already stopped.
                    e.printStackTrace();
                    recyclerview.setVisibility(View.GONE);
                    errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                }
            }
        }

        // A transport failure is handled exactly like a server error.
        @Override
        public void onOkhttpFail(int flag, String result) {
            onExecuteFail(flag, result);
        }

        @Override
        public void onDownloading(int flag) {

        }

    });

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
