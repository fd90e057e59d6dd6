/*
 * Shows the signed-in user's shopping cart as a flat list of shop headers, goods rows and shop
 * footers, and lets the user select, delete and check out goods. Every refresh path resets the
 * selection state and calls setData, which sends request type 0. The shared ResponseHandler parses
 * the reply, drops shops that have no items, rebuilds the rows in reSetData and hands them to
 * ShoppingCartAdapter. The adapter reports back through the listener methods: the selected total
 * and count, the check-all state, and the goods chosen for checkout or deletion, which are kept in
 * the adapter's idAndSeqs. Deletion posts request type 1, and a successful delete starts a fresh
 * load.
 */
package com.solrorel.shq.ui.fragment.departmentstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.departmentstore.ShoppingCartAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.departmentstore.GoodsDeleteBean;
import com.solrorel.shq.bean.departmentstore.ShoppingCartBean;
import com.solrorel.shq.bean.departmentstore.ShoppingCartBeans;
import com.solrorel.shq.bean.departmentstore.ShoppingSucceed;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreMainActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreOrderEttlementActivity;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingGoodsDeatilsActivity;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingShopDetailsActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 购物车
 */

public class DepartmentStoreCartPageFragment extends BaseFragment implements ErrorLoadingView.ErrorLoadingCallBack, RecyclerRefreshLayout.SuperRefreshLayoutListener, ShoppingCartAdapter.OnClickCarsListener, ShoppingCartAdapter.OnClickGoodsListener, ShoppingCartAdapter.OnCheckAllListener, ShoppingCartAdapter.OnTotalListener, ShoppingCartAdapter.OnDeleteListener {
    /**
     * Views filled in by DepartmentStoreCartPageFragment_ViewBinding; they are null before binding
     * and after unbind.
     */
    ErrorLoadingView errorloadingview;
    RecyclerView RecyclerView;
    RecyclerRefreshLayout refresh;
    ImageView ivCheckAll;
    LinearLayout llCheckAll;
    TextView tvClearing;
    TextView tvTotalPrices;
    LinearLayout llSelect;
    TextView tvShoppingCart;
    TextView tvDelete;

    /**
     * Shows the rows and also holds idAndSeqs, the selected goods that checkout and delete both
     * send.
     */
    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Flat rows for the adapter: one type 1 header per shop, one type 2 row per item, and one type
     * 3 row closing each shop.
     */
    private List<ShoppingCartBeans> mBeansList = new ArrayList<>();
    /**
     * Shop list from the latest response, after shops with no items have been removed.
     */
    private List<ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean> shopCartsList = new ArrayList<>();
    /**
     * Shops now on screen; emptied before a load when isClear is set, then refilled from
     * shopCartsList.
     */
    private List<ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean> mShopCartsList = new ArrayList<>();
    /**
     * Working reference to the item list of the shop reSetData is processing; rows keep this same
     * list, so their check flags are set on it in place.
     */
    private List<ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean.LocalItemsBean> localItems = new ArrayList<>();
    /**
     * When true, the next successful load clears the adapter and both lists before adding, so rows
     * are not appended twice; every caller here sets it before setData.
     */
    private boolean isClear;//刷新数据
    /**
     * reSetData applies this to every shop and item, and when it is true also adds every item to
     * idAndSeqs.
     */
    private boolean ischeckAll = false;//是否全选
    /**
     * Count of selected goods as last reported by the adapter; checkout is refused while it is
     * zero or less.
     */
    private int mGoodsQ = 0;
    /**
     * Sent with each load and stored in every GoodsDeleteBean that reSetData builds.
     */
    private String userName;
    private String mTotal = "0.00";

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_cart_page_departmentstore;
    }

    @Override
    protected void initView(View view) {
        // The spinner starts here; refresh.onComplete in the response handler stops it after
        // success or failure.
        UIHelper.recyclerRefresh(refresh);
        refresh.setSuperRefreshLayoutListener(this);
        refresh.setRefreshing(true);
        errorloadingview.setErrorLoadingCallBack(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        RecyclerView.setLayoutManager(layoutManager);

        // The fragment registers for all five adapter callbacks; each one below either updates the
        // footer bar or opens another screen.
        shoppingCartAdapter = new ShoppingCartAdapter(mContext);
        shoppingCartAdapter.setOnCarsClickListener(this);
        shoppingCartAdapter.setOnGoodsClickListener(this);
        shoppingCartAdapter.setOnCheckAllListener(this);
        shoppingCartAdapter.setOnTotalListener(this);
        shoppingCartAdapter.setDeleteListener(this);
        RecyclerView.setAdapter(shoppingCartAdapter);




    }

    @Override
    protected void initData() {

        // A logged-out user is sent to login with request code 200, which onActivityResult
        // handles.
        if (LoginUtil.getIsLogin()) {
            isClear = true;
            setData();
            LogUtils.e("-----11----", "--onCar---");
        } else {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class),200);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if (LoginUtil.getIsLogin()) {
            // The footer and selection are reset before the reload because reSetData rebuilds the
            // check flags from ischeckAll, and old idAndSeqs entries would otherwise be sent with
            // the next checkout or delete.
            tvTotalPrices.setText("¥" + "0.00");
            shoppingCartAdapter.idAndSeqs.clear();
            ivCheckAll.setImageResource(R.drawable.checknull);

            ischeckAll = false;
            isClear = true;
            setData();
            LogUtils.e("-----11----", "--onResume---");

        }
    }

    private void setData() {
        // If the stored mobile is empty, userName keeps whatever value it held before.
        if (!TextUtils.isEmpty(LoginUtil.getMobile(mContext))) {
            userName = LoginUtil.getMobile(mContext);
        }
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        // Request type 0 marks a cart load, and onExecuteSSuccess uses it to choose the list
        // branch.
        String url = "http://api.shop.example:92/localQuickPurchase/localCart/findCart?userName=" + userName + "&&comefrom=2";
        LogUtils.e("-------购物车列表url--------", "url=" + url);
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    /**
     * Rows are only appended here, so callers clear mBeansList first. For two shops with 2 and 1
     * items the row types are 1,2,2,3,1,2,3, seven rows in all; each type 2 row carries pPosition
     * for its shop and position for its place within that shop.
     */
    private void reSetData() {
        for (int i = 0; i < mShopCartsList.size(); i++) {
            if (ischeckAll) {
                mShopCartsList.get(i).setCheck(true);
            } else {
                mShopCartsList.get(i).setCheck(false);
            }
            localItems = mShopCartsList.get(i).getLocalItems();
            mBeansList.add(new ShoppingCartBeans(1, i, mShopCartsList.get(i), mShopCartsList, localItems));
            for (int j = 0; j < localItems.size(); j++) {
                if (ischeckAll) {
                    localItems.get(j).setCheck(true);
                    // Select-all builds the selection directly, one GoodsDeleteBean per item,
                    // since idAndSeqs was cleared before the load.
                    shoppingCartAdapter.idAndSeqs.add(new GoodsDeleteBean(localItems.get(j).getGoodsId(), localItems.get(j).getShopSeq(), userName));
                } else {
                    localItems.get(j).setCheck(false);
                }
                ShoppingCartBeans shoppingCartBeans = new ShoppingCartBeans();
                shoppingCartBeans.localItems = localItems;
                shoppingCartBeans.localItemsBean = localItems.get(j);
                shoppingCartBeans.type = 2;
                shoppingCartBeans.shopCarts = mShopCartsList;
                shoppingCartBeans.position = j;
                shoppingCartBeans.pPosition = i;
                mBeansList.add(shoppingCartBeans);
            }
            mBeansList.add(new ShoppingCartBeans(3));
        }

    }

    /**
     * Shared by the load (type 0) and delete (type 1) requests; both failure callbacks show the
     * data error view and stop the spinner.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onOkhttpFail(int requestType, String errorInfo) throws Exception {
            try {
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                refresh.onComplete();
                ToastUtils.makeText(mContext, "网络连接失败");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onExecuteFail(int requestType, String errorInfo) throws Exception {
            try {
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                refresh.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestType, String result) throws Exception {
            try {
                // The spinner stops before parsing, so it also stops when the JSON is malformed
                // and the catch below shows the data error view.
                refresh.onComplete();
                if (requestType == 0) {
                    LogUtils.e("-------购物车列表result--------", "result=" + result);
                    ShoppingCartBean shoppingCartBean = new Gson().fromJson(result, ShoppingCartBean.class);
                    // Any code other than 200 leaves the current rows unchanged.
                    if (shoppingCartBean.getCode() == 200) {
                        shopCartsList = shoppingCartBean.getData().getLocalCart().getShopCarts();
                        if (shopCartsList != null) {
                            LogUtils.e("------shopCartsList------", "shopCartsList数量=" + shopCartsList.size());
                            LogUtils.e("------iii---------", "isize=" + shoppingCartBean.getData().getLocalCart().getShopCarts().size());

                            // drop shops whose item list is empty
                            for (int i = shoppingCartBean.getData().getLocalCart().getShopCarts().size() - 1; i >= 0; i--) {
                                // Walking from the last index down keeps the lower indices valid
                                // while entries are removed.
                                if (shoppingCartBean.getData().getLocalCart().getShopCarts().get(i).getLocalItems().size() == 0) {
                                    LogUtils.e("------iii---------", "i=" + i);
                                    shopCartsList.remove(i);
                                }
                            }
                            // Counts goods across all remaining shops; for example, shops with 2
                            // and 1 items show "购物车(3)".
                            int cont = 0;
                            for (int i = 0; i < shopCartsList.size(); i++) {
                                for (int j = 0; j < shopCartsList.get(i).getLocalItems().size(); j++) {
                                    cont++;
                                }
                            }
                            tvShoppingCart.setText("购物车(" + cont + ")");
                            LogUtils.e("------shopCartsList------", "shopCartsList数量=" + shopCartsList.size());
                            if (isClear) {
                                shoppingCartAdapter.clear();
                                mShopCartsList.clear();
                                mBeansList.clear();
                            }
                            // If the cart is empty after filtering, the empty-cart message is
                            // shown instead of rows.
                            if (shopCartsList.size() > 0) {
                                mShopCartsList.addAll(shopCartsList);
                                reSetData();
                                shoppingCartAdapter.addAll(mBeansList);
                            } else {
                                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATACATRROR);
                            }

                        } else {
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATACATRROR);
                        }

                    }

                } else if (requestType == 1) {
                    LogUtils.e("-------删除result--------", "result=" + result);
                    ShoppingSucceed shoppingSucceed = new Gson().fromJson(result, ShoppingSucceed.class);
                    // A successful delete clears the selection and reloads the whole cart, so the
                    // deleted rows disappear.
                    if (shoppingSucceed.getCode() == 200) {
                        ToastUtils.makeText(mContext, "删除成功");
                        refresh.setOnLoading(true);
                        ischeckAll = false;
                        isClear = true;
                        shoppingCartAdapter.idAndSeqs.clear();
                        setData();
                    } else {
                        ToastUtils.makeText(mContext, "删除失败");
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }
    });

    /**
     * A retry from the error view reloads without resetting the selection or the footer.
     */
    @Override
    public void OnClickListener() {
        isClear = true;
        setData();
    }

    @Override
    public void onRefreshing() {
        tvTotalPrices.setText("¥" + "0.00");
        refresh.setOnLoading(true);
        shoppingCartAdapter.idAndSeqs.clear();

        isClear = true;
        ischeckAll = false;
        ivCheckAll.setImageResource(R.drawable.checknull);
        setData();
    }

    @Override
    public void onLoadMore() {
        refresh.setOnLoading(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.setmCallback(handler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the return from the shop or goods detail screens; selection and footer are
        // reset and the cart is reloaded.
        if (requestCode == 100) {
            if (refresh != null) {
                refresh.setOnLoading(true);
            }
            tvTotalPrices.setText("¥" + "0.00");
            shoppingCartAdapter.idAndSeqs.clear();
            ischeckAll = false;
            isClear = true;
            ivCheckAll.setImageResource(R.drawable.checknull);
            setData();
            LogUtils.e("-----11----", "--onActivityResult---");
        }
        // Code 200 is the return from login: a logged-in user gets a reload, and if the user is
        // still logged out and UIHelper.QUICKBUYTAG is 2, the host activity switches to tab 0.
        if (requestCode == 200) {
            if (LoginUtil.getIsLogin()) {
                tvTotalPrices.setText("¥" + "0.00");
                shoppingCartAdapter.idAndSeqs.clear();
                ivCheckAll.setImageResource(R.drawable.checknull);
                ischeckAll = false;
                isClear = true;
                setData();
                LogUtils.e("-----11----", "--onActivityResult2---");
            } else if (UIHelper.QUICKBUYTAG == 2) {
                DepartmentStoreMainActivity departmentStoreMainActivity = (DepartmentStoreMainActivity) getActivity();
                DepartmentStoreMainActivity.mFragmentTabHost.setCurrentTab(0);
            }

        }
        // Code 66 with RESULT_OK is the return from order settlement, and the host activity
        // switches to tab 3.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 66) {
                DepartmentStoreMainActivity departmentStoreMainActivity = (DepartmentStoreMainActivity) getActivity();
                DepartmentStoreMainActivity.mFragmentTabHost.setCurrentTab(3);

            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment becomes visible it reloads the same way as onResume, or opens login
        // with code 200 if the user is logged out.
        if (!hidden) {

            if (LoginUtil.getIsLogin()) {
                tvTotalPrices.setText("¥" + "0.00");
                shoppingCartAdapter.idAndSeqs.clear();
                ivCheckAll.setImageResource(R.drawable.checknull);
                ischeckAll = false;
                isClear = true;
                setData();
                LogUtils.e("-----11----", "--onHiddenChanged---");
            } else {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 200);
            }


        }
    }

    @Override
    public void onClickItemListener(int seq) {
        Intent intent = new Intent(mContext, FastShoppingShopDetailsActivity.class);
        intent.putExtra("seq", seq);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onClickItemListener(int seq, String goodsId) {
        Intent intent = new Intent(mContext, FastShoppingGoodsDeatilsActivity.class);
        intent.putExtra("mSeq", seq + "");
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("fastShop", "fastShop");
        startActivityForResult(intent, 100);
    }

    @Override
    public void onClickItemListener(Boolean isCheck) {
        ischeckAll = isCheck;
        if (ischeckAll) {
            ivCheckAll.setImageResource(R.drawable.check);
        } else {
            ivCheckAll.setImageResource(R.drawable.checknull);
        }

    }


    /**
     * Wired to ll_checkAll, tv_clearing and tv_delete by the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_checkAll:
                // Both branches reload instead of editing rows in place, because reSetData applies
                // the new ischeckAll to every shop and item and, when selecting, fills idAndSeqs;
                // deselecting also zeros the total and count at once.
                if (ischeckAll) {
                    ivCheckAll.setImageResource(R.drawable.checknull);
                    shoppingCartAdapter.idAndSeqs.clear();
                    tvTotalPrices.setText("¥" + "0.00");
                    mGoodsQ = 0;
                    tvClearing.setText("去结算（" + mGoodsQ + "）");
                    ischeckAll = false;
                    isClear = true;
                    setData();
                } else {
                    ivCheckAll.setImageResource(R.drawable.check);
                    shoppingCartAdapter.idAndSeqs.clear();
                    ischeckAll = true;
                    isClear = true;
                    setData();
                }
                break;
            case R.id.tv_clearing:
                if (mGoodsQ <= 0) {
                    ToastUtils.makeText(mContext, "请先勾选要购买的商品");
                } else {
                    // The selected goods go to settlement as the Serializable extra
                    // "shoppingData", under request code 66.
                    Intent intent = new Intent(mContext, DepartmentStoreOrderEttlementActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("shoppingData", (Serializable) shoppingCartAdapter.idAndSeqs);
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, 66);
                }
                break;
            case R.id.tv_delete:
                // Deleting needs a non-empty cart and at least one selected item; the selected
                // GoodsDeleteBeans are posted as JSON under request type 1.
                if (mShopCartsList.size() > 0) {
                    if (shoppingCartAdapter.idAndSeqs.size() > 0) {
                        String url = "http://api.shop.example:92/localQuickPurchase/localCart/deleteGoods";
                        LogUtils.e("---删除商品----", "url=" + url);
                        LogUtils.e("-------", "------mIdAndSeqs--------" + shoppingCartAdapter.idAndSeqs);
                        OkhttpHelper.getInstance().postString(1, url, new Gson().toJson(shoppingCartAdapter.idAndSeqs), handler);
                    } else {
                        ToastUtils.makeText(mContext, "请先勾选要删除的商品");
                    }
                } else {
                    ToastUtils.makeText(mContext, "你的购物车空空如也~");
                }
                break;

        }
    }

    @Override
    public void onClickItemListener(String total, int goodeQ) {
        LogUtils.e("----------", "---------allPrice----" + total);
        mTotal = total;
        tvTotalPrices.setText("¥" + mTotal);
        mGoodsQ = goodeQ;
        tvClearing.setText("去结算（" + mGoodsQ + "）");
    }

    @Override
    public void onClickItemListener(List<GoodsDeleteBean> list) {
        List<GoodsDeleteBean> list1 = new ArrayList<>();
        Set<GoodsDeleteBean> s = new HashSet<>();
        s.addAll(list);
        for (GoodsDeleteBean p : s) {
            System.out.println("p--" + p.toString());
            list1.add(p);
        }
        shoppingCartAdapter.idAndSeqs = list1;
        LogUtils.e("-------", "------mIdAndSeqs--------mIdAndSeqs.s1" + list.size());
        LogUtils.e("-------", "------mIdAndSeqs--------mIdAndSeqs.s2" + shoppingCartAdapter.idAndSeqs.size());
    }
}
