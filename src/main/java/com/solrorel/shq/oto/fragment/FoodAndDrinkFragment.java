/*
 * Shows one of two lists loaded page by page through FoodAndDrinkPresenter. Type "1" shows
 * merchants under a horizontal row of category tabs, and any other type shows a two-column list of
 * goods or packages. Loads start from init, onHiddenChanged, a sticky REFRESH_DATA event,
 * pull-to-refresh and load-more. Replies come back through showResult, keyed by a tag string; it
 * stops the spinners and appends to the adapter of the active mode. pageNum is shared state: a
 * refresh sets it to 1 and clears the adapter, load-more raises it, and it decides whether an
 * empty reply shows the empty view or a toast.
 */
package com.solrorel.shq.oto.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.oto.activity.CateringShopDetailsActivity;
import com.solrorel.shq.oto.activity.PackageDetailsActivity;
import com.solrorel.shq.oto.adapter.FoodAndDrinkClassAdapter;
import com.solrorel.shq.oto.adapter.GoodsRecommendListAdapter;
import com.solrorel.shq.oto.adapter.RecommendListAdapter;
import com.solrorel.shq.oto.bean.GoodsRecommendListBean;
import com.solrorel.shq.oto.bean.QueryCategoryTwoListBean;
import com.solrorel.shq.oto.bean.RecommendListBean;
import com.solrorel.shq.oto.presenter.FoodAndDrinkPresenter;
import com.solrorel.shq.oto.utils.eventbus.EnumEventTag;
import com.solrorel.shq.oto.utils.eventbus.MessageEvent;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodAndDrinkFragment extends BaseFragment implements FoodAndDrinkClassAdapter.ClassificationListener,
        OnRefreshListener, OnLoadmoreListener, GoodsRecommendListAdapter.SetMealListener,RecommendListAdapter.RecommendListener {
    /**
     * The four view fields are set by FoodAndDrinkFragment_ViewBinding and become null after
     * onDestroyView, which is why the result callbacks null-check them.
     */
    SmartRefreshLayout homeSmartRefresh;
    RecyclerView rvClassification;
    RecyclerView rlList;
    TextView tvNotNet;
    Unbinder unbinder;
    private FoodAndDrinkClassAdapter mFoodAndDrinkClassAdapter;
    private GoodsRecommendListAdapter mGoodsRecommendListAdapter;
    private RecommendListAdapter mRecommendListAdapter;
    /**
     * "1" selects merchant mode; any other value selects goods mode.
     */
    String type;
    /**
     * These start from the arguments, may be replaced on REFRESH_DATA, and are sent as strings
     * with every list request.
     */
    private String lat;
    private String lng;
    private String addressName;
    /**
     * This holds the id of the selected tab and is sent with every merchant-list request,
     * including load-more pages.
     */
    private int category;
    private FoodAndDrinkPresenter mFoodAndDrinkPresenter=new FoodAndDrinkPresenter(this,this);
    private String mobile;

    /**
     * This is replaced by the tab list from the server, and Listener walks it to flag the tapped
     * tab.
     */
    private List<QueryCategoryTwoListBean.DataBean> mDataBeanList=new ArrayList<>();
    /**
     * Page 1 is the first page, and each request asks for pageSize items.
     */
    private int pageNum=1;
    private int pageSize=10;
    private List<RecommendListBean.DataBean.ListBean> mList=new ArrayList<>();

    /**
     * initBundleData reads these arguments back, so the fragment must be created here or be given
     * the same keys.
     */
    public static FoodAndDrinkFragment newInstance(String type,String lat,String lng) {
        Bundle args = new Bundle();
        args.putString("type",type);
        args.putString("lat",lat);
        args.putString("lng",lng);
        FoodAndDrinkFragment fragment = new FoodAndDrinkFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The subscription is sticky, so a REFRESH_DATA event posted before init registers is still
     * delivered on registration, on the main thread. If the latitude string is empty, location
     * updates are started and both coordinates are read again; otherwise only the longitude is
     * read. The list for the current mode is then reloaded, and other tags are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MessageEvent event) {
        int tag = event.getTagInt();
        switch (EnumEventTag.valueOf(tag)) {
            case REFRESH_DATA:
                lat = LocationDataUtil.getLatitude(mContext) + "";
                if (TextUtils.isEmpty(lat)){
                    LocationUtil.start(getActivity());
                    lat = LocationDataUtil.getLatitude(mContext) + "";
                    lng = LocationDataUtil.getLongitude(mContext) + "";
                }else {
                    lng = LocationDataUtil.getLongitude(mContext) + "";
                }
                if (type.equals("1")){
                    setData();
                }else {
                    setTCData();
                }
                break;
        }
    }

    /**
     * Each time the fragment becomes visible again, its list is reloaded; in merchant mode the
     * tabs are fetched again, so the first tab ends up selected once more.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            if (type.equals("1")){
                setData();
            }else {
                setTCData();
            }
        }
    }

    /**
     * Both spinners are stopped first, whichever one started the request, and the reply is then
     * handled by its tag.
     */
    @Override
    public void showResult(Object backbean, String tag) {
        if (homeSmartRefresh!=null){
            homeSmartRefresh.finishRefresh();
            homeSmartRefresh.finishLoadmore();
        }

        switch (tag){
            case "getQueryCategoryTwoList":
                QueryCategoryTwoListBean mQueryCategoryClassListBean=(QueryCategoryTwoListBean)backbean;
                // The first tab becomes the chosen one and supplies the category, and page 1 of
                // merchants is requested. An empty tab list shows the empty view while pageNum is
                // 1.
                if (mQueryCategoryClassListBean.getData()!=null&&mQueryCategoryClassListBean.getData().size()>0) {
                    mDataBeanList = mQueryCategoryClassListBean.getData();
                    mDataBeanList.get(0).setChoice(true);
                    category=mDataBeanList.get(0).getId();
                    mFoodAndDrinkClassAdapter.addAlls(mDataBeanList);
                    getRecommendList();
                }else {
                    if (pageNum==1){
                        showNoData(true);
                    }else {
                        ToastUtils.makeText(mContext,"没有更多商品");
                    }
                }
                break;
            case "getRecommendList":
                RecommendListBean mRecommendListBean=(RecommendListBean)backbean;
                // Items are appended to the adapter, which getRecommendList has already cleared
                // for page 1. An empty page 1 shows the empty view, an empty later page shows a
                // toast, and null data changes nothing.
                if (mRecommendListBean.getData()!=null) {
                    if (mRecommendListBean.getData().getList().size() > 0) {
                        showNoData(false);
                        mRecommendListAdapter.addAll(mRecommendListBean.getData().getList());
                    } else {
                        if (pageNum==1){
                            showNoData(true);
                        }else {
                            ToastUtils.makeText(mContext,"没有更多商品");
                        }
                    }
                }
                break;
            case "getGoodsRecommendList":
                GoodsRecommendListBean mGoodsRecommendListBean=(GoodsRecommendListBean)backbean;
                // This mirrors the merchant case, but the check is on the bean itself, so getData
                // must be present whenever the bean is.
                if (mGoodsRecommendListBean!=null) {
                    if (mGoodsRecommendListBean.getData().getList().size() > 0) {
                        showNoData(false);
                        mGoodsRecommendListAdapter.addAll(mGoodsRecommendListBean.getData().getList());
                    } else {
                        if (pageNum==1){
                            showNoData(true);
                        }else {
                            ToastUtils.makeText(mContext,"没有更多商品");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows the empty view in place of the list, or the list again. A reply that arrives after the
     * views are unbound changes nothing.
     */
    private void showNoData(boolean noData) {
        if (tvNotNet!=null){
            tvNotNet.setVisibility(noData ? View.VISIBLE : View.GONE);
            homeSmartRefresh.setVisibility(noData ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Only the spinners are stopped; the list, pageNum and the empty view stay as they were, and
     * no message is shown.
     */
    @Override
    public void showError(ApiException e, String tag) {
        if (homeSmartRefresh!=null){
            homeSmartRefresh.finishRefresh();
            homeSmartRefresh.finishLoadmore();
        }
    }

    /**
     * Needs type already read and the views already bound. Only the adapters for the chosen mode
     * are created, so the other mode's adapters stay null. The first load is requested before the
     * fragment registers with EventBus.
     */
    @Override
    protected void init() {
        homeSmartRefresh.setOnRefreshListener(this);
        homeSmartRefresh.setEnableLoadmore(true);
        homeSmartRefresh.setOnLoadmoreListener(this);
        LinearLayoutManager mHorizontalLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false);
        // This is a two-column grid, despite the variable name.
        GridLayoutManager mLinearLayoutManager=new GridLayoutManager(mContext,2);
        rvClassification.setLayoutManager(mHorizontalLayoutManager);
        rlList.setLayoutManager(mLinearLayoutManager);
        if (type.equals("1")){
            rvClassification.setVisibility(View.VISIBLE);
            mRecommendListAdapter=new RecommendListAdapter(mContext,0);
            mRecommendListAdapter.setRecommendListener(this);
            rlList.setAdapter(mRecommendListAdapter);
            mFoodAndDrinkClassAdapter = new FoodAndDrinkClassAdapter(mContext, 0);
            rvClassification.setAdapter(mFoodAndDrinkClassAdapter);
            mFoodAndDrinkClassAdapter.setClassificationListener(this);
            setData();
        }else {
            mGoodsRecommendListAdapter=new GoodsRecommendListAdapter(mContext,0);
            mGoodsRecommendListAdapter.setSetMealListener(this);
            rlList.setAdapter(mGoodsRecommendListAdapter);
            rvClassification.setVisibility(View.GONE);
            setTCData();
        }
        EventBus.getDefault().register(this);
    }

    /**
     * The goods adapter is emptied before page 1 is requested, so the reply replaces the list
     * instead of extending it.
     */
    private void setTCData() {
        pageNum=1;
        /**
         * 清除套餐列表对象
         */
        mGoodsRecommendListAdapter.clear();
        mFoodAndDrinkPresenter.getGoodsRecommendList(pageNum,pageSize,lat,lng,1005);
    }

    /**
     * Only the tabs are fetched here; the merchant list follows from showResult once the tabs
     * arrive.
     */
    private void setData() {
        mFoodAndDrinkPresenter.getQueryCategoryTwoList(1005,1);
    }

    @Override
    protected void initBundleData() {
        // Requires the arguments set by newInstance.
        type=getArguments().getString("type");
        lat=getArguments().getString("lat");
        lng=getArguments().getString("lng");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_foodandfrink;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields are bound to the view BaseFragment returns, and the Unbinder is kept so
        // onDestroyView can null them.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the tab adapter with the tapped tab's id and position. Only that position is
     * flagged as chosen; for example, tapping position 2 of 4 clears positions 0, 1 and 3. The
     * list is then pushed back to redraw the tabs, and merchants reload from page 1 for the new
     * category.
     */
    @Override
    public void Listener(int id, int postion) {
        category=id;

        for (int i=0;i<mDataBeanList.size();i++){
            if (postion==i){
                mDataBeanList.get(i).setChoice(true);
            }else {
                mDataBeanList.get(i).setChoice(false);
            }
        }
        mFoodAndDrinkClassAdapter.addAlls(mDataBeanList);
        getRecommendList();
    }

    /**
     * Resets to page 1 and clears the merchant adapter before the request, so the reply for the
     * current category replaces the old list.
     */
    private void getRecommendList() {
        //推荐商家列表
        pageNum=1;
        mRecommendListAdapter.clear();

        mFoodAndDrinkPresenter.getRecommendList(pageNum,pageSize,lat,lng,category);
    }

    /**
     * Unregistering happens here, not in onDestroyView, so events still arrive while the view is
     * gone; showResult and showNoData guard that window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A refresh reloads page 1 of the current list; in merchant mode it keeps the selected
     * category and does not fetch the tabs again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (type.equals("1")){
            getRecommendList();
        }else {
            setTCData();
        }
    }

    /**
     * pageNum is raised before the request, and the adapter is not cleared, so the new page is
     * appended. For example, the second load-more asks for page 3, which is items 21 to 30 at a
     * pageSize of 10.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (type.equals("1")){
            pageNum+=1;
            mFoodAndDrinkPresenter.getRecommendList(pageNum,pageSize,lat,lng,category);
        }else {
            pageNum+=1;
            mFoodAndDrinkPresenter.getGoodsRecommendList(pageNum,pageSize,lat,lng,1005);
        }
    }

    @Override
    public void SetMealListener(int merchantId, int Sid) {
        // Opens package details for the tapped item, passing the merchant id and the item id under
        // the key "goodId".
        startActivity(new Intent(mContext, PackageDetailsActivity.class)
                .putExtra("merchantId",merchantId).putExtra("goodId",Sid));
    }
    /**
     * 点击商家列表子项跳转
     */
    @Override
    public void setRecommendListener(int id, int commType) {
        // commType is ignored; only the merchant id is passed to the shop-details screen.
        CateringShopDetailsActivity.startCateringShopDetailsActivity(mContext, id);
    }
}
