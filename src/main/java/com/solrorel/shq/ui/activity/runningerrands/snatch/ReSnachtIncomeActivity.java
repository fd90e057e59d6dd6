/*
 * Lists a user's paged income or spending records with pull-to-refresh and load-more. useType from
 * the bundle picks seller or buyer, which fixes the title and the buyer/seller query fragment in
 * type, used by every request. getData sends request id 0 for a fresh first page and 1 for the
 * next page. onExecuteSSuccess updates the total, advances pageNu for each non-empty page, clears
 * the adapter on id 0 and appends otherwise. onLoadMore compares pageNu with infoTotal, the page
 * count derived from the reported total, to choose between another request and the no-more state.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.ReSnachtIncomeAdapter;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.ReSnatchInOutComeBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.utils.DividerItemDecoration;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;

import java.util.List;

/**
 * The adapter also receives useType, so the row style follows the same seller/buyer choice as the
 * query.
 */
@Deprecated
public class ReSnachtIncomeActivity extends BaseStatusbarActivity implements
        CallBack,
        RecyclerRefreshLayout.SuperRefreshLayoutListener {

    //卖家
    public static final int TYPE_SELLER = 1;

    ImageView ivBack;
    TextView tvTitle;
    RecyclerView recyclerview;
    RecyclerRefreshLayout recyclerrefreshlayout;
    TextView tvSnachtAllPricce;

    // 列表item样式
    private int useType;
    private String type;
    // 网络请求参数
    private int pageNu = 1;
    /**
     * Sent with each request and also used to turn the reported total into a page count.
     */
    private int pageSize = 10;
    // 数据
    private int infoTotal;
    private ReSnachtIncomeAdapter mAdapter;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing key yields 0, which falls into the buyer branch of initView.
            useType = bundle.getInt("useType");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {
        super.initView(this);
        if (TYPE_SELLER == useType) {
            // The seller view puts the user's seq in seller with buyer set to 0; the buyer view
            // swaps the two.
            type = "buyer=0&seller=" + LoginUtil.getSeq(mContext);
            tvTitle.setText(getString(R.string.re_snatch_sell));
        } else {
            // 买家
            type = "buyer=" + LoginUtil.getSeq(mContext) + "&seller=0";
            tvTitle.setText(getString(R.string.re_initiate_myspending));
        }

        UIHelper.recyclerRefresh(recyclerrefreshlayout);
        //设置下拉刷新监听
        recyclerrefreshlayout.setSuperRefreshLayoutListener(this);

        // RecyclerView分隔线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, 0, 2, getResources().getColor(R.color.re_main_background));
        recyclerview.addItemDecoration(itemDecoration);
        LinearLayoutManager 	layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        mAdapter = new ReSnachtIncomeAdapter(mContext, useType);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getData(0);
    }
    /**
     * Id 0 restarts at page 1; id 1 requests whatever page pageNu has advanced to.
     */
    private void getData(int requestId) {
        if (requestId == 0) {
            pageNu = 1;
        }

        HttpInfo httpInfo = getHttpInfo(requestId, "http://logistics.example:24881/users/userIncome?" + type + "&orderStatus=" + 6 + "&pageNo=" + pageNu + "&pageSize=" + pageSize, RequestType.GET_URL)
                .setRequestTag(this).build();
        OkHttpUtil.Builder().build()
                .doAsync(httpInfo, this);
    }

    @Override
    public void onExecuteFail(HttpInfo infos) {
    }

    @Override
    public void onExecuteSSuccess(HttpInfo infos) {
        try {
            // Every successful response ends the refresh spinner and re-enables load-more before
            // parsing.
            recyclerrefreshlayout.onComplete();
            recyclerrefreshlayout.setCanLoadMore(true);
            String retDetail = infos.getRetDetail();
            int requestId = infos.getRequestId();
            LogUtils.e(TAG, "requestId == " + requestId + ", retDetail == " + retDetail);
            Gson myGson = infos.myGson();
            if (requestId == 0 || requestId == 1) {
                // 初始化 刷新 加载更多
                ReSnatchInOutComeBean bean = myGson.fromJson(retDetail, ReSnatchInOutComeBean.class);
                if (200 == bean.getCode()) {
                    ReSnatchInOutComeBean.DataBean data = bean.getData();
                    // A null data block returns with the list and total left as they were.
                    if (data == null) {
                        return;
                    }
                    ReSnatchInOutComeBean.DataBean.TransactionInfoBean transactionInfo = data.getTransactionInfo();

                    // Sellers see the amount as given. Buyers see a non-zero amount with a leading
                    // "- ", so "12.5" becomes "- 12.5", while "0" stays unsigned.
                    if(TYPE_SELLER == useType) {
                        tvSnachtAllPricce.setText(data.getAmount());
                    } else if (!"0".equals(data.getAmount())) {
                        tvSnachtAllPricce.setText("- "+data.getAmount());
                    } else {
                        tvSnachtAllPricce.setText(data.getAmount());
                    }

                    List<ReSnatchInOutComeBean.DataBean.TransactionInfoBean.ListBean> list = transactionInfo.getList();
                    // An empty page sets the no-more state without advancing pageNu, so the next
                    // load-more asks for the same page.
                    if (list == null || list.size() == 0) {
                        mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        return;
                    }

                    // Integer division then plus one. A total of 25 with pageSize 10 gives 2 + 1 =
                    // 3 pages. A total of 20 also gives 3, so the third request comes back empty
                    // and ends in the no-more branch.
                    pageNu++;
                    int total = transactionInfo.getTotal() / pageSize;
                    infoTotal = total + 1;

                    if (requestId == 0) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshing() {
        //刷新的时候设置可以加载
        recyclerrefreshlayout.setOnLoading(true);
        getData(0);
    }

    @Override
    public void onLoadMore() {
        // 可以加载更多，判断当前是否还有数据
        if (infoTotal < pageNu) {
            //当前没有数据执行的方法
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                    recyclerrefreshlayout.onComplete();
                }
            });
            return;
        }
        // After a 300 ms delay the footer state is set depending on whether a refresh is running,
        // then the next page is requested with id 1.
        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.setState(recyclerrefreshlayout.isRefreshing() ? 5 : 8, true);
                getData(1);
            }
        }, 300);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_snacht_income;
    }
}
