/*
 * Shows paged customer reviews for one product, filtered by rating, with pull-to-refresh and
 * load-more. Every fetch goes through getDataFromNet, which puts goodsId, page, pageSize and the
 * eva filter into a GET request. The reply arrives in mHandler's callback, which parses it,
 * appends to or replaces the accumulated list evaListTow, hands that whole list to the adapter,
 * and posts message 1 to handler to update the four tab counts and the empty-state view. Tab
 * clicks, refresh and load-more only change page, eva and isClear before fetching, so every reply
 * is read against those shared fields.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopCommodityEvaluateAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.fastshopping.CommodityBast;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FastShopCommodityEvaluateActivity extends BaseActivity implements View.OnClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    ImageView IvKGSearchreturn;
    TextView tvKGTitle;
    TextView tvAll;
    LinearLayout llAll;
    TextView tvGood;
    LinearLayout llGood;
    TextView tvMedium;
    LinearLayout llMedium;
    TextView tvNegative;
    LinearLayout llNegative;
    ImageView ivXuanZhe;
    LinearLayout llXuanZhe;
    TextView idWuPingJia;
    RecyclerView recyclerview;
    RecyclerRefreshLayout recyclerrefreshlayout;
    /**
     * Product id read from the launching intent in initView and sent with every request.
     */
    private String goodsId;
    private String fastShop;
    private FastShopCommodityEvaluateAdapter mAdapter;
    private CommodityBast.CommodityData commodityDatas;
    /**
     * One-based page index: onLoadMore raises it, refresh and every tab reset it to 1, and
     * onRequestFail steps it back.
     */
    private int page;
    private int pageSize = 10;
    private int eva = 0;//传 0 看全部，eva=1 查看差评，eva=2 查看中评，eva=3 查看 好评
    private int allEvaSize;
    private int excellentSize;
    private int middleSize;
    private int badSize;
    /**
     * evaList holds only the page from the latest reply, while evaListTow collects every page
     * shown so far; the adapter and the empty check both read evaListTow.
     */
    private List<CommodityBast.CommodityData.EvaList> evaList;
    private List<CommodityBast.CommodityData.EvaList> evaListTow;
    /**
     * True after a pull-to-refresh, so the next reply replaces evaListTow instead of appending to
     * it; load-more sets it back to false.
     */
    private boolean isClear;
    /**
     * Records which tick icon llXuanZhe shows: true means the gray one is showing.
     */
    private Boolean isFirst = true;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                tvAll.setText("全部(" + allEvaSize + ")");
                tvGood.setText("好评(" + excellentSize + ")");
                tvMedium.setText("中评(" + middleSize + ")");
                tvNegative.setText("差评(" + badSize + ")");
                //对评价进行 无评价判断
                if (evaListTow.size() < 1) {
                    idWuPingJia.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    idWuPingJia.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_evaluate_fast_shop;
    }

    @Override
    protected void initView() {
        // Must run before any of the fields below are used, because it fills them through the
        // generated view binding.
        ButterKnife.bind(this);
        page = 1;
        goodsId = getIntent().getStringExtra("goodsId");
        fastShop = getIntent().getStringExtra("fastShop");
        recyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        recyclerrefreshlayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
        // Shows the spinner at once because initData starts the first fetch straight away;
        // onComplete in the reply hides it.
        recyclerrefreshlayout.setRefreshing(true);
        evaList = new ArrayList<>();
        evaListTow = new ArrayList<>();
        // The reverse flag passed here is overridden two lines down, so rows lay out top to bottom
        // with the first item first.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        mLayoutManager.setStackFromEnd(false);
        mLayoutManager.setReverseLayout(false);
        recyclerview.setLayoutManager(mLayoutManager);
        mAdapter = new FastShopCommodityEvaluateAdapter(this);
        recyclerview.setAdapter(mAdapter);
        //控件监听
        llAll.setOnClickListener(this);
        llGood.setOnClickListener(this);
        llMedium.setOnClickListener(this);
        llNegative.setOnClickListener(this);
        llXuanZhe.setOnClickListener(this);
        IvKGSearchreturn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Relies on initView having set page to 1 and read goodsId; with page still at its default
        // 0, the first request would ask for page 0.
        getDataFromNet(page);
    }

    private void getDataFromNet(int page) {
        String evaluate = "http://api.example:92/localQuickPurchase/evaMongo/queryEVAGoodsId?goodsId=" + goodsId + "&pageIndex=" + page + "&pageSize=" + pageSize + "&eva=" + eva;
        // Flag 0 is the only value the success callback parses; for any other flag the reply just
        // stops the refresh spinner.
        OkhttpHelper.getInstance().doGetRequest(0, evaluate, mHandler);
    }

    /**
     * Used by both failure callbacks.
     */
    private void onRequestFail() {
        if (recyclerrefreshlayout != null) {
            recyclerrefreshlayout.setCanLoadMore(true);
            recyclerrefreshlayout.onComplete();
        }
        // Undoes onLoadMore's increment so the next load-more asks for the same page. For example,
        // a failed page 3 leaves page at 2, and the retry raises it back to 3. Page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The view binding assigns this id to IvKGSearchreturn, so this case is the back
            // arrow.
            case R.id.iv_searchreturn:
                finish();
                break;
            // Each tab highlights itself, dims the other three, empties the shown list and reloads
            // page 1 with its own eva value. isClear is left as it is, but the list is already
            // empty, so the reply starts fresh.
            case R.id.ll_all://全部
                llAll.setBackgroundResource(R.mipmap.bj_evaluate1);
                llGood.setBackgroundResource(R.mipmap.bj_evaluate2);
                llMedium.setBackgroundResource(R.mipmap.bj_evaluate2);
                llNegative.setBackgroundResource(R.mipmap.bj_evaluate2);
                tvAll.setTextColor(Color.parseColor("#FFFFFF"));
                tvGood.setTextColor(Color.parseColor("#3f3636"));
                tvMedium.setTextColor(Color.parseColor("#3f3636"));
                tvNegative.setTextColor(Color.parseColor("#3f3636"));
                evaListTow.clear();
                page = 1;
                eva = 0;
                getDataFromNet(page);
                break;
            case R.id.ll_good://好评
                llAll.setBackgroundResource(R.mipmap.bj_evaluate2);
                llGood.setBackgroundResource(R.mipmap.bj_evaluate1);
                llMedium.setBackgroundResource(R.mipmap.bj_evaluate2);
                llNegative.setBackgroundResource(R.mipmap.bj_evaluate2);
                tvAll.setTextColor(Color.parseColor("#3f3636"));
                tvGood.setTextColor(Color.parseColor("#FFFFFF"));
                tvMedium.setTextColor(Color.parseColor("#3f3636"));
                tvNegative.setTextColor(Color.parseColor("#3f3636"));
                evaListTow.clear();
                page = 1;
                eva = 3;
                getDataFromNet(page);
                break;
            case R.id.ll_medium://中评
                llAll.setBackgroundResource(R.mipmap.bj_evaluate2);
                llGood.setBackgroundResource(R.mipmap.bj_evaluate2);
                llMedium.setBackgroundResource(R.mipmap.bj_evaluate1);
                llNegative.setBackgroundResource(R.mipmap.bj_evaluate2);
                tvAll.setTextColor(Color.parseColor("#3f3636"));
                tvGood.setTextColor(Color.parseColor("#3f3636"));
                tvMedium.setTextColor(Color.parseColor("#FFFFFF"));
                tvNegative.setTextColor(Color.parseColor("#3f3636"));
                evaListTow.clear();
                page = 1;
                eva = 2;
                getDataFromNet(page);
                break;
            case R.id.ll_negative://差评
                llAll.setBackgroundResource(R.mipmap.bj_evaluate2);
                llGood.setBackgroundResource(R.mipmap.bj_evaluate2);
                llMedium.setBackgroundResource(R.mipmap.bj_evaluate2);
                llNegative.setBackgroundResource(R.mipmap.bj_evaluate1);
                tvAll.setTextColor(Color.parseColor("#3f3636"));
                tvGood.setTextColor(Color.parseColor("#3f3636"));
                tvMedium.setTextColor(Color.parseColor("#3f3636"));
                tvNegative.setTextColor(Color.parseColor("#FFFFFF"));
                evaListTow.clear();
                page = 1;
                eva = 1;
                getDataFromNet(page);
                break;
            case R.id.ll_xuanZhe://切换勾选状态并重新加载
                evaListTow.clear();
                // Both branches reload page 1 with the current eva; they differ only in the icon
                // they set and the value they give isFirst.
                if (isFirst) {
                    ivXuanZhe.setImageResource(R.mipmap.setting_red_tick);
                    page = 1;
                    getDataFromNet(page);
                    isFirst = false;
                } else {
                    ivXuanZhe.setImageResource(R.mipmap.setting_gray_tick);
                    page = 1;
                    getDataFromNet(page);
                    isFirst = true;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.setmCallback(mHandler);
        super.onDestroy();
    }

    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int flag, String result) {
            // Runs for every flag, so the spinner and load-more are reset before any parsing
            // happens.
            if (recyclerrefreshlayout != null) {
                //重新允许加载更多
                recyclerrefreshlayout.setCanLoadMore(true);
                //返回json    结束刷新
                recyclerrefreshlayout.onComplete();
            }
            if (flag == 0) {
                try {
                    Gson gson = new Gson();
                    CommodityBast bastList = gson.fromJson(result, CommodityBast.class);
                    if (bastList.getCode() == 200) {
                        if (bastList.getData() != null) {
                            // Clears the previous reply's list, which was already copied into
                            // evaListTow; evaList is then pointed at the new page.
                            evaList.clear();
                            //网络返回的数据
                            commodityDatas = bastList.getData();
                            evaList = bastList.getData().getEvaList();
                            if (isClear) {
                                //下拉后 清空
                                evaListTow.clear();
                            }
                            if (evaList.size() > 0) {
                                evaListTow.addAll(evaList);
                            }
                            // With pageSize 10, a reply of 10 items selects state 8 and a reply of
                            // 7 selects state 1.
                            mAdapter.setState(evaList != null && evaList.size() >= pageSize ? 8 : 1, true);
                            // Passes the whole accumulated list, not just the new page.
                            mAdapter.addAlls(evaListTow);
                            //评价的相关数据
                            allEvaSize = commodityDatas.getAllEvaSize();
                            excellentSize = commodityDatas.getExcellentSize();
                            middleSize = commodityDatas.getMiddleSize();
                            badSize = commodityDatas.getBadSize();
                            handler.sendEmptyMessage(1);
                        }
                    }
                } catch (Exception e) {
                    // An exception while parsing or updating ends here: the list stays as it was,
                    // no failure toast appears and the counts are not refreshed.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onExecuteFail(int flag, String result) {
            onRequestFail();
        }

        @Override
        public void onDownloading(int flag) {

        }

        @Override
        public void onOkhttpFail(int flag, String result) {
            onRequestFail();
        }
    });

    @Override
    public void onRefreshing() {
        //下拉刷新--标记正在加载
        recyclerrefreshlayout.setOnLoading(true);
        // Makes the reply replace the accumulated list instead of appending to it.
        isClear = true;
        page = 1;
        getDataFromNet(page);
    }

    @Override
    public void onLoadMore() {
        //上拉加载更多
        page++;
        // Picks adapter state 5 while a pull-to-refresh is still running and 8 otherwise, before
        // the request goes out.
        mAdapter.setState(recyclerrefreshlayout.isRefreshing() ? 5 : 8, true);
        // Keeps the earlier pages so the reply is appended to them.
        isClear = false;
        getDataFromNet(page);
    }
}
