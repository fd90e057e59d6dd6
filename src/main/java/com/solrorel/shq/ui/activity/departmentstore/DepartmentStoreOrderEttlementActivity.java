/*
 * Runs the department-store checkout screen. It turns the intent's shoppingData into a goods list,
 * loads the user's shipping addresses, then loads the cart details, shows each shop's goods,
 * freight and total, and posts the order. All three network calls go through the one mHandler and
 * are told apart by request code: 2 for addresses, 0 for the cart and 1 for placing the order. The
 * address response starts the cart request, and the cart response fills mDsSubmitOrderShopCarts,
 * which the shop adapter, the distance check and the order body all read. Addresses picked or
 * added on other screens return through onActivityResult and replace mShing, the address sent with
 * the order.
 */
package com.solrorel.shq.ui.activity.departmentstore;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.departmentstore.FastShoppingPersonAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.departmentstore.DSSubmitOrderData;
import com.solrorel.shq.bean.departmentstore.DSSubmitOrderLoc;
import com.solrorel.shq.bean.departmentstore.DSSubmitOrderLocalCart;
import com.solrorel.shq.bean.departmentstore.DSSubmitOrderLocalItems;
import com.solrorel.shq.bean.departmentstore.DSSubmitOrderRoot;
import com.solrorel.shq.bean.departmentstore.DSSubmitOrderShopCarts;
import com.solrorel.shq.bean.departmentstore.Data;
import com.solrorel.shq.bean.departmentstore.GoodsDeleteBean;
import com.solrorel.shq.bean.departmentstore.IdAndSeq;
import com.solrorel.shq.bean.departmentstore.LocalOrders;
import com.solrorel.shq.bean.departmentstore.LocalOrdersRemarks;
import com.solrorel.shq.bean.departmentstore.Root;
import com.solrorel.shq.bean.departmentstore.ShippingAddress;
import com.solrorel.shq.bean.departmentstore.SubmitOrderBean;
import com.solrorel.shq.bean.fastshopping.Save;
import com.solrorel.shq.bean.fastshopping.SubmitOrderRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.AddOrEditAddressActivity;
import com.solrorel.shq.ui.activity.fastShopping.MyListView;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.fastshop.stickyheaders.DistanceCalcultaion;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 百货订单结算
 */

public class DepartmentStoreOrderEttlementActivity extends BaseActivity implements ErrorLoadingView.ErrorLoadingCallBack {
    /**
     * Shown in place of the content when a request fails; its retry callback arrives in
     * OnClickListener.
     */
    ErrorLoadingView errorloadingview;

    /**
     * Holds the adapter most recently created for a shop row's goods list; each bound row replaces
     * it.
     */
    private OrderItemAdapter orderItemAdapter;

    /**
     * Starts at -1; onActivityResult sets 1 when an address comes back from the manager and 2 when
     * a newly saved one comes back.
     */
    private int defaultType = -1;

    private double lng;
    private double lat;
    TextView tvTitle;
    ImageButton ibBack;
    LinearLayout llOrderListContent;
    ListView lvMyOrderEttlementShopList;
    TextView tvBuyUseName;
    TextView tvBuyPhone;
    Button btnOrderEttlementBuyUseInfo;
    Button btnOrderEttlementAddDefault;
    ImageView ivRightArrow;
    ImageView ivRightTimeArrow;
    TextView tvGoodsReceiptAddress;


    /**
     * Goods passed in by the previous screen; when the extra is missing this stays null and so
     * does mSubmitOrderBean.
     */
    private List<GoodsDeleteBean> shoppingData;
    /**
     * One goods id, shop seq and user name per incoming item, serialised as the body of the cart
     * request.
     */
    private List<SubmitOrderBean> mSubmitOrderBean;

    private DSSubmitOrderData mDsSubmitOrderData;
    private DSSubmitOrderLocalCart mDsSubmitOrderLocalCart;
    /**
     * Shops in the cart that still have goods, each carrying its distance from the current address
     * in isOutRange; the shop rows and the order's remarks list follow this list's order.
     */
    private List<DSSubmitOrderShopCarts> mDsSubmitOrderShopCarts = new ArrayList<>();

    private DSSubmitOrderShopCarts mDsShopCarts;
    private String mUserName;
    /**
     * Per-shop delivery type and remark, cleared and rebuilt on each submit.
     */
    private List<LocalOrdersRemarks> mLocalOrdersRemarkses = new ArrayList<>();
    /**
     * Every goods item of every shop, rebuilt by setIdAndSeq whenever a shop row is bound, so it
     * stays null until the shop list has drawn a row.
     */
    private List<IdAndSeq> mIdAndSeqList;
    private String mRemarts;
    /**
     * Coordinates of the current address as numbers, parsed from its tipLocation text.
     */
    private Double lngItem;
    private Double latItem;
    private String mTipLocation;
    /**
     * Coordinates of the current address as strings; isOutRange treats them as unset while either
     * one is null.
     */
    private String mLat;
    private String mLng;
    /**
     * Address sent with the order; replaced whenever addresses load or one comes back from another
     * screen.
     */
    private ShippingAddress mShing;
    TextView tvHeji;
    TextView tvGoToPayTotal;
    TextView tvSubmitOrder;
    RelativeLayout rlTitle;
    RelativeLayout rlAddDefaultAddress;
    RelativeLayout rlDefaultInfo;
    RelativeLayout rlAddress;
    RelativeLayout rlContentOrder;
    /**
     * Loading overlay shown while addresses load and while an order is being placed.
     */
    private PromptDialog mPromptDialog;
    private Save mSave;
    /**
     * Static, so the flag set after a successful order belongs to the class rather than to this
     * screen instance.
     */
    private static boolean ORDER_SUCCESS;
    /**
     * Id of the displayed address; compared with a deleted address's id to decide whether the
     * display must be cleared.
     */
    private String mShippingAddressId;


    /**
     * Uses the stored user name as the ordering user, or the mobile number when the name is empty.
     * It then converts the incoming goods into SubmitOrderBean entries, wires the listeners and
     * starts the address request, which in turn starts the cart request.
     */
    @Override
    protected void initView() {
        mPromptDialog = new PromptDialog(this);
        String username = LoginUtil.getUsername(this);
        if (TextUtils.isEmpty(username)) {
            mUserName = LoginUtil.getMobile(this);
        } else {
            mUserName = username;
        }
        tvTitle.setText("订单结算");
        errorloadingview.setErrorLoadingCallBack(this);
        mAdapter = new DepartmentStoreOrderEttlementAdapter();
        // Unchecked cast of the serialised extra; the list is only converted when the extra is
        // present.
        shoppingData = (List<GoodsDeleteBean>) getIntent().getSerializableExtra("shoppingData");
        if (shoppingData != null) {
            mSubmitOrderBean = new ArrayList<>();
            for (int i = 0; i < shoppingData.size(); i++) {
                SubmitOrderBean submitOrderBean = new SubmitOrderBean();
                submitOrderBean.goodsId = shoppingData.get(i).getGoodsId();
                submitOrderBean.shopSeq = shoppingData.get(i).getShopSeq();
                submitOrderBean.userName = shoppingData.get(i).getUserName();
                mSubmitOrderBean.add(submitOrderBean);
            }

        }
        setListener();
        requestAddressData();
    }

    /**
     * Request code 2: on success the handler requests the cart and then picks the address to show.
     */
    private void requestAddressData() {
        mPromptDialog.showLoading("加载数据中...");
        //2.访问网络获取用户收货信息
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://shop-api.example:92/localQuickPurchase/shippingAddress/allShippingAddress");
        Map<String, Object> stringObjectMap = new HashMap<>();
        // Addresses are looked up by mobile number, while the order itself carries mUserName,
        // which may be the user name instead.
        stringObjectMap.put("userName", LoginUtil.getMobile(mContext));
        requestInfo.setParams(stringObjectMap);
        OkhttpHelper.getInstance().doPostRequestToJson(2, requestInfo, mHandler);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ettlement_department_store;
    }

    @Override
    protected void initData() {

    }


    //请求数据返回网络处理
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {

        // Both failure callbacks do the same: close the overlay, hide the order content and show
        // the error view, whose retry calls OnClickListener.
        @Override
        public void onOkhttpFail(int requestCode, String exception) throws Exception {
            if (mPromptDialog != null) {
                mPromptDialog.dismiss();
            }
            rlContentOrder.setVisibility(View.GONE);
            llOrderListContent.setVisibility(View.GONE);
            errorloadingview.setVisibility(View.VISIBLE);
            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            ToastUtils.makeText(DepartmentStoreOrderEttlementActivity.this, "网络连接失败,请稍后重试");
        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onExecuteFail(int requestCode, String errorMessage) throws Exception {
            if (mPromptDialog != null) {
                mPromptDialog.dismiss();
            }
            rlContentOrder.setVisibility(View.GONE);
            llOrderListContent.setVisibility(View.GONE);
            errorloadingview.setVisibility(View.VISIBLE);
            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            ToastUtils.makeText(DepartmentStoreOrderEttlementActivity.this, "网络连接失败,请稍后重试");

        }

        // Every success first restores the content views and then branches on the request code;
        // the codes are tested with separate ifs, but each response carries only one code.
        @Override
        public void onExecuteSSuccess(int requestCode, String result) throws Exception {
            errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
            rlContentOrder.setVisibility(View.VISIBLE);
            llOrderListContent.setVisibility(View.VISIBLE);
            //购物车请求数据。0
            if (requestCode == 0) {
                // Cart response: keeps only shops that still have goods and records each shop's
                // distance from the current address before the list is bound.
                Gson gson = new Gson();
                DSSubmitOrderRoot shopCarRoot = gson.fromJson(result, DSSubmitOrderRoot.class);
                if (shopCarRoot != null) {
                    if (shopCarRoot.code == 200) {
                        mDsSubmitOrderData = shopCarRoot.data;
                        if (mDsSubmitOrderData != null) {
                            mDsSubmitOrderLocalCart = mDsSubmitOrderData.localCart;
                            if (mDsSubmitOrderLocalCart != null) {
                                List<DSSubmitOrderShopCarts> tempShopcarts = new ArrayList<>();
                                // tempShopcarts now refers to the cart's own list, so removals
                                // here also shrink mDsSubmitOrderData.localCart.shopCarts, the
                                // list the removal check reads.
                                tempShopcarts = mDsSubmitOrderLocalCart.shopCarts;
                                // Walks backwards so that removing index i never shifts the
                                // entries still to be visited.
                                for (int i = tempShopcarts.size() - 1; i >= 0; i--) {
                                    List<Double> coordinates = new ArrayList<>();
                                    coordinates = tempShopcarts.get(i).loc.coordinates;
                                    double lng = 0;
                                    double lat = 0;
                                    // coordinates are read as [lng, lat]; anything other than
                                    // exactly two values leaves both at 0.
                                    if (coordinates != null && coordinates.size() == 2) {
                                        lng = coordinates.get(0);
                                        lat = coordinates.get(1);
                                    }
                                    // Distance to the current address, or 0 when no address
                                    // coordinates are known yet; values above 30000 mark the shop
                                    // as out of range.
                                    tempShopcarts.get(i).isOutRange = isOutRange(lat, lng);
                                    if (mDsSubmitOrderData.localCart.shopCarts.get(i).localItems == null || mDsSubmitOrderData.localCart.shopCarts.get(i).localItems.size() == 0) {
                                        tempShopcarts.remove(i);
                                    }
                                }
                                // Appends rather than replaces; OnClickListener clears the list
                                // before a retry so shops are not listed twice.
                                mDsSubmitOrderShopCarts.addAll(tempShopcarts);
                            }

                            setData();
                        }
                    } else {
                        // Any code other than 200 shows the server message in a dialog that closes
                        // this screen.
                        setHint(shopCarRoot.message);
                    }
                }

            }

            //结算信息请求数据。1
            if (requestCode == 1) {
                // Order response: 200 clears the shared selection map, opens the success screen
                // and returns RESULT_OK to the caller. Other codes keep the screen open and show a
                // message, which is the server's own text for 500.
                Gson gson = new Gson();
                SubmitOrderRoot submitOrderRoot = gson.fromJson(result, SubmitOrderRoot.class);
                if (submitOrderRoot != null) {
                    if (submitOrderRoot.code == 200) {
                        ORDER_SUCCESS = true;
                        ToastUtils.makeText(DepartmentStoreOrderEttlementActivity.this, "提交订单成功!");
                        FastShoppingPersonAdapter.map.clear();
                        Intent intent = new Intent(mContext, DepartmentstoreOrderSuccessImageViewActivity.class);
                        startActivity(intent);
                        setResult(RESULT_OK);
                        finish();

                    } else if (submitOrderRoot.code == 500) {
                        if (mPromptDialog != null) {
                            mPromptDialog.dismiss();
                        }
                        ToastUtils.makeText(DepartmentStoreOrderEttlementActivity.this, submitOrderRoot.message);
                    } else {
                        if (mPromptDialog != null) {
                            mPromptDialog.dismiss();
                        }
                        ToastUtils.makeText(DepartmentStoreOrderEttlementActivity.this, "提交订单失败!");
                    }
                } else {
                    if (mPromptDialog != null) {
                        mPromptDialog.dismiss();
                    }
                    ToastUtils.makeText(DepartmentStoreOrderEttlementActivity.this, "提交订单失败!");
                }

            }

            //请求收货地址保存的用户信息请求数据。2
            if (requestCode == 2) {
                // Address response: the overlay closes here, before the cart request it starts.
                if (mPromptDialog != null) {
                    mPromptDialog.dismiss();
                }
                Gson gson = new Gson();
                Root root = gson.fromJson(result, Root.class);
                // On 200 the cart is requested at once, whatever addresses come back.
                if (root.code == 200) {
                    requestShopCarData();
                    Data data = root.data;
                    if (data != null) {
                        List<ShippingAddress> shing = data.shing;
                        if (shing.size() != 0) {
                            boolean isDefault = false;
                            // Takes the first address flagged as default and shows it with
                            // setDefaultAddressData. When none is flagged, the first address in
                            // the list is used and shown through setAddressData, which also hides
                            // the use-info button.
                            for (int i = 0; i < shing.size(); i++) {
                                if (shing.get(i).getBDefault()) {
                                    mShing = shing.get(i);
                                    if (mShing != null) {
                                        // tipLocation is "lng,lat": for example "120.5,30.2"
                                        // splits at the comma into lng 120.5 and lat 30.2. A value
                                        // without a comma makes indexOf return -1, and substring
                                        // then throws.
                                        mTipLocation = mShing.getTipLocation();
                                        //取出逗号前面的字符串
                                        String lngStr = mShing.getTipLocation().substring(0, mShing.getTipLocation().indexOf(","));

                                        String latStr = mShing.getTipLocation().substring(mShing.getTipLocation().indexOf(",") + 1);
                                        lngItem = Double.valueOf(lngStr);
                                        latItem = Double.valueOf(latStr);
                                        // mLat and mLng keep the parsed values as strings, and
                                        // isOutRange parses them back.
                                        mLat = latItem + "";
                                        mLng = lngItem + "";
                                        setDefaultAddressData(shing.get(i));
                                        isDefault = true;
                                        break;

                                    }
                                    isDefault = true;


                                }
                                mShing = shing.get(i);
                            }
                            if (!isDefault) {
                                mShing = shing.get(0);
                                if (mShing != null) {
                                    String lngStr = mShing.getTipLocation().substring(0, mShing.getTipLocation().indexOf(","));

                                    String latStr = mShing.getTipLocation().substring(mShing.getTipLocation().indexOf(",") + 1);
                                    lngItem = Double.valueOf(lngStr);
                                    latItem = Double.valueOf(latStr);
                                    mLat = latItem + "";
                                    mLng = lngItem + "";
                                    setAddressData(shing.get(0));
                                } else {
                                    // Reached only when the first entry is null: shows the
                                    // add-address prompt instead of the address block.
                                    rlAddDefaultAddress.setVisibility(View.VISIBLE);
                                    rlDefaultInfo.setVisibility(View.GONE);
                                    rlAddress.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // An empty address list shows the add-address prompt.
                            rlAddDefaultAddress.setVisibility(View.VISIBLE);
                            rlDefaultInfo.setVisibility(View.GONE);
                            rlAddress.setVisibility(View.GONE);
                        }

                    }
                }
            }
        }


    });

    /**
     * Request code 0: posts the goods list as JSON; with no incoming goods the body is Gson's
     * rendering of a null list.
     */
    private void requestShopCarData() {
        String json = new Gson().toJson(mSubmitOrderBean);
        OkhttpHelper.getInstance().postString(0, "http://shop-api.example:92/localQuickPurchase/localCart/findGoods"
                , json, mHandler);
    }

    /**
     * Returns the distance between the current address (mLng, mLat) and the given shop point, as
     * DistanceCalcultaion.getDistance computes it, or 0 when the address coordinates are unset.
     * Callers compare the result with 30000.
     */
    private double isOutRange(double lat, double lng) {
        if (mLng == null || mLat == null) {
            return 0;
        }
        double distance = DistanceCalcultaion.getDistance(Double.valueOf(mLng), Double.valueOf(mLat), lng, lat);
        return distance;

    }

    /**
     * Shows a message that can only be closed with its button, and that button also closes the
     * screen.
     */
    private void setHint(String message) {
        final AlertDialog mDialog = new AlertDialog.Builder(DepartmentStoreOrderEttlementActivity.this).create();
        mDialog.setTitle("提示");
        mDialog.setMessage(message);
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
                finish();
            }
        });
        mDialog.setCancelable(false);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes only the search key; other keys fall through, and
                // setCancelable(false) keeps the back key from dismissing the dialog.
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });
        mDialog.show();
    }

    /**
     * Adds every shop's freight to the cart total. For example, a total of "100.5" with freights
     * "8" and "null" gives 108.5, shown as "¥ 108.50".
     */
    private void setData() {
        double totalAmuount = Double.valueOf(mDsSubmitOrderLocalCart.totalAmount);
        double totalFreight = 0;
        for (int i = 0; i < mDsSubmitOrderShopCarts.size(); i++) {
            String freight = mDsSubmitOrderShopCarts.get(i).freight;
            // Missing freight, given either as null or as the text "null", adds nothing.
            if (freight != null && !"null".equals(freight)) {
                totalFreight += Double.valueOf(freight);
            }
        }
        totalAmuount += totalFreight;
        String format = String.format("%.2f", totalAmuount);
        tvGoToPayTotal.setText("¥ " + format);
        // Attaching the adapter here first draws the shop rows, and so first builds mIdAndSeqList.
        lvMyOrderEttlementShopList.setAdapter(mAdapter);
    }


    /**
     * Shows a non-default address and hides the use-info button; setDefaultAddressData below does
     * the same without touching that button.
     */
    private void setAddressData(ShippingAddress shippingAddress) {
        mShippingAddressId = shippingAddress.getShippingAddressId();
        btnOrderEttlementBuyUseInfo.setVisibility(View.GONE);
        tvBuyPhone.setText("(" + shippingAddress.getShippingTelephone() + ")");
        tvBuyUseName.setText(shippingAddress.getShippingName());
        // The address line is the label followed by the tip name and the address, joined with no
        // separator.
        tvGoodsReceiptAddress.setText("收货地址:" + shippingAddress.getTipName() + shippingAddress.getAddress());
    }

    private void setDefaultAddressData(ShippingAddress shippingAddress) {
        mShippingAddressId = shippingAddress.getShippingAddressId();
        tvBuyPhone.setText("(" + shippingAddress.getShippingTelephone() + ")");
        tvBuyUseName.setText(shippingAddress.getShippingName());
        tvGoodsReceiptAddress.setText("收货地址:" + shippingAddress.getTipName() + shippingAddress.getAddress());
    }

    /**
     * Both the add button and the address row open the address manager with request code 0; its
     * results come back in onActivityResult, keyed by result code.
     */
    private void setListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnOrderEttlementAddDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DepartmentStoreOrderEttlementActivity.this, DepartmentstoreAddressManagerActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);

                startActivityForResult(intent, 0);
            }
        });
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DepartmentStoreOrderEttlementActivity.this, DepartmentstoreAddressManagerActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                startActivityForResult(intent, 0);
            }
        });
        tvSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit check reads the displayed texts, so an address counts as present only
                // while those views are filled in.
                String shoppingName = tvBuyUseName.getText().toString();
                String shoppingPhone = tvBuyPhone.getText().toString();
                String shoppingAddress = tvGoodsReceiptAddress.getText().toString();
                //判断收货人信息是否为空（是否添加收货地址）
                if (TextUtils.isEmpty(shoppingName) || TextUtils.isEmpty(shoppingPhone) || TextUtils.isEmpty(shoppingAddress)) {
                    hintAddAddress();
                    return;
                } else {
                    //判断订单是否超出接单范围
                    for (int i = 0; i < mDsSubmitOrderShopCarts.size(); i++) {
                        double outRange = mDsSubmitOrderShopCarts.get(i).isOutRange;
                        if (outRange > 30000) {
                            ToastUtils.makeText(DepartmentStoreOrderEttlementActivity.this, "部分商家超出配送范围,无法提交订单");
                            return;
                        }
                    }
                }

                mPromptDialog.showLoading("正在提交,请稍后...");
                requestServiceData();
            }
        });

    }

    /**
     * Request code 1: builds the order from the displayed shops, mShing and the per-row remarks,
     * then posts it as JSON.
     */
    private void requestServiceData() {
        //1.传递数据
        mLocalOrdersRemarkses.clear();
        for (int i = 0; i < mDsSubmitOrderShopCarts.size(); i++) {
            LocalOrdersRemarks mOrdersRemarks = new LocalOrdersRemarks();
            mOrdersRemarks.shopSeq = mDsSubmitOrderShopCarts.get(i).shopSeq;
            mOrdersRemarks.pickUpWay = mDsSubmitOrderShopCarts.get(i).deliverType;
            // Remarks are keyed by row position, so index i matches row i; rows with no typed text
            // give a null remark.
            mOrdersRemarks.remark = mapRemarts.get(i);
            mLocalOrdersRemarkses.add(mOrdersRemarks);
        }
        LocalOrders localOrders = new LocalOrders();
        localOrders.userName = mUserName;
        localOrders.shippingAddress = mShing;
        String seq = LoginUtil.getSeq(mContext);
        // The stored seq must be an integer string; anything else throws NumberFormatException
        // here.
        localOrders.seq = Integer.parseInt(seq);
        localOrders.fromType = 1;
        // Set by setIdAndSeq while rows are drawn, so it lists every goods item of every displayed
        // shop.
        localOrders.idAndSeqs = mIdAndSeqList;
        localOrders.remarksList = mLocalOrdersRemarkses;
        String json = new Gson().toJson(localOrders);
        OkhttpHelper.getInstance().postString(1, "http://shop-api.example:92/localQuickPurchase/localOrder/downOrder"
                , json, mHandler);
    }

    /**
     * The label "收货地址:" alone is five characters, so an address text of length 5 or less means no
     * address is set.
     */
    private void hintAddAddress() {//判断是否添加收货地址
        if (TextUtils.isEmpty(tvBuyUseName.getText().toString().trim()) ||
                TextUtils.isEmpty(tvBuyPhone.getText().toString().trim()) ||
                tvGoodsReceiptAddress.getText().toString().trim().length() <= 5) {
            AlertDialog mDialog = new AlertDialog.Builder(DepartmentStoreOrderEttlementActivity.this).create();
            mDialog.setTitle("提示");
            mDialog.setMessage("暂无收货地址,请先填写收货地址!");
            mDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "不了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Declining closes the checkout screen.
                    finish();
                }
            });
            mDialog.setButton(AlertDialog.BUTTON_POSITIVE, "去填写", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(DepartmentStoreOrderEttlementActivity.this, AddOrEditAddressActivity.class);
                    i.putExtra("type", 0);
                    // Request code 2; onActivityResult handles the result by result code alone,
                    // not by this request code.
                    startActivityForResult(i, 2);
                }
            });
            mDialog.show();
            mDialog.setCancelable(false);
        }
    }

    /**
     * Flattens the goods of every shop into one list of goods id and shop seq, all under the
     * user's mobile number. It builds a new list on each call, so calling it from every row bind
     * always ends with the full list.
     */
    private void setIdAndSeq(List<DSSubmitOrderShopCarts> mDsSubmitOrderShopCarts) {
        mIdAndSeqList = new ArrayList<>();
        for (int i = 0; i < mDsSubmitOrderShopCarts.size(); i++) {
            List<DSSubmitOrderLocalItems> localItems = mDsSubmitOrderShopCarts.get(i).localItems;
            for (int j = 0; j < localItems.size(); j++) {
                IdAndSeq idAndSeq = new IdAndSeq();
                idAndSeq.goodsId = localItems.get(j).goodsId;
                idAndSeq.shopSeq = localItems.get(j).shopSeq;
                idAndSeq.userName = LoginUtil.getMobile(mContext);
                mIdAndSeqList.add(idAndSeq);
            }
        }
    }


    /**
     * Retry from the error view: clears the shop list so the cart response does not add shops
     * twice, then restarts the address request, which requests the cart again.
     */
    @Override
    public void OnClickListener() {
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        if (mPromptDialog != null) {

            mPromptDialog.showLoading("加载中...");
        }
        mDsSubmitOrderShopCarts.clear();
        requestAddressData();
    }

    /**
     * Views of one goods row, stored as the row's tag so a recycled row skips the lookups.
     */
    class ViewOrderHolder {
        private TextView tv_shop_order_item_name;
        private TextView tv_shop_order_item_number;
        private TextView tv_shop_order_item_price;

    }

    /**
     * Lists one shop's goods inside its row; it is given the shop's own localItems list.
     */
    private class OrderItemAdapter extends BaseAdapter {
        private List<DSSubmitOrderLocalItems> mDSSubmitOrderLocalItemses = new ArrayList<>();

        public OrderItemAdapter(List<DSSubmitOrderLocalItems> mDSSubmitOrderLocalItemses) {
            this.mDSSubmitOrderLocalItemses = mDSSubmitOrderLocalItemses;
        }

        @Override
        public int getCount() {
            // A null list shows as empty.
            return mDSSubmitOrderLocalItemses == null ? 0 : mDSSubmitOrderLocalItemses.size();
        }

        @Override
        public Object getItem(int position) {
            return mDSSubmitOrderLocalItemses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            //1.复用listView条目的view对象
            if (convertView == null) {
                // Inflated with the application context and no parent; the holder goes into the
                // view's tag.
                view = View.inflate(DepartmentStoreOrderEttlementActivity.this.getApplicationContext(), R.layout.order_ettlement_shop_list_item, null);
                ViewOrderHolder mViewHolder = new ViewOrderHolder();
                mViewHolder.tv_shop_order_item_name = (TextView) view.findViewById(R.id.tv_shop_order_item_name);
                mViewHolder.tv_shop_order_item_number = (TextView) view.findViewById(R.id.tv_shop_order_item_number);
                mViewHolder.tv_shop_order_item_price = (TextView) view.findViewById(R.id.tv_shop_order_item_price);
                view.setTag(mViewHolder);
            } else {
                view = convertView;
            }
            ViewOrderHolder holder = (ViewOrderHolder) view.getTag();

            DSSubmitOrderLocalItems ordersItemBean = mDSSubmitOrderLocalItemses.get(position);
            if (ordersItemBean != null) {
                holder.tv_shop_order_item_name.setText(ordersItemBean.goodsName);
                holder.tv_shop_order_item_number.setText("x" + ordersItemBean.quantity);
                // The price text is parsed and shown with two decimals, so "12.5" becomes
                // "¥12.50"; text that is not a number throws.
                String format = String.format("%.2f", Double.valueOf(ordersItemBean.goodsPirce));
                holder.tv_shop_order_item_price.setText("¥" + format);
            }
            return view;
        }
    }


    /**
     * One row per shop, showing its goods list, freight, delivery type and total, plus a remark
     * field whose text is stored in mapRemarts.
     */
    class DepartmentStoreOrderEttlementAdapter extends BaseAdapter {
        /**
         * Keeps the first view made for each position and reuses it for that position, ignoring
         * convertView, so every row keeps its own remark field and text.
         */
        HashMap<Integer, View> lmap = new HashMap<Integer, View>();

        @Override
        public int getCount() {
            return mDsSubmitOrderShopCarts == null ? 0 : mDsSubmitOrderShopCarts.size();
        }

        @Override
        public Object getItem(int position) {
            return mDsSubmitOrderShopCarts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            // Local, so the remark listeners below keep this row's views.
            final ViewHolder holder;
            //1.复用listView条目的view对象
            if (lmap.get(position) == null) {
                view = View.inflate(DepartmentStoreOrderEttlementActivity.this.getApplicationContext(), R.layout.order_ettlement_shop_list_item_ds, null);
                holder = new ViewHolder();
                holder.tv_shop_order_item_shop_name = (TextView) view.findViewById(R.id.tv_order_ettlement_shop_name);
                holder.tv_order_ettlement_total_price = (TextView) view.findViewById(R.id.tv_order_ettlement_total);
                holder.tv_order_ettlement_distribution_price = (TextView) view.findViewById(R.id.tv_order_ettlement_distribution_price);
                holder.tv_order_ettlement_shop_number = (TextView) view.findViewById(R.id.tv_order_ettlement_shop_number);
                holder.tv_order_shop_total = view.findViewById(R.id.tv_order_shop_total);
                holder.et_order_remarks = view.findViewById(R.id.et_order_remarks);
                holder.tv_pei_song = (TextView) view.findViewById(R.id.tv_pei_song);
                holder.iv_pei_song = (ImageView) view.findViewById(R.id.iv_pei_song);
                holder.iv_shop_icon_order = view.findViewById(R.id.iv_shop_icon_order);
                holder.mMyListView = view.findViewById(R.id.my_listView);
                holder.tv_out_range = (TextView) view.findViewById(R.id.tv_order_ettlement_shop_out_range);
                view.setTag(holder);
                lmap.put(position, view);
            } else {
                view = lmap.get(position);
                holder = (ViewHolder) view.getTag();
            }


            DSSubmitOrderShopCarts ordersShopCartsBean = mDsSubmitOrderShopCarts.get(position);
            if (ordersShopCartsBean != null) {
                List<DSSubmitOrderLocalItems> localItems = ordersShopCartsBean.localItems;


                // The out-of-range note shows only when the distance exceeds 30000, the same limit
                // the submit check uses.
                if (ordersShopCartsBean.isOutRange <= 30000) {
                    holder.tv_out_range.setVisibility(View.GONE);
                } else {
                    holder.tv_out_range.setVisibility(View.VISIBLE);
                }
                holder.tv_shop_order_item_shop_name.setText(ordersShopCartsBean.shopName);
                String freight = ordersShopCartsBean.freight;
                // Missing freight is shown as 0.0 rather than as "null".
                if ("null".equals(freight) || freight == null) {
                    freight = "0.0";
                }
                holder.tv_order_ettlement_distribution_price.setText("¥ " + freight);
                holder.tv_pei_song.setText(ordersShopCartsBean.deliverType);
                String shopHeadImgPath = ordersShopCartsBean.shopHeadImgPath;
                // Glide shows the placeholder while loading and the same image when the load
                // fails.
                Glide.with(mContext)
                        .load(shopHeadImgPath)
                        .placeholder(R.mipmap.no_image)
                        .error(R.mipmap.no_image)
                        .into(holder.iv_shop_icon_order);
                holder.tv_order_ettlement_shop_number.setText("共" + localItems.size() + "件商品");
                // The same formatted shop amount fills both total fields; for example "35" shows
                // as "¥ 35.00".
                String format = String.format("%.2f", Double.valueOf(ordersShopCartsBean.shopAmount));
                holder.tv_order_ettlement_total_price.setText("¥ " + format);
                holder.tv_order_shop_total.setText("¥ " + format);
                // A shop with no goods keeps whatever adapter its list already had; cart filtering
                // removes such shops before this point.
                if (localItems.size() > 0 && localItems != null) {
                    orderItemAdapter = new OrderItemAdapter(localItems);
                    holder.mMyListView.setAdapter(orderItemAdapter);
                }
                // Rebuilds the full goods list for the order each time a row is bound.
                setIdAndSeq(mDsSubmitOrderShopCarts);
                // Returning false lets the field still take focus and place the caret; on finger
                // up the keyboard is also forced open.
                holder.et_order_remarks.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            openKeyBord(holder.et_order_remarks, mContext);
                        }
                        return false;
                    }
                });
                // The tag marks a field that already has its watcher. Because each position keeps
                // its own view, the watcher is added once and its captured position stays correct.
                if (holder.et_order_remarks.getTag() == null) {
                holder.et_order_remarks.setTag(position);
                holder.et_order_remarks.addTextChangedListener(new TextWatcher() {
                    private int editStart;
                    private int editEnd;
                    private CharSequence temp;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        temp = s;
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        editStart = holder.et_order_remarks.getSelectionStart();
                        editEnd = holder.et_order_remarks.getSelectionEnd();
                        mRemarts = s.toString();
                        // Each edit stores the whole text under this row's position, for
                        // requestServiceData to read.
                        mapRemarts.put(position, mRemarts);
                        // Past 50 characters, the character before the caret is removed and the
                        // text is set back with the caret at the end.
                        if (temp.length() > 50) {
                            ToastUtils.makeText(DepartmentStoreOrderEttlementActivity.this, "你输入的字数已超过限制");
                            s.delete(editStart - 1, editEnd);
                            holder.et_order_remarks.setText(s);
                            holder.et_order_remarks.setSelection(s.length());
                        }
                    }
                });
                }
            }
            return view;
        }

        /**
         * Views of one shop row, kept in the row's tag.
         */
        class ViewHolder {
            private TextView tv_shop_order_item_shop_name;
            private TextView tv_order_ettlement_distribution_price;
            private TextView tv_shop_order_item_number;
            private TextView tv_order_ettlement_total_price;
            private TextView tv_order_ettlement_shop_number;
            private TextView tv_order_shop_total, tv_out_range;
            private EditText et_order_remarks;
            private TextView tv_pei_song, tv_user_zi_ti;
            private ImageView iv_pei_song, iv_user_zi_ti;
            private ImageView iv_shop_icon_order;
            private MyListView mMyListView;

        }

        /**
         * 使软键盘和输入框同时打开
         */
        public void openKeyBord(EditText mEditText, Context mContext) {
            // Requests the keyboard for the given field, then also toggles the soft input with the
            // given flags.
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditText, InputMethodManager.RESULT_SHOWN);
            imm.toggleSoftInput(InputMethodManager.RESULT_SHOWN,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Created in initView, attached in setData and refreshed after an address is picked.
     */
    private DepartmentStoreOrderEttlementAdapter mAdapter;
    /**
     * Remark text per shop row, keyed by the row position as an Integer.
     */
    private Map<Object, String> mapRemarts = new HashMap<>();

    /**
     * Dispatches on result code only: 100 brings a picked address, 112 a newly saved one and 102 a
     * deletion; any other code, including a cancelled screen, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 100) {
            // Picked address: recomputes every shop's distance against it before the rows are
            // redrawn.
            mShing = (ShippingAddress) intent.getSerializableExtra("shing");
            // 判断返回的地址是否在订单商家的接单范围内
            String loc = mShing.getTipLocation();
            // An empty tipLocation keeps the previous mLng and mLat, so distances stay measured
            // from the earlier address.
            if (!TextUtils.isEmpty(loc)) {
                mLng = loc.substring(0, loc.indexOf(","));
                mLat = loc.substring(loc.indexOf(",") + 1, loc.length());
            }
            for (int i = 0; i < mDsSubmitOrderShopCarts.size(); i++) {
                double lng = 0;
                double lat = 0;
                DSSubmitOrderLoc loc1 = mDsSubmitOrderShopCarts.get(i).loc;
                if (loc1 != null) {
                    List<Double> coordinates = loc1.coordinates;
                    if (coordinates != null && coordinates.size() == 2) {
                        lng = coordinates.get(0);
                        lat = coordinates.get(1);
                    }
                }
                mDsSubmitOrderShopCarts.get(i).isOutRange = isOutRange(lat, lng);
            }

            mShippingAddressId = mShing.getShippingAddressId();
            defaultType = 1;
            if (mShing.getBDefault()) {
                btnOrderEttlementBuyUseInfo.setVisibility(View.VISIBLE);
            } else {
                btnOrderEttlementBuyUseInfo.setVisibility(View.GONE);
            }
            //取出逗号前面的字符串
            String lngStr = mShing.getTipLocation().substring(0, mShing.getTipLocation().indexOf(","));

            //或取出逗号后面的字符串
            String latStr = mShing.getTipLocation().substring(mShing.getTipLocation().indexOf(",") + 1);
            lngItem = Double.valueOf(lngStr);
            latItem = Double.valueOf(latStr);
            rlDefaultInfo.setVisibility(View.VISIBLE);
            rlAddDefaultAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            tvBuyUseName.setText(mShing.getShippingName());
            tvBuyPhone.setText("(" + mShing.getShippingTelephone() + ")");
            tvGoodsReceiptAddress.setText("收货地址:" + mShing.getTipName() + mShing.getAddress());
            // Redraws the rows so each out-of-range note follows the new distances.
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == 112) {
            rlAddDefaultAddress.setVisibility(View.GONE);
            rlDefaultInfo.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.VISIBLE);
            defaultType = 2;

            // Newly saved address: it is shown and copied into mShing, while mLng, mLat and the
            // shop distances are left as they were.
            mSave = (Save) intent.getSerializableExtra("save");
            // The order is sent to mShing, so it takes the new address too (the two beans share their field names).
            mShing = new Gson().fromJson(new Gson().toJson(mSave), ShippingAddress.class);
            mShippingAddressId = mSave.shippingAddressId;
            if (mSave.bDefault) {
                btnOrderEttlementBuyUseInfo.setVisibility(View.VISIBLE);
            } else {
                btnOrderEttlementBuyUseInfo.setVisibility(View.GONE);
            }
            //取出逗号前面的字符串
            String lngStr = mSave.tipLocation.substring(0, mSave.tipLocation.indexOf(","));

            //或取出逗号后面的字符串
            String latStr = mSave.tipLocation.substring(mSave.tipLocation.indexOf(",") + 1);
            lngItem = Double.valueOf(lngStr);
            latItem = Double.valueOf(latStr);
            tvBuyUseName.setText(mSave.shippingName);
            tvBuyPhone.setText("(" + mSave.shippingTelephone + ")");
            tvGoodsReceiptAddress.setText("收货地址:" + mSave.tipName + mSave.address);

        } else if (resultCode == 102) {//删除地址刷新界面
            int size = intent.getIntExtra("size", -1);
            int position = intent.getIntExtra("position", -1);
            String shippingAddressId = intent.getStringExtra("shippingAddressId");
            // Deletion: clears the address block when no addresses remain or when the deleted one
            // is the address shown; deleting any other address changes nothing.
            if (size == 0) {
                tvBuyUseName.setText("");
                tvBuyPhone.setText("");
                tvGoodsReceiptAddress.setText("");
                rlAddDefaultAddress.setVisibility(View.VISIBLE);
                rlDefaultInfo.setVisibility(View.GONE);
                rlAddress.setVisibility(View.GONE);
            } else {
                if (position != -1) {
                    if (shippingAddressId.equals(mShippingAddressId)) {
                        tvBuyUseName.setText("");
                        tvBuyPhone.setText("");
                        tvGoodsReceiptAddress.setText("");
                        rlAddDefaultAddress.setVisibility(View.VISIBLE);
                        rlDefaultInfo.setVisibility(View.GONE);
                        rlAddress.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * On finger down outside the focused text field, the keyboard is hidden and the event is then
     * dispatched normally. Other actions go to the window first, and reach onTouchEvent only when
     * no view handled them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its bounds; a
     * touch exactly on an edge counts as outside. For example, a field at (0, 300) sized 720 by
     * 100 keeps the keyboard for a touch at y 350 and hides it for a touch at y 420.
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
