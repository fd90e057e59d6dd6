/*
 * Shows one paged list of orders, filtered by the status index passed to newInstance, and handles
 * the actions its rows report. initBundleData reads the status, user seq and token and registers
 * for EventBus. init sets up the list, the presenter and the refresh listeners, then asks for page
 * 1. The presenter answers through showResult or showError, keyed by method name, and pageNum is
 * the shared cursor that refresh, load-more, errors and events all move. A successful cancel or
 * delete posts REFRESH_DATA_ORDER, which makes each registered instance, sibling tabs included,
 * reload from page 1.
 */
package com.solrorel.shq.oto.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseFragmentActivity;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.oto.activity.CateringShopDetailsActivity;
import com.solrorel.shq.oto.activity.ConsumptionSuccessActivity;
import com.solrorel.shq.oto.activity.PackageDetailsActivity;
import com.solrorel.shq.oto.activity.WebBaseActivity;
import com.solrorel.shq.oto.adapter.FoodAndDrinkOrderAdapter;
import com.solrorel.shq.oto.adapter.base.MyBaseRecyclerAdapter;
import com.solrorel.shq.oto.bean.BaseResultBean;
import com.solrorel.shq.oto.bean.OrderListBean;
import com.solrorel.shq.oto.presenter.FoodAndDrinkOrderPresenter;
import com.solrorel.shq.oto.utils.NewLoginUtil;
import com.solrorel.shq.oto.utils.eventbus.EnumEventTag;
import com.solrorel.shq.oto.utils.eventbus.MessageEvent;
import com.solrorel.shq.utils.LoginUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodAndDrinkOrderChildFragment extends BaseFragment {

    @BindView(R.id.pager_item_rv)
    RecyclerView pagerItemRv;
    @BindView(R.id.pager_item_refresh)
    SmartRefreshLayout pagerItemRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Page currently requested or last loaded, starting at 1; showResult and showError read it to
     * tell a reload from an appended page.
     */
    int pageNum = 1;
    int orderStatusBar;//订单类型，0全部  1待使用  2已完成 3已取消
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    FoodAndDrinkOrderAdapter adapter = null;
    FoodAndDrinkOrderPresenter presenter = null;
    /**
     * token is read once in initBundleData and used for cancel and delete, while getData reads the
     * token again on every request.
     */
    String userSeq,token;

    /**
     * The status index travels in the arguments so it is there again when the fragment is
     * recreated; initBundleData reads it back, defaulting to 0.
     */
    public static FoodAndDrinkOrderChildFragment newInstance(int i) {
        Bundle args = new Bundle();
        args.putInt("orderStatusBar", i);
        FoodAndDrinkOrderChildFragment fragment = new FoodAndDrinkOrderChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        pagerItemRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new FoodAndDrinkOrderAdapter(getContext());
        pagerItemRv.setAdapter(adapter);
        // The cast requires the host activity to be a BaseFragmentActivity; any other host throws
        // ClassCastException here.
        presenter = new FoodAndDrinkOrderPresenter(this, (BaseFragmentActivity) getActivity());
        getData();
        pagerItemRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getData();
            }
        });
        pagerItemRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; if that request fails, showError steps pageNum
                // back.
                pageNum++;
                getData();
            }
        });
        // The position argument carries an action code, not a row index; each case below maps one
        // code to one action on the tapped order.
        adapter.setItemListener(new MyBaseRecyclerAdapter.SetItemListener() {
            @Override
            public void setItemOnListener(Object o, int position) {
                if (o instanceof OrderListBean.DataBean.ListBean) {
                    OrderListBean.DataBean.ListBean bean = (OrderListBean.DataBean.ListBean) o;
                    // Stays 0 when the order has no merchant, and that 0 is what gets passed on
                    // for shop details and repeat purchase.
                    int id = 0;
                    if (bean.getMerchant() != null) {
                        id = bean.getMerchant().getId();
                    }
                    switch (position) {
                        case 0://店报详情
                            CateringShopDetailsActivity.startCateringShopDetailsActivity(getContext(), id);
                            break;
                        case 1://取消订单
                            presenter.setMealCancel(bean.getOrderSn(), token);
                            break;
                        case 2://删除订单
                            presenter.setMealCancelDelet(bean.getOrderSn(), token, 0);
                            break;
                        case 3://查看券码
                            startActivity(new Intent(mContext, ConsumptionSuccessActivity.class).putExtra("orderSn", bean.getOrderSn()));
                            break;
                        case 4://再次购买
                            // Repeat purchase uses only the first order detail, and its goodsId
                            // string is parsed with Integer.valueOf, which throws
                            // NumberFormatException on a non-numeric value.
                            if (bean.getOrderDetails() != null && bean.getOrderDetails().size() > 0) {
                                String goodsId = bean.getOrderDetails().get(0).getGoodsId();
                                startActivity(new Intent(mContext, PackageDetailsActivity.class).putExtra("merchantId", id).putExtra("goodId", Integer.valueOf(goodsId)));
                            }
                            break;
                        case 5://查看物流   0物流
                            // The type extra selects the web page: 0 here for logistics, 2 below
                            // for confirming receipt.
                            startActivity(new Intent(mContext, WebBaseActivity.class).putExtra("type",0).putExtra("orderSn",bean.getOrderSn()));
                            break;
                        case 6://确认收货
                            startActivity(new Intent(mContext, WebBaseActivity.class).putExtra("type", 2).putExtra("orderSn", bean.getOrderSn()));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Stops both indicators, since the same response may answer either a pull-to-refresh or a
     * load-more.
     */
    private void finishRefresh() {
        pagerItemRefresh.finishRefresh();
        pagerItemRefresh.finishLoadmore();
    }

    /**
     * Sends the current pageNum and status; the answer comes back to showResult under "orderList".
     */
    private void getData() {
        presenter.getGoodsRecommendList(pageNum, orderStatusBar, userSeq, NewLoginUtil.getToken(mContext));
    }

    @Override
    protected void initBundleData() {
        // Registration here pairs with unregister in onDestroy, so events still arrive after
        // onDestroyView has unbound the views.
        EventBus.getDefault().register(this);
        orderStatusBar = getArguments().getInt("orderStatusBar", 0);
        userSeq = LoginUtil.getSeq(mContext);
        token = NewLoginUtil.getToken(mContext);
    }

    @Override
    public void showResult(Object data, String methodName) {
        switch (methodName) {
            case "orderList":
                finishRefresh();
                if (data instanceof OrderListBean) {
                    OrderListBean bean = (OrderListBean) data;
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            if (llNoData.getVisibility() == View.VISIBLE) {
                                llNoData.setVisibility(View.GONE);
                                pagerItemRefresh.setVisibility(View.VISIBLE);
                            }
                            // The flag is true only for page 1. Example: a reload passes true,
                            // while a load-more that reached page 3 passes false.
                            adapter.addAll(bean.getData().getList(), pageNum == 1 ? true : false);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty later page leaves the existing rows and views as they are;
                            // only an empty first page switches to the no-data view.
                            if (pageNum == 1) {
                                llNoData.setVisibility(View.VISIBLE);
                                pagerItemRefresh.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
            case "setMealCancelDelet":
            case "setMealCancel":
                // The cast expects both calls to answer with a BaseResultBean.
                BaseResultBean b = (BaseResultBean) data;
                if (b.getCode() == 200) {
                    // Reloads every registered order list, not just this one.
                    EventBus.getDefault().post(new MessageEvent(EnumEventTag.REFRESH_DATA_ORDER.ordinal(), null));
                } else {
                    showToast(b.getMessage());
                }
                break;
        }
    }

    @Override
    public void showError(ApiException e, String methodName) {
        // Errors only stop the spinners. No message is shown, and a failed page is requested again
        // on the next load-more.
        finishRefresh();
        // Example: with page 2 loaded, load-more sets pageNum to 3; if that fails it drops back to
        // 2, so the next load-more asks for 3 again. A failed page 1 keeps pageNum at 1.
        if ("orderList".equals(methodName) && pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * Being sticky, the subscription also receives the most recent sticky MessageEvent when
     * register runs; delivery is on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MessageEvent messageEvent) {
        int tagInt = messageEvent.getTagInt();
        switch (EnumEventTag.valueOf(tagInt)) {
            case REFRESH_DATA_ORDER:
                pageNum = 1;
                // After onDestroyView the bound views are null while the subscription is still
                // live, so the request is skipped then; pageNum is still reset.
                if (pagerItemRefresh != null) {
                    getData();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The @BindView fields are filled here from the view that BaseFragment returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_food_and_drink_order_child_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and removes the no-data click listener.
        unbinder.unbind();
    }

    @OnClick(R.id.ll_no_data)
    public void onViewClicked() {
        pageNum = 1;
        getData();
    }
}
