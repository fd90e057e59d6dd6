/*
 * Shows a paged, pull-to-refresh list of goods near the device's stored location, optionally
 * filtered by a genre ID passed in the starting intent. setData() posts one page request, and the
 * shared handler's callbacks either stop the loading UI and show an error, or parse the JSON page
 * and append it to the adapter, or replace the adapter's contents. pageIndex, requestedPage and
 * isClear are shared between the request side and the callbacks. A request records the page it
 * asks for, and pageIndex is moved there only when a successful response arrives. A refresh also
 * sets isClear, so that the success callback wipes the old rows before adding the new page.
 */
package com.solrorel.shq.ui.activity.departmentstore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.departmentstore.NearTheGoodsAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.departmentstore.NearTheGoodsBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.search.SearchClassActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 附近商品列表
 */
public class NearTheGoodsActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener,
        ErrorLoadingView.ErrorLoadingCallBack, NearTheGoodsAdapter.OnClickGoodsListener {

    @BindView(R.id.iv_currency_title_back)
    ImageButton ivCurrencyTitleBack;
    @BindView(R.id.ll_KuaiGou_searchBox)
    LinearLayout llKuaiGouSearchBox;
    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerrefreshlayout)
    RecyclerRefreshLayout recyclerrefreshlayout;

    /**
     * Last page loaded without error, 1-based. Load-more asks for the page after this one.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per request. A response holding fewer rows than this is treated as the final
     * page.
     */
    private int pageSize = 15;
    /**
     * The page most recently sent to the server. pageIndex takes this value once it loads.
     */
    private int requestedPage = 1;
    /**
     * Read from the "genreId" intent extra and sent with every request; it is -1 when the extra is
     * absent.
     */
    private int genreId;
    private double lat;
    private double lng;
    /**
     * True after a pull-to-refresh and false after load-more; the success callback reads it to
     * decide whether to empty the adapter first. It starts false, so the first load appends to
     * empty lists.
     */
    private boolean isClear;

    private NearTheGoodsAdapter mAdapter;
    /**
     * Replaced by each parsed page, so it holds only the latest response's rows.
     */
    private List<NearTheGoodsBean.DataBean> mList = new ArrayList<>();
    /**
     * Collects every row shown since the last refresh; only its size is read, to show the
     * empty-list message.
     */
    private List<NearTheGoodsBean.DataBean> mAllList = new ArrayList<>();
    /**
     * Static handle to the running instance, set in initView and cleared in onDestroy.
     */
    public static Activity activity;

    /**
     * 附近商品列表请求接口回调
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int fromType, String msg) throws Exception {

            // On a network failure the list keeps its rows and pageIndex is unchanged, so a retry
            // asks for the same requestedPage again.
            try {
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                if (recyclerrefreshlayout != null) {
                    recyclerrefreshlayout.setCanLoadMore(true);
                    recyclerrefreshlayout.onComplete();
                }
                // Only request type 0 is sent from this activity, so the toast appears for every
                // failure of the goods request.
                if (fromType == 0) {
                    ToastUtils.makeText(mContext, "网络异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteFail(int fromType, String data) throws Exception {
            try {

                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                if (recyclerrefreshlayout != null) {
                    recyclerrefreshlayout.setCanLoadMore(true);
                    recyclerrefreshlayout.onComplete();
                }
                if (fromType == 0) {
                    ToastUtils.makeText(mContext, "请求数据失败");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteSSuccess(int fromType, String data) throws Exception {

            // The refresh spinner is stopped before parsing, so it also stops when the body cannot
            // be parsed or the code is not 200.
            if (recyclerrefreshlayout != null) {
                recyclerrefreshlayout.setCanLoadMore(true);
                recyclerrefreshlayout.onComplete();
            }

            if (fromType == 0) {//商品列表获取成功

                try {
                    LogUtils.e("----附近商品result----------", "result=" + data);
                    Gson gson = new Gson();
                    NearTheGoodsBean nearTheGoodsBean = gson.fromJson(data, NearTheGoodsBean.class);
                    // Any other code leaves the lists and pageIndex untouched and only shows a
                    // toast.
                    if (nearTheGoodsBean.getCode() == 200) {

                        // Commits the page that was asked for, e.g. load-more from page 2 sent
                        // requestedPage 3, so pageIndex becomes 3 here.
                        pageIndex = requestedPage;
                        mList.clear();
                        mList = nearTheGoodsBean.getData();
                        // Old rows are removed only after a refresh succeeds, so a failed refresh
                        // leaves the previous list on screen.
                        if (isClear) {
                            mAdapter.clear();
                            mAllList.clear();
                        }

                        // With pageSize 15: a page of 9 rows is appended and the list is marked
                        // finished; a page of 0 appends nothing but is still marked finished; a
                        // page of 15 is appended and more may be loaded.
                        if (mList.size() < pageSize) {//最后一页
                            if (mList.size() != 0) {
                                mAllList.addAll(mList);
                                mAdapter.addAll(mList);
                            }
                            // Inside this branch the size is below pageSize, so the second state
                            // value is the one passed.
                            mAdapter.setState(mList != null && mList.size() >= pageSize ? 8 : 1, true);
                        } else {//还有更多
                            mAllList.addAll(mList);
                            mAdapter.addAll(mList);
                        }
                        // A successful response can still leave nothing to show, for example a
                        // refresh that returns zero rows, so the error view is used as the
                        // empty-list message.
                        if (mAllList.size() == 0) {
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        }

                    } else {
                        ToastUtils.makeText(mContext, "暂无数据");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onDownloading(int rate) throws Exception {

        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_list_fast_shop;
    }

    @Override
    protected void initView() {
        activity = this;
        // The location is read once, so every page and every refresh uses the coordinates from
        // when the screen opened.
        genreId = getIntent().getIntExtra("genreId",-1);
        lat = LocationDataUtil.getLatitude(mContext);
        lng = LocationDataUtil.getLongitude(mContext);
        recyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        recyclerrefreshlayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
        recyclerrefreshlayout.setRefreshing(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.setStackFromEnd(false);
        llm.setReverseLayout(false);
        errorloadingview.setErrorLoadingCallBack(this);
        recyclerview.setLayoutManager(llm);
        recyclerview.addItemDecoration(new MyItemDecoration());
        mAdapter = new NearTheGoodsAdapter(mContext);
        mAdapter.setOnCheckAllListener(this);
        recyclerview.setAdapter(mAdapter);
    }

    class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Leaves a 1-pixel gap under every row, which acts as the divider.
            outRect.set(0, 0, 0, 1);
        }
    }


    @Override
    protected void initData() {
        // The first load requests page 1 with isClear still false.
        setData(pageIndex);
    }

    /**
     * 附近商品数据请求
     *
     * @param pageIndex
     */
    private void setData(int pageIndex) {

        // Any error or empty message is hidden before each attempt, and it shows again only if the
        // callback calls for it.
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        // Recorded before sending, because the callbacks receive only the response body and need
        // this value to commit or retry the page.
        requestedPage = pageIndex;

        String url = "http://api.example:92/localQuickPurchase/goodsMongo/findBroundGoods";
        LogUtils.e("----附近商品url----------", "url=" + url);

        Map<String, String> params = new HashMap<>();
        RequestInfo info = new RequestInfo();

        // Every parameter is sent as a string, including the -1 genre when no filter was given.
        params.put("lat" ,""+lat);
        params.put("lng" ,""+lng);
        params.put("pageIndex" ,""+pageIndex);
        params.put("pageSize" ,""+pageSize);
        params.put("genreId" ,""+genreId);

        LogUtils.e("----附近商品map----------", "map=" + params);
        info.setUrl(url);
        info.setParams(params);
        // Type 0 is the value the callbacks test for with fromType == 0.
        OkhttpHelper.getInstance().doPostRequestToJson(0, info, handler);

    }

    @OnClick({R.id.iv_currency_title_back, R.id.ll_KuaiGou_searchBox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_currency_title_back://返回
                finish();
                break;
            case R.id.ll_KuaiGou_searchBox://搜索商品
                // Opens the search screen with the fast-shop type, so searches start from the same
                // shop category.
                Intent intent = new Intent(mContext, SearchClassActivity.class);
                intent.putExtra(SeatchGoodsOrShopsListActivity.TYPE, SeatchGoodsOrShopsListActivity.FAST_SHOP);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {

        handler.setmCallback(handler);
        // A newer instance may already have replaced the static handle; it is cleared only when it
        // still points to this one.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshing() {
        recyclerrefreshlayout.setOnLoading(true);
        // pageIndex is reset at once, before the response, so a load-more after a failed refresh
        // asks for page 2.
        isClear = true;
        pageIndex = 1;
        setData(1);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The next page is requested; the index is advanced only when that request succeeds.
        // 如果在刷新就不显示上拉加载更多
        mAdapter.setState(recyclerrefreshlayout.isRefreshing() ? 5 : 8, true);
        isClear = false;
        // From pageIndex 2 this requests page 3; if that fails, pageIndex stays 2 and
        // requestedPage stays 3.
        setData(pageIndex + 1);
    }

    @Override
    public void OnClickListener() {
        // Retries the page of the last request, which after a failed load-more is the page that
        // failed.
        setData(requestedPage);
    }

    /**
     * 点击商品栏
     *
     * @param seq
     * @param goodsId
     */
    @Override
    public void onClickItemListener(int seq, String goodsId) {

        // The sequence number is sent as a string extra, together with a "fastShop" marker for the
        // details screen.
        Intent details = new Intent(mContext, FastShoppingGoodsDeatilsActivity.class);
        details.putExtra("mSeq", seq + "");
        details.putExtra("goodsId", goodsId);
        details.putExtra("fastShop", "fastShop");
        startActivity(details);
    }
}
