/*
 * Shows the reviews of one goods item in a store: a score summary with per-star shares at the top
 * and a filterable, pull-to-refresh review list below. initBundle reads the goods and store ids,
 * and both request URLs depend on them, so it must have run before initData. initView sets up the
 * list and the filter buttons. initData sends one GET for the review counts and one for the first
 * list page. Both replies return through one ResponseHandler whose state code tells them apart: 2
 * for counts, 0 for a replaced list and 1 for an appended one.
 */
package com.solrorel.shq.ui.activity.cate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateShopsGoodsEvaluateAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.cate.CateEvaluateSizeBean;
import com.solrorel.shq.bean.cate.CateShopGoodsEvaluateBean;
import com.solrorel.shq.bean.cate.CateShopGoodsEvaluateNumBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.widget.StarRatingBar;

import java.text.DecimalFormat;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 美食:商家商品评价
 */
public class CateShopsGoodsEvaluateActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    //商品评价:商品Id
    private String goodsId = "";
    //商品评价:传过来的评价
    private CateShopGoodsEvaluateNumBean numBean;
    //商品评价:评价的标记:0:全部,1:差评,3:中评,5:好评
    private int eva = 0;
    /**
     * Set back to 1 by each refresh-type request and raised by one otherwise in getEvaluateData.
     */
    private int page = 1;
    //商品评价:适配器
    private CateShopsGoodsEvaluateAdapter evaluateAdapter;
    @BindView(R.id.iv_back)
    TextView tv_title;
    @BindView(R.id.tv_shop_evaluate_serviceD)
    TextView tv_serviceD;
    @BindView(R.id.sbr_five)
    StarRatingBar starratingbar_five;
    @BindView(R.id.sbr_four)
    StarRatingBar starratingbar_four;
    @BindView(R.id.sbr_three)
    StarRatingBar starratingbar_three;
    @BindView(R.id.sbr_two)
    StarRatingBar starratingbar_two;
    @BindView(R.id.sbr_one)
    StarRatingBar starratingbar_one;
    @BindView(R.id.rg_evaluate)
    RadioGroup radiogroup;
    @BindView(R.id.rb_evaluate_all)
    RadioButton rb_evaluate_all;
    @BindView(R.id.rb_evaluate_well)
    RadioButton rb_evaluate_well;
    @BindView(R.id.rb_evaluate_good)
    RadioButton rb_evaluate_good;

    @BindView(R.id.rb_evaluate_error)
    RadioButton rb_evaluate_error;
    @BindView(R.id.recyclerrefreshlayout)
    RecyclerRefreshLayout recyclerrefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rb1)
    TextView tv_rb1;
    @BindView(R.id.rb2)
    TextView tv_rb2;
    @BindView(R.id.rb3)
    TextView tv_rb3;
    @BindView(R.id.rb4)
    TextView tv_rb4;
    @BindView(R.id.rb5)
    TextView tv_rb5;
    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;
    /**
     * Store id from the bundle. Unlike goodsId it has no default, so with no bundle it stays null
     * and the URLs carry the text "null".
     */
    private String storeId;

    @Override
    public boolean initBundle(Bundle bundle) {
        // With a null bundle the id fields keep their defaults and the base class alone decides
        // the return value.
        if (bundle != null) {
            //获取传过来的评价
            numBean = (CateShopGoodsEvaluateNumBean) bundle.getSerializable("numBean");
            goodsId = bundle.getString("goodsId");
            //店铺Id
            storeId = bundle.getString("store_id");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {
        tv_title.setText("商品评价");
        UIHelper.recyclerRefresh(recyclerrefreshlayout);
        // Registering this activity routes pull-down to onRefreshing and pull-up to onLoadMore.
        recyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        //初始化RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        //设置LayoutManager
        recyclerview.setLayoutManager(manager);
        // The adapter is created once here. The handler later clears it or appends to it, so it
        // must exist before any reply arrives.
        evaluateAdapter = new CateShopsGoodsEvaluateAdapter(mContext);
        //设置Adapter
        recyclerview.setAdapter(evaluateAdapter);
        //评价的监听事件
        setRadioButton();
    }

    private void setRadioButton() {
        //设置是否可点击
        starratingbar_five.setIsOnTouchEvent(true);
        starratingbar_four.setIsOnTouchEvent(true);
        starratingbar_three.setIsOnTouchEvent(true);
        starratingbar_two.setIsOnTouchEvent(true);
        starratingbar_one.setIsOnTouchEvent(true);
        // The five bars get fixed marks of 5 down to 1, one bar per star level.
        starratingbar_five.setStarMark(5.0f);
        starratingbar_four.setStarMark(4.0f);
        starratingbar_three.setStarMark(3.0f);
        starratingbar_two.setStarMark(2.0f);
        starratingbar_one.setStarMark(1.0f);
        // Each filter change stores the matching eva code: the good button maps to 5, the medium
        // button to 3 and the bad button to 1. The list is then reloaded from the first page. An
        // id not in the switch keeps the previous eva but still reloads.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_evaluate_all:
                        eva = 0;
                        break;
                    case R.id.rb_evaluate_good:
                        eva = 5;
                        break;
                    case R.id.rb_evaluate_well:
                        eva = 3;
                        break;
                    case R.id.rb_evaluate_error:
                        eva = 1;
                        break;
                }
                getEvaluateData(0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cate_shops_goods_evaluate;
    }


    @Override
    protected void initData() {
        // Request code 2 marks this as the counts request, so the handler parses the reply as
        // CateEvaluateSizeBean.
        String url = "http://cy.shop.example:5201/services/toGoCommentAll/GoodsAll/" + storeId + "/" + goodsId;
        OkhttpHelper.getInstance().doGetRequest(2, url, handler);
        getEvaluateData(0);
    }

    /**
     * type doubles as the request code passed to the handler: 0 makes the reply replace the list,
     * and 1 makes it append. The current eva filter is the last URL segment.
     */
    private void getEvaluateData(int type) { //1:代表上拉 0：代表刷新
        if (type == 0) {
            page = 1;
        } else
            page++;
        String url = "http://cy.shop.example:5201/services/toGoEvaluate/selectAllGreensEvaluation/" + goodsId + "/" + storeId + "/" + eva;
        OkhttpHelper.getInstance().doGetRequest(type, url, handler);
    }

    /**
     * Tapping the back view closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }


    /**
     * Each callback receives the request code given to doGetRequest as state. Both failure paths
     * only stop the refresh spinner and leave the list and counts unchanged.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int state, String msg) {
            recyclerrefreshlayout.onComplete();
        }

        @Override
        public void onExecuteFail(int state, String msg) {
            recyclerrefreshlayout.onComplete();
        }

        @Override
        public void onExecuteSSuccess(int state, String data) {

            // Any parse or view error inside is caught and printed. The screen keeps whatever was
            // set before the error, including the three calls just below.
            try {
                recyclerrefreshlayout.setCanLoadMore(true);
                recyclerrefreshlayout.onComplete();
                // The error view is hidden before parsing, so within this handler only a non-200
                // list reply shows it again.
                errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                Gson gson = new Gson();
                switch (state) {
                    case 2://获取评价数量
                        CateEvaluateSizeBean bean = gson.fromJson(data, CateEvaluateSizeBean.class);
                        if (200 == bean.getStatus()) {
                            if (bean.getData() != null) {
                                CateEvaluateSizeBean sizeBean = bean.getData();
                                rb_evaluate_all.setText("全部(" + sizeBean.getQb() + ")");
                                // The good label sums 4- and 5-star counts and the medium label
                                // sums 2 and 3. The filter codes sent for those buttons are 5 and
                                // 3.
                                rb_evaluate_good.setText("好评(" + (sizeBean.getXing4() + sizeBean.getXing5()) + ")");
                                rb_evaluate_well.setText("中评(" + (sizeBean.getXing2() + sizeBean.getXing3()) + ")");
                                rb_evaluate_error.setText("差评(" + sizeBean.getXing1() + ")");
                                // A total of zero skips the averages and percentages, which would
                                // divide by zero.
                                if (sizeBean.getQb() == 0) {
                                    tv_serviceD.setText("还没有评分哦");
                                } else {
                                    // The pattern "0.0" keeps a leading zero, so 0.5 shows as
                                    // "0.5" and 0 shows as "0.0".
                                    DecimalFormat df = new DecimalFormat("0.0");
                                    // Weighted star sum. For example, counts 5★=2, 4★=1 and 1★=1
                                    // with qb=4 give all=10+4+1=15 and an average of 3.75.
                                    // DecimalFormat rounds half-even by default, so this shows as
                                    // "3.8分".
                                    int all = sizeBean.getXing5() * 5 + sizeBean.getXing4() * 4 + sizeBean.getXing3() * 3 + sizeBean.getXing2() * 2 + sizeBean.getXing1();
                                    double all1 = all / (double) sizeBean.getQb();
                                    try {
                                        tv_serviceD.setText(df.format(all1) + "分");
                                        // Each share is its count divided by qb, times 100, in
                                        // float. One one-star review out of 4 gives 25, labelled
                                        // "25.0%".
                                        String xing1 = df.format((float) sizeBean.getXing1() / (float) sizeBean.getQb() * 100) + "%";
                                        String xing2 = df.format((float) sizeBean.getXing2() / (float) sizeBean.getQb() * 100) + "%";
                                        String xing3 = df.format((float) sizeBean.getXing3() / (float) sizeBean.getQb() * 100) + "%";
                                        String xing4 = df.format((float) sizeBean.getXing4() / (float) sizeBean.getQb() * 100) + "%";
                                        String xing5 = df.format((float) sizeBean.getXing5() / (float) sizeBean.getQb() * 100) + "%";
                                        tv_rb1.setText(xing1);
                                        tv_rb2.setText(xing2);
                                        tv_rb3.setText(xing3);
                                        tv_rb4.setText(xing4);
                                        tv_rb5.setText(xing5);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                        break;
                    case 0://下拉获取评价
                    case 1://上啦获取评价
                        // States 0 and 1 share the parsing. Only state 0 clears before adding, so
                        // a refresh replaces the list and a load-more appends to it.
                        CateShopGoodsEvaluateBean bean1 = gson.fromJson(data, CateShopGoodsEvaluateBean.class);
                        if (200 == bean1.getStatus()) {
                            List<CateShopGoodsEvaluateBean> list = bean1.getData();
                            // An empty or missing page clears the list in both states, so an empty
                            // state-1 reply also removes the items already shown.
                            if (list == null || list.size() == 0) {
                                evaluateAdapter.clear();
                            } else {
                                if (state == 0) {
                                    evaluateAdapter.clear();
                                }
                                evaluateAdapter.addAll(list);
                            }
                            // A page with fewer than 10 items, or none, sets adapter state 1, and
                            // a page of 10 or more sets 8. For example, 7 items give 1.
                            evaluateAdapter.setState(list == null || list.size() < 10 ? 1 : 8, true);
                        } else {
                            // A non-200 status shows the list error view and leaves the adapter's
                            // contents unchanged.
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        }
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    @Override
    public void onRefreshing() {
        // Marks the layout as loading before re-requesting the first page with the current filter.
        recyclerrefreshlayout.setOnLoading(true);
        getEvaluateData(0);
    }

    @Override
    public void onLoadMore() {
        // Pull-up sends no request. It only marks the adapter as having no more items, so the list
        // changes only through the refresh path.
        evaluateAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
    }
}
