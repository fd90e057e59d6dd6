/*
 * Lists the user's own reviews page by page in a RecyclerView with pull-to-refresh and load-more.
 * getDataFromNet sends a GET with the user name, pageSize and pageIndex. onRefreshing resets to
 * page 1 and sets isClear so the next reply replaces the rows, while onLoadMore advances pageIndex
 * and clears isClear so the reply is appended. mHandler parses each reply, feeds the adapter, and
 * passes it the imageUrl taken from the launching intent.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopMyEvaluatesAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.fastshopping.EvaluatesList;
import com.solrorel.shq.bean.fastshopping.MyEvaluatesRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//快购=我的评价=(我的点评)
public class FastShopMyEvaluatesActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.iv_currency_title_back)
    ImageButton ivCurrencyTitleBack;
    @BindView(R.id.tv_currency_title)
    TextView tvCurrencyTitle;
    @BindView(R.id.iv_meishuju)
    ImageView ivMeishuju;
    @BindView(R.id.rl_meishuju)
    RelativeLayout rlMeishuju;
    @BindView(R.id.ex_expListView)
    RecyclerView mListView;
    @BindView(R.id.sr_refresh)
    RecyclerRefreshLayout srRefresh;


    /**
     * One-based page number, reset to 1 on refresh and incremented before each load-more request.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    FastShopMyEvaluatesAdapter mFastShopMyEvaluatesAdapter;
    private String userName;
    /**
     * evaluatesList holds the page just received; evaluatesListTwo collects every page added since
     * the last refresh.
     */
    private List<EvaluatesList> evaluatesList = new ArrayList<>();
    private List<EvaluatesList> evaluatesListTwo = new ArrayList<>();
    private String imageUrl;
    /**
     * Starts false, so the first load appends to the still-empty adapter.
     */
    private boolean isClear;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluates_fast_shop;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        imageUrl = getIntent().getStringExtra("imageUrl");
        srRefresh.setSuperRefreshLayoutListener(this);
        srRefresh.setColorSchemeResources(R.color.colorAccent, R.color.blue, R.color.yellow, R.color.back_pink);
        srRefresh.setRefreshing(true);
        srRefresh.setSuperRefreshLayoutListener(this);
        // The manager is built reversed, then setReverseLayout(false) undoes that, so rows run top
        // to bottom from the top.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        manager.setStackFromEnd(false);
        manager.setReverseLayout(false);
        mListView.setLayoutManager(manager);
        mFastShopMyEvaluatesAdapter = new FastShopMyEvaluatesAdapter(this);
        mListView.setAdapter(mFastShopMyEvaluatesAdapter);
        ivCurrencyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    private void getDataFromNet() {
        if (!TextUtils.isEmpty(LoginUtil.getUsername(this))) {
            userName = LoginUtil.getUsername(this);
        } else {
            userName = LoginUtil.getMobile(this);
        }

        // For example, the second load-more sends pageIndex=3 with pageSize=15.
        String commentUrl = "http://shop-api.example:92/localQuickPurchase/evaMongo/findByUserName?userName=" + userName + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;

        OkhttpHelper.getInstance().doGetRequest(0, commentUrl, mHandler);
    }


    //关于评论的解析
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestType, String url) {
            srRefresh.onComplete();
            ToastUtils.makeText(FastShopMyEvaluatesActivity.this, "网络连接超时,请稍后重试");
        }

        @Override
        public void onExecuteFail(int requestType, String url) {
            srRefresh.onComplete();
            ToastUtils.makeText(FastShopMyEvaluatesActivity.this, "网络连接异常,请稍后重试");
        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteSSuccess(int requestType, String response) {
            // srRefresh is null-checked because unbind sets it to null, and load-more is
            // re-enabled after every reply.
            if (srRefresh != null) {
                srRefresh.setCanLoadMore(true);
                srRefresh.onComplete();
            }
            if (requestType == 0) {
                try {
                    Gson gson = new Gson();
                    MyEvaluatesRoot myEvaluatesRoot = gson.fromJson(response, MyEvaluatesRoot.class);

                    if (myEvaluatesRoot.getCode() == 200 && myEvaluatesRoot.getData() != null) {
                        evaluatesList.clear();
                        evaluatesList = myEvaluatesRoot.getData().getList();
                        // On a refresh reply, the adapter and the collected list are both emptied
                        // before the new page goes in.
                        if (isClear) {
                            mFastShopMyEvaluatesAdapter.clear();
                            evaluatesListTwo.clear();
                        }
                        // A non-empty page is appended to both the adapter and evaluatesListTwo;
                        // an empty page adds no rows and only sets the adapter state.
                        if (evaluatesList.size() > 0) {
                            evaluatesListTwo.addAll(evaluatesList);
                            mFastShopMyEvaluatesAdapter.addAll(evaluatesList);

                        } else {
                            mFastShopMyEvaluatesAdapter.setState(evaluatesList != null && evaluatesList.size() >= pageSize ? 8 : 1, true);
                        }
                        // imageUrl is passed after every successful reply, whether or not rows
                        // were added.
                        mFastShopMyEvaluatesAdapter.setList(imageUrl);

                    } else {
                        ToastUtils.makeText(FastShopMyEvaluatesActivity.this, "暂无数据");
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, since the spinner was already stopped above.
                    e.printStackTrace();
                }

            }
        }
    });


    @Override
    public void onRefreshing() {
        pageIndex = 1;
        srRefresh.setOnLoading(true);
        isClear = true;
        getDataFromNet();
    }

    @Override
    public void onLoadMore() {
        // The adapter state is 5 while a refresh is still running and 8 otherwise, set before the
        // request starts.
        pageIndex++;
        mFastShopMyEvaluatesAdapter.setState(srRefresh.isRefreshing() ? 5 : 8, true);
        isClear = false;
        getDataFromNet();
    }



}
