/*
 * Runs the checkout screen for a fast-shopping cart. initView starts a GET request for the cart,
 * its addresses and its discount and balance figures. One ResponseHandler receives both server
 * replies and tells them apart by request id: 0 fills the screen through setData, and 1 handles
 * the placed order. The pickup/delivery rows, the balance toggle and the address and invoice
 * screens all change shared fields such as freight, isUse, bflag, total and defaultType.
 * setShopTotal then recomputes the payable amount from those fields. On submit, requestServiceData
 * reads those fields and the visible texts back into a JSON order body.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopPersonAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.fastshopping.FastShopShoppingData;
import com.solrorel.shq.bean.fastshopping.OrderEttlement;
import com.solrorel.shq.bean.fastshopping.Save;
import com.solrorel.shq.bean.fastshopping.Shing;
import com.solrorel.shq.bean.fastshopping.ShippingAddressEntity;
import com.solrorel.shq.bean.fastshopping.ShopCarEntity;
import com.solrorel.shq.bean.fastshopping.ShopCarEntityRoot;
import com.solrorel.shq.bean.fastshopping.ShopItemsList;
import com.solrorel.shq.bean.fastshopping.ShoppingCart;
import com.solrorel.shq.bean.fastshopping.SubmitOrderRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.pay.PaymentInterfaceActivity;
import com.solrorel.shq.utils.ArithUtil;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.ValidateUtils;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Screen state lives in fields rather than being passed between methods. The cart reply fills
 * mShopCarEntity, mShoppingCart and mItemsLists, and setShopTotal rereads those together with
 * freight and the balance fields each time the delivery choice or the balance toggle changes.
 */
public class FastShopOrderEttlementActivity extends BaseActivity {
    @BindView(R.id.iv_left_search_titlebar)
    ImageButton ibBack;
    @BindView(R.id.tv_title_titlebar)
    TextView tvTitle;
    @BindView(R.id.rl_title_titlebar)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_order_ettlement_buy_use_info)
    Button btnOrderEttlementBuyUseInfo;
    @BindView(R.id.btn_add_default_address)
    Button btnOrderEttlementAddDefault;
    @BindView(R.id.tv_buy_phone)
    TextView tvBuyPhone;
    @BindView(R.id.tv_buy_use_name)
    TextView tvBuyUseName;
    @BindView(R.id.tv_goods_receipt_address)
    TextView tvGoodsReceiptAddress;

    @BindView(R.id.et_user_mark) EditText etOrderRemarks;
    @BindView(R.id.tv_order_ettlement_shop_name)
    TextView tvOrderEttlementShopName;
    @BindView(R.id.iv_shop_icon_order) ImageView ivShopIconOrder;
    @BindView(R.id.tv_order_shop_total)
    TextView tvOrderShopTotal;
    @BindView(R.id.tv_order_ettlement_shop_number)
    TextView tvOrderEttlementShopNumber;
    @BindView(R.id.tv_order_ettlement_total)
    TextView tvOrderEttlementTotal;
    @BindView(R.id.rl_user_zi_ti) RelativeLayout rlZiTi;
    @BindView(R.id.rl_pick_up) RelativeLayout rlPickUp;
    @BindView(R.id.iv_user_ziti) ImageView ivUserZiTi;
    @BindView(R.id.iv_pei_song) ImageView ivPeiSong;
    @BindView(R.id.tv_peisong)
    TextView tvPeiSong;
    @BindView(R.id.tv_user_ziti)
    TextView tvUserZiTi;

    @BindView(R.id.btn_order_ettlement_go_to_pay)
    TextView tvSubmitOrder;
    @BindView(R.id.tv_goto_pay_total)
    TextView tvGoToPayTotal;
    @BindView(R.id.mListView)
    MyListView lvMyOrderEttlementShopList;
    TextView tvHeji;


    @BindView(R.id.tv_order_ettlement_discount)
            TextView tvOrderEttlementDiscount;
    @BindView(R.id.tv_order_ettlement_distribution_price)
            TextView tvOrderEttlementDistributionPrice;
    @BindView(R.id.tv_order_ettlement_redBalance)
            TextView tvOrderEttlementRedBalance;
    @BindView(R.id.tv_order_ettlement_red_limit_amount)
            TextView tvOrderEttlementRedLimitAmount;
    @BindView(R.id.tv_order_discount_bottom)
            TextView tvOrderDiscountBottom;
    @BindView(R.id.tv_invoice_content)
            TextView tvInvoiceContent;


    @BindView(R.id.rl_add_default_address)
            RelativeLayout rlAddDefaultAddress;
    @BindView(R.id.rl_default_info)
            RelativeLayout rlDefaultInfo;
    @BindView(R.id.rl_address)
            RelativeLayout rlAddress;
    @BindView(R.id.rl_invoice_payable)
    RelativeLayout rlInvoicePayable;
    @BindView(R.id.rl_temp_hongbao_balance)
    RelativeLayout rlHongbaoBalance;
    @BindView(R.id.rl_temp_hongbao_use_limit_amount)
    RelativeLayout rlHongbaoUseLimitAmount;
    @BindView(R.id.rl_red_use)
    RelativeLayout rlRedUse;
    @BindView(R.id.iv_is_use)
    ImageView ivIsUse;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.iv_right_time_arrow)
    ImageView ivRightTimeArrow;
    @BindView(R.id.iv_right_arrow1)
    ImageView ivRightArrow1;
    @BindView(R.id.view_amount)
    View viewAmount;
    @BindView(R.id.view_banlance)
    View viewBanlance;
    @BindView(R.id.rl_invoice_pickupway)
    LinearLayout rlInvoicePickupway;
    private PromptDialog mPromptDialog;
    private List<ShopItemsList> mItemsLists;
    private ShopCarEntity mShopCarEntity;
    private List<ShippingAddressEntity> mShippingAddressEntities;
    private ShippingAddressEntity mShippingAddressEntity;
    /**
     * The adapter reads mItemsLists each time it is asked, so it shows whatever list the latest
     * cart reply stored; setData attaches it to the list view.
     */
    OrderEttlementAdapter mAdapter = new OrderEttlementAdapter();
    private ShoppingCart mShoppingCart;
    /**
     * Seller sequence parsed from the "seq" string extra; it is sent as seq in the cart query and
     * as seqSeller in the order body.
     */
    private int mSeq;
    String mUserName;
    private Shing mShing;
    private Save mSave;
    private String mShoppingCartId;
    /**
     * Says which object supplies shippingSex at submit time: 0 is the entry picked from the loaded
     * list, 1 is mShing (result 100), 2 is mSave (result 112). While it stays -1 the order goes
     * out with no sex set.
     */
    private int defaultType = -1;
    /**
     * After setData exactly one of these two flags is true, and the chosen one decides which label
     * text becomes pickUpWay.
     */
    private boolean ziTiCheck = false;
    private boolean peiSongCheck = false;
    private String pickUpWay;
    /**
     * Holds the last value returned by isBflag(), which the delivery listeners pass on to
     * setShopTotal.
     */
    private boolean isBflag;
    /**
     * Sent as the order's bflag: isBflag() sets it to 1 while balance use is switched on, and
     * every path that switches it off resets it to 2.
     */
    private int bflag = 2;
    /**
     * Both come from the cart reply; when balance use is on, the smaller of the two is taken off
     * the total.
     */
    private double balance;
    private double limitAmount;
    private boolean isUse = false;
    /**
     * total is amount + freight - price2, minus the deduction when isUse is set; mTotal is total
     * minus the deduction, worked out by the balance toggle and shown when setShopTotal gets flag
     * 1.
     */
    private double total;
    private double mTotal;
    private String mShippingAddressId;
    /**
     * Default to -1 when the extras are absent; they are only forwarded to the address manager
     * screen.
     */
    private double lat;
    private double lng;
    /**
     * When this equals "BH", a successful order opens the payment screen instead of closing this
     * one.
     */
    private String isFrom;
    /**
     * 0 while self-pickup is chosen, otherwise the freight from the cart reply.
     */
    private double freight;
    /**
     * Parsed from the "lng,lat" tipLocation of whichever address was picked last.
     */
    private Double latItem;
    private Double lngItem;
    /**
     * Filled only by result 101 from the invoice screen and copied into the order body; they stay
     * null if that screen never returns.
     */
    private String mInvoiceContent;
    private String mInvoiceHeadContent;
    private static final int SHOP_CAR_LIST = 1;
    private static final int PLACE_ORDER = 2;
    /**
     * Public and static; this class only sets it to true, after the server accepts an order with
     * code 200.
     */
    public static boolean ORDER_SUCCESS = false;
    /**
     * Stays 0 when the stored login seq is not a number, because the parse failure is caught in
     * initView.
     */
    private int userSeq;
    private View view_amount;
    private View view_banlance;
    /**
     * Shared by the cart load (request id 0) and the order post (request id 1); onExecuteSSuccess
     * branches on reqId.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int errorCode, String erString) {
            // Each outcome dismisses the loading dialog first, so the spinner opened by
            // requestShopCarData or by the submit click does not stay up.
            if (mPromptDialog != null) {
                mPromptDialog.dismiss();
            }
            ToastUtils.makeText(FastShopOrderEttlementActivity.this, "网络连接失败,请稍后重试");
        }

        @Override
        public void onDownloading(int process) {

        }

        @Override
        public void onExecuteFail(int errorCode, String erMsg) {
            if (mPromptDialog != null) {
                mPromptDialog.dismiss();
            }
            ToastUtils.makeText(FastShopOrderEttlementActivity.this, "网络连接失败,请稍后重试");
        }

        @Override
        public void onExecuteSSuccess(int reqId, String result) {
            // All parsing sits inside this try: a malformed reply, a missing field or a bad
            // tipLocation is printed and the screen is left as it was.
            try {
                if (mPromptDialog != null) {
                    mPromptDialog.dismiss();
                }
                // Request id 0 is the cart load started by requestShopCarData.
                if (reqId == 0) {
                    ShopCarEntityRoot shopCarEntityRoot = new Gson().fromJson(result, ShopCarEntityRoot.class);
                    if (shopCarEntityRoot != null) {
                        if (shopCarEntityRoot.code == 200) {
                            mShopCarEntity = shopCarEntityRoot.data;
                            if (mShopCarEntity != null) {
                                mShoppingCart = mShopCarEntity.shoppingCart;
                                balance = mShopCarEntity.balance;
                                limitAmount = mShopCarEntity.limitAmount;
                                // The balance row is shown only when the server gives a positive
                                // limit amount.
                                if (limitAmount > 0) {
                                    rlRedUse.setVisibility(View.VISIBLE);
                                } else {
                                    rlRedUse.setVisibility(View.GONE);
                                }
                                mShippingAddressEntities = mShopCarEntity.shippingAddress;
                                boolean flag = false;
                                // With no saved addresses, only the add-address panel is shown and
                                // no address fields are filled.
                                if (mShippingAddressEntities.size() == 0) {
                                    rlAddDefaultAddress.setVisibility(View.VISIBLE);
                                    rlDefaultInfo.setVisibility(View.GONE);
                                    rlAddress.setVisibility(View.GONE);
                                } else {
                                    // Prefer the default address, otherwise fall back to the first one
                                    for (int i = 0; i < mShippingAddressEntities.size(); i++) {
                                        // The first non-null entry marked bDefault wins, and break
                                        // stops the search there.
                                        if (mShippingAddressEntities.get(i).bDefault) {
                                            defaultType = 0;
                                            mShippingAddressEntity = mShippingAddressEntities.get(i);
                                            flag = true;
                                            if (mShippingAddressEntity != null) {
                                                // tipLocation is "lng,lat"
                                                String lng2 = mShippingAddressEntity.tipLocation.substring(0, mShippingAddressEntity.tipLocation.indexOf(","));
                                                // Example: a tipLocation of "113.3,23.1" gives lng
                                                // "113.3" and lat "23.1". A value without a comma
                                                // makes substring throw, which lands in the catch
                                                // below and skips setData.
                                                String lat2 = mShippingAddressEntity.tipLocation.substring(mShippingAddressEntity.tipLocation.indexOf(",") + 1);
                                                lngItem = Double.valueOf(lng2);
                                                latItem = Double.valueOf(lat2);
                                                setDefaultAddressData(mShippingAddressEntities.get(i));
                                                break;
                                            }
                                        }
                                    }
                                    // No default found: the first entry is used instead, through
                                    // setAddressData, which also hides
                                    // btnOrderEttlementBuyUseInfo.
                                    if (!flag) {
                                        defaultType = 0;
                                        mShippingAddressEntity = mShippingAddressEntities.get(0);
                                        if (mShippingAddressEntity != null) {
                                            String lng1 = mShippingAddressEntity.tipLocation.substring(0, mShippingAddressEntity.tipLocation.indexOf(","));
                                            String lat1 = mShippingAddressEntity.tipLocation.substring(mShippingAddressEntity.tipLocation.indexOf(",") + 1);
                                            lngItem = Double.valueOf(lng1);
                                            latItem = Double.valueOf(lat1);
                                            setAddressData(mShippingAddressEntities.get(0));
                                        } else {
                                            rlAddDefaultAddress.setVisibility(View.VISIBLE);
                                            rlDefaultInfo.setVisibility(View.GONE);
                                            rlAddress.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                // setData reads mShoppingCart.amount, so it needs the cart to be
                                // present in the reply.
                                if (mShoppingCart != null) {
                                    mItemsLists = mShoppingCart.itemsList;
                                }
                                setData();
                            }
                        } else {
                            // Any code other than 200 shows the server message in a dialog whose
                            // OK button closes the screen.
                            setHint(shopCarEntityRoot.message);
                        }
                    }
                }
                // Request id 1 is the order post sent by requestServiceData.
                if (reqId == 1) {
                    SubmitOrderRoot orderRoot = new Gson().fromJson(result, SubmitOrderRoot.class);
                    if (orderRoot != null) {
                        if (orderRoot.code == 200) {
                            ORDER_SUCCESS = true;
                            ToastUtils.makeText(FastShopOrderEttlementActivity.this, "提交订单成功!");
                            // Clears the static map held by FastShopPersonAdapter once the order
                            // is accepted.
                            FastShopPersonAdapter.map.clear();
                            // A missing isFrom, or any value other than "BH", returns RESULT_OK
                            // and closes the screen. "BH" instead opens the payment screen with
                            // the new order number and comeFrom "10033".
                            if (ValidateUtils.isValidate(isFrom)) {
                                if ("BH".equals(isFrom)) {
                                    Intent intent = new Intent(mContext, PaymentInterfaceActivity.class);
                                    intent.putExtra("iSeq", LoginUtil.getSeq(mContext) + "");
                                    intent.putExtra("mOrderNum", orderRoot.data.orderno);
                                    intent.putExtra("comeFrom", "10033");
                                    startActivity(intent);
                                }else{
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        } else if (orderRoot.code == 500) {
                            Intent intent = new Intent(mContext, PaymentInterfaceActivity.class);
                            intent.putExtra("iSeq", LoginUtil.getSeq(mContext) + "");
                            intent.putExtra("mOrderNum", orderRoot.data.orderno);
                            intent.putExtra("comeFrom", "10033");
                            startActivity(intent);
                        } else {
                            ToastUtils.makeText(FastShopOrderEttlementActivity.this, "提交订单失败!");
                        }
                    } else {
                        ToastUtils.makeText(FastShopOrderEttlementActivity.this, "提交订单失败!");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    });


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ettlement_fast_shop;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        isFrom = getIntent().getStringExtra("isFrom");
        // Looks the address view up again by id after ButterKnife has bound it.
        tvGoodsReceiptAddress = findViewById(R.id.tv_goods_receipt_address);
        mPromptDialog = new PromptDialog(this);
        mUserName = LoginUtil.getUsername(this);
        if (TextUtils.isEmpty(mUserName)) {
            mUserName = LoginUtil.getMobile(this);
        }
        FastShopShoppingData shoppingData = (FastShopShoppingData) getIntent().getSerializableExtra("shoppingData");
        // Integer.valueOf throws if the "seq" extra is missing or not numeric, and this happens
        // before the request is sent.
        mSeq = Integer.valueOf(getIntent().getStringExtra("seq"));
        try {
            userSeq = Integer.parseInt(LoginUtil.getSeq(this));
        }catch (Exception e){
            e.printStackTrace();
        }
        lng = getIntent().getDoubleExtra("lng", -1);
        lat = getIntent().getDoubleExtra("lat", -1);
        // The "shoppingData" extra is required here; its cart id is the only key the cart request
        // uses.
        mShoppingCartId = shoppingData.getShoppingCartId();
        tvTitle.setText("订单结算");
        // Listeners are attached before the cart load is started.
        setListener();
        requestShopCarData(mShoppingCartId);
    }

    private void requestShopCarData(String shoppingCartId) {
        // The handler dismisses this dialog whether the request succeeds or fails.
        mPromptDialog.showLoading("加载数据中...");
        String shopCarUrl = "http://shop-api.example:92/localQuickPurchase/orderMongo/downOrder?seq=" + mSeq + "&userSeq=" + userSeq + "&shoppingCartId=" + shoppingCartId + "&userName=" + mUserName + "&comeFrom=" + 1;
        // Request id 0 sends the reply to the cart branch of mHandler.
        OkhttpHelper.getInstance().doGetRequest(0, shopCarUrl, mHandler);
    }

    /**
     * Shows a server message that cannot be dismissed with back. Its OK button dismisses the
     * dialog and also finishes the activity.
     */
    private void setHint(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("提示");
        dialog.setMessage(message);

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the search key is consumed; returning false lets every other key through.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        dialog.show();
    }

    class OrderEttlementAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list, which is the case before the cart reply arrives, gives an empty list
            // view.
            return mItemsLists == null ? 0 : mItemsLists.size();
        }

        @Override
        public Object getItem(int i) {
            return mItemsLists.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are inflated once and reused through the tagged holder, so findViewById runs
            // only for new rows.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.order_ettlement_shop_list_item, null);
                holder = new ViewHolder();
                holder.tv_shop_order_item_name = (TextView) convertView.findViewById(R.id.tv_shop_order_item_name);
                holder.tv_shop_order_item_number = (TextView) convertView.findViewById(R.id.tv_shop_order_item_number);
                holder.tv_shop_order_item_price = (TextView) convertView.findViewById(R.id.tv_shop_order_item_price);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ShopItemsList shopItemsList = mItemsLists.get(i);
            if (shopItemsList != null) {
                holder.tv_shop_order_item_name.setText(shopItemsList.goodsName);
                holder.tv_shop_order_item_number.setText("×" + shopItemsList.quantity);
                // Formats the price with two decimals, for example 3.5 becomes "¥3.50".
                String s = String.format("%.2f", shopItemsList.goodsPirce);
                holder.tv_shop_order_item_price.setText("¥" + s);
            }

            return convertView;
        }

        class ViewHolder {
            private TextView tv_shop_order_item_name;
            private TextView tv_shop_order_item_number;
            private TextView tv_shop_order_item_price;
        }
    }

    /**
     * Needs mShopCarEntity and mShoppingCart to be set; it is called only from the cart branch
     * after both are assigned.
     */
    private void setData() {
        String s1 = String.format("%.2f", mShoppingCart.amount);
        tvOrderEttlementTotal.setText("¥" + s1);
        tvOrderEttlementShopName.setText(mShopCarEntity.shopName);
        tvOrderEttlementDiscount.setText("¥" + mShopCarEntity.price2);
        tvOrderEttlementRedBalance.setText("¥" + balance);
        tvOrderEttlementRedLimitAmount.setText("¥" + limitAmount);
        tvOrderEttlementShopNumber.setText("共" + mShopCarEntity.goodsNum + "商品");
        Glide.with(FastShopOrderEttlementActivity.this).load(mShopCarEntity.shopUrl).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).into(ivShopIconOrder);
        freight = mShopCarEntity.freight;
        // The delivery row appears only when deliverType contains "商家配送"; the self-pickup row is
        // shown in both cases.
        if (mShopCarEntity.deliverType.contains("商家配送")) {
            rlPickUp.setVisibility(View.VISIBLE);
            rlZiTi.setVisibility(View.VISIBLE);
        } else {
            rlPickUp.setVisibility(View.GONE);
            rlZiTi.setVisibility(View.VISIBLE);
        }
        // The screen starts on self-pickup, so freight is 0 for the first total.
        ziTiCheck = true;
        peiSongCheck = false;
        ivUserZiTi.setImageResource(R.mipmap.icon_evaluate_check_s);
        ivPeiSong.setImageResource(R.mipmap.hxl_unselected);
        freight = 0;
        // Example: an amount of 12.5 gives "¥12.5", length 5, so the span covers indexes 1 to 3
        // and enlarges "12".
        String s = "¥" + mShoppingCart.amount;
        SpannableString spannableString = new SpannableString(s);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
        spannableString.setSpan(sizeSpan, 1, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOrderShopTotal.setText(spannableString);
        // Flag 2 with isUse still false shows amount + 0 - price2 as the first payable total.
        setShopTotal(2, false);
        tvOrderDiscountBottom.setText("已优惠¥" + mShopCarEntity.price2);
        lvMyOrderEttlementShopList.setAdapter(mAdapter);
    }

    /**
     * Used for the fallback address. It differs from setDefaultAddressData only in hiding
     * btnOrderEttlementBuyUseInfo.
     */
    private void setAddressData(ShippingAddressEntity shippingAddressEntity) {
        mShippingAddressId = shippingAddressEntity.shippingAddressId;
        btnOrderEttlementBuyUseInfo.setVisibility(View.GONE);
        tvBuyPhone.setText("(" + shippingAddressEntity.shippingTelephone + ")");
        tvBuyUseName.setText(shippingAddressEntity.shippingName);
        // If city or district is not valid, the address text keeps whatever it showed before.
        if (ValidateUtils.isValidate(shippingAddressEntity.tipCity) && ValidateUtils.isValidate(shippingAddressEntity.tipDistrict) && ValidateUtils.isValidate(shippingAddressEntity.address)) {
            tvGoodsReceiptAddress.setText("收货地址:" + shippingAddressEntity.tipCity + shippingAddressEntity.tipDistrict + shippingAddressEntity.address);
        } else if (ValidateUtils.isValidate(shippingAddressEntity.tipCity) && ValidateUtils.isValidate(shippingAddressEntity.tipDistrict)) {
            tvGoodsReceiptAddress.setText("收货地址:" + shippingAddressEntity.tipCity + shippingAddressEntity.tipDistrict);
        }
    }

    /**
     * Used when a bDefault address is found. The default-address button keeps its layout
     * visibility.
     */
    private void setDefaultAddressData(ShippingAddressEntity shippingAddressEntity) {
        mShippingAddressId = shippingAddressEntity.shippingAddressId;
        tvBuyPhone.setText("(" + shippingAddressEntity.shippingTelephone + ")");
        tvBuyUseName.setText(shippingAddressEntity.shippingName);
        if (ValidateUtils.isValidate(shippingAddressEntity.tipCity) && ValidateUtils.isValidate(shippingAddressEntity.tipDistrict) && ValidateUtils.isValidate(shippingAddressEntity.address)) {
            tvGoodsReceiptAddress.setText("收货地址:" + shippingAddressEntity.tipCity + shippingAddressEntity.tipDistrict + shippingAddressEntity.address);
        } else if (ValidateUtils.isValidate(shippingAddressEntity.tipCity) && ValidateUtils.isValidate(shippingAddressEntity.tipDistrict)) {
            tvGoodsReceiptAddress.setText("收货地址:" + shippingAddressEntity.tipCity + shippingAddressEntity.tipDistrict);
        }
    }


    private void setListener() {
        ivIsUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no balance the toggle is forced off and bflag is set to 2, and the
                // displayed total is left unchanged.
                if (balance > 0) {
                    // isBflag() flips isUse before returning, so this branch tests the new state.
                    isBflag = isBflag();
                    if (isBflag) {
                        // The deduction is the smaller of balance and limit. Example: total 24,
                        // balance 10, limit 8 takes off 8, so mTotal is 16.
                        if (balance < limitAmount) {
                            mTotal = ArithUtil.sub(total, balance);
                            // If the deduction would leave nothing to pay, the toggle is switched
                            // back off and the previous total stays on screen.
                            if (mTotal > 0) {
                                setShopTotal(1, isBflag);
                            } else {
                                isUse = false;
                                bflag = 2;
                                ivIsUse.setImageResource(R.mipmap.no_selector);
                                ToastUtils.makeText(FastShopOrderEttlementActivity.this, "您的实付金额不能为0!");
                            }
                        } else {
                            mTotal = ArithUtil.sub(total, limitAmount);
                            if (mTotal > 0) {
                                setShopTotal(1, isBflag);
                            } else {
                                isUse = false;
                                bflag = 2;
                                ivIsUse.setImageResource(R.mipmap.no_selector);
                                ToastUtils.makeText(FastShopOrderEttlementActivity.this, "您的实付金额不能为0!");
                            }
                        }
                    } else {
                        // Switching off recomputes with flag 2. isUse is now false, so no
                        // deduction is applied.
                        setShopTotal(2, false);
                    }
                } else {
                    bflag = 2;
                    ivIsUse.setImageResource(R.mipmap.no_selector);
                }
            }
        });
        rlZiTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Self-pickup clears the freight and recomputes; an active balance deduction is
                // applied again through isUse.
                ziTiCheck = true;
                peiSongCheck = false;
                ivUserZiTi.setImageResource(R.mipmap.icon_evaluate_check_s);
                ivPeiSong.setImageResource(R.mipmap.hxl_unselected);
                freight = 0;
                setShopTotal(2, isBflag);
            }
        });
        rlPickUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ziTiCheck = false;
                peiSongCheck = true;
                ivUserZiTi.setImageResource(R.mipmap.hxl_unselected);
                ivPeiSong.setImageResource(R.mipmap.icon_evaluate_check_s);
                // Delivery takes the freight from the cart reply and recomputes the total with it.
                freight = mShopCarEntity.freight;
                setShopTotal(2, isBflag);
            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back also returns RESULT_OK to the caller.
                setResult(RESULT_OK);
                finish();
            }
        });
        btnOrderEttlementAddDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FastShopOrderEttlementActivity.this, FastShopAddressManagerActivity.class);

                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                // A chosen address comes back as result code 100 and is handled by resultCode, not
                // by this request code.
                startActivityForResult(intent, 0);
            }
        });
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FastShopOrderEttlementActivity.this, FastShopAddressManagerActivity.class);
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                // Same screen and request as the add-address button, so both paths end in the
                // result 100 branch.
                startActivityForResult(intent, 0);
            }
        });
        rlInvoicePayable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FastShopOrderEttlementActivity.this, FastShopInvoiceHeadActivity.class);
                // The invoice screen's reply arrives as result code 101.
                startActivityForResult(intent, 1);
            }
        });
        tvSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any of name, phone or address text is empty, the user is prompted to add an
                // address instead of submitting.
                if (TextUtils.isEmpty(tvBuyUseName.getText().toString()) || TextUtils.isEmpty(tvBuyPhone.getText().toString()) || TextUtils.isEmpty(tvGoodsReceiptAddress.getText().toString())) {
                    hintAddAddress();
                } else {
                    mPromptDialog.showLoading("正在提交,请稍后...");
                    requestServiceData();
                }

            }

        });
        // Limits the remark length through the watcher below.
        etOrderRemarks.addTextChangedListener(textWatcher);
    }

    /**
     * Builds the order body from fields and visible texts, so the address and phone are read in
     * the form setAddressData or onActivityResult wrote them.
     */
    private void requestServiceData() {
        OrderEttlement orderEttlement = new OrderEttlement();
        orderEttlement.userName = mUserName;
        orderEttlement.seq = userSeq;
        orderEttlement.seqSeller = mSeq;
        orderEttlement.shoppingCartId = mShoppingCartId;
        orderEttlement.remark = etOrderRemarks.getText().toString();
        orderEttlement.invoiceHead = mInvoiceHeadContent;
        orderEttlement.invoiceContent = mInvoiceContent;
        // pickUpWay is the label text of the chosen row, not a code.
        if (ziTiCheck) {
            pickUpWay = tvUserZiTi.getText().toString();
        }
        if (peiSongCheck) {
            pickUpWay = tvPeiSong.getText().toString();
        }
        orderEttlement.pickUpWay = pickUpWay;
        // Drop the "收货地址:" label in front of the address
        orderEttlement.address = tvGoodsReceiptAddress.getText().toString().trim().substring(5);
        // The recipient name is taken as shown on screen.
        orderEttlement.shippingName = tvBuyUseName.getText().toString().trim();
        orderEttlement.bflag = bflag;
        // Sex is read from the object that defaultType says filled the address fields.
        if (defaultType == 0) {
            orderEttlement.shippingSex = mShippingAddressEntity.shippingSex;
        } else if (defaultType == 1) {
            orderEttlement.shippingSex = mShing.shippingSex;
        } else if (defaultType == 2) {
            orderEttlement.shippingSex = mSave.shippingSex;
        }
        String phone = tvBuyPhone.getText().toString().trim();
        // The phone is shown in parentheses, so the first and last characters are dropped: "(123)"
        // becomes "123".
        orderEttlement.shippingTelephone = phone.substring(1, phone.length() - 1);
        orderEttlement.comFrom = 1;
        RequestInfo.getRequestInfo();
        // Request id 1 sends the reply to the order branch of mHandler.
        OkhttpHelper.getInstance().postString(1, "http://shop-api.example:92/localQuickPurchase/orderMongo/goPay", new Gson().toJson(orderEttlement), mHandler);
    }

    private void hintAddAddress() {
        // A dialog appears only if name or phone is blank or the address text is no longer than
        // the 5-character "收货地址:" label.
        if (TextUtils.isEmpty(tvBuyUseName.getText().toString().trim()) || TextUtils.isEmpty(tvBuyPhone.getText().toString().trim()) || tvGoodsReceiptAddress.getText().toString().trim().length() <= 5) {
            AlertDialog dialog = new AlertDialog.Builder(FastShopOrderEttlementActivity.this).create();
            dialog.setTitle("提示");
            dialog.setMessage("暂无收货地址,请先填写收货地址!");

            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "不了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Declining closes the checkout screen.
                    finish();
                }
            });

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去填写", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(FastShopOrderEttlementActivity.this, AddOrEditAddressActivity.class);
                    intent.putExtra("type", 0);
                    // Type 0 opens the add/edit screen, whose saved address comes back as result
                    // code 112.
                    startActivityForResult(intent, 2);
                }
            });
            dialog.show();
            // Setting this after show() still stops back from dismissing the dialog.
            dialog.setCancelable(false);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // temp keeps the sequence passed here, and afterTextChanged checks its length.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = etOrderRemarks.getSelectionStart();
            editEnd = etOrderRemarks.getSelectionEnd();
            // Past 50 characters, the character just before the selection is removed. Example:
            // typing a 51st character at the end gives selection 51..51, so delete(50, 51) removes
            // it.
            if (temp.length() > 50) {
                ToastUtils.makeText(FastShopOrderEttlementActivity.this, "你输入的字数已超过限制");
                s.delete(editStart - 1, editEnd);
                etOrderRemarks.setText(s);
                // setText moves the cursor, so it is put back at the end of the text.
                etOrderRemarks.setSelection(s.length());
            }

        }
    };

    /**
     * Flag 2 recomputes total from amount, freight and price2 and shows it. Any other flag shows
     * mTotal as computed by the balance toggle.
     */
    private void setShopTotal(int flag, boolean isBflag) {
        SpannableString spannableString;
        if (flag == 2) {
            if (isUse) {
                tvOrderEttlementDistributionPrice.setText("¥" + freight);
                double add = ArithUtil.add(mShoppingCart.amount, freight);
                // Example: amount 30, freight 5 and price2 3 give 32; with isUse on, balance 10
                // and limit 8, the limit is the smaller value, so total becomes 24.
                total = ArithUtil.sub(add, mShopCarEntity.price2);
                if (balance < limitAmount) {
                    total = ArithUtil.sub(total, balance);
                } else {
                    total = ArithUtil.sub(total, limitAmount);
                }
                String s = "¥" + String.format("%.2f", total);
                spannableString = new SpannableString(s);
            } else {
                tvOrderEttlementDistributionPrice.setText("¥" + freight);
                double add = ArithUtil.add(mShoppingCart.amount, freight);
                total = ArithUtil.sub(add, mShopCarEntity.price2);
                String s = "¥" + String.format("%.2f", total);
                spannableString = new SpannableString(s);
            }

        } else {
            String s = "¥" + String.format("%.2f", mTotal);
            spannableString = new SpannableString(s);
        }

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
        // Enlarges everything between the currency sign and the last two digits: for "¥24.00" that
        // is "24.".
        spannableString.setSpan(sizeSpan, 1, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoToPayTotal.setText(spannableString);
    }

    /**
     * Flips balance use, updates the icon and bflag (1 on, 2 off), and returns the new state.
     */
    private boolean isBflag() {
        if (!isUse) {
            ivIsUse.setImageResource(R.mipmap.has_selector);
            isUse = true;
            bflag = 1;
        } else {
            isUse = false;
            bflag = 2;
            ivIsUse.setImageResource(R.mipmap.no_selector);
        }
        return isUse;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            // 100: an address chosen in the address manager; defaultType 1 makes the submit read
            // sex from mShing.
            mShing = (Shing) data.getSerializableExtra("shing");
            mShippingAddressId = mShing.shippingAddressId;
            defaultType = 1;
            // The default-address button is shown only when the chosen address is the user's
            // default.
            if (mShing.bDefault) {
                btnOrderEttlementBuyUseInfo.setVisibility(View.VISIBLE);
            } else {
                btnOrderEttlementBuyUseInfo.setVisibility(View.GONE);
            }
            String lng1 = mShing.tipLocation.substring(0, mShing.tipLocation.indexOf(","));
            String lat1 = mShing.tipLocation.substring(mShing.tipLocation.indexOf(",") + 1);
            lngItem = Double.valueOf(lng1);
            latItem = Double.valueOf(lat1);
            rlDefaultInfo.setVisibility(View.VISIBLE);
            rlAddDefaultAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            tvBuyUseName.setText(mShing.shippingName);
            tvBuyPhone.setText("(" + mShing.shippingTelephone + ")");
            if (ValidateUtils.isValidate(mShing.tipCity) && ValidateUtils.isValidate(mShing.tipDistrict) && ValidateUtils.isValidate(mShing.address)) {
                tvGoodsReceiptAddress.setText("收货地址:" + mShing.tipCity + mShing.tipDistrict + mShing.address);
            } else if (ValidateUtils.isValidate(mShing.tipCity) && ValidateUtils.isValidate(mShing.tipDistrict)) {
                tvGoodsReceiptAddress.setText("收货地址:" + mShing.tipCity + mShing.tipDistrict);
            }
        } else if (resultCode == 101) {
            // 101: invoice details. Both strings are checked, so a non-empty noNeedInvoice
            // overrides needInvoice.
            String needInvoice = data.getStringExtra("needInvoice");
            String noNeedInvoice = data.getStringExtra("noNeedInvoice");
            mInvoiceContent = data.getStringExtra("mInvoiceContent");
            mInvoiceHeadContent = data.getStringExtra("InvoiceHeadContent");
            if (!"".equals(needInvoice)) {
                tvInvoiceContent.setText(needInvoice);
            }
            if (!"".equals(noNeedInvoice)) {
                tvInvoiceContent.setText(noNeedInvoice);
            }
        } else if (resultCode == 112) {
            // 112: an address saved in the add/edit screen; defaultType 2 makes the submit read
            // sex from mSave.
            rlAddDefaultAddress.setVisibility(View.GONE);
            rlDefaultInfo.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.VISIBLE);
            defaultType = 2;
            mSave = (Save) data.getSerializableExtra("save");
            if (mSave.bDefault) {
                btnOrderEttlementBuyUseInfo.setVisibility(View.VISIBLE);
            } else {
                btnOrderEttlementBuyUseInfo.setVisibility(View.GONE);
            }
            String lng1 = mSave.tipLocation.substring(0, mSave.tipLocation.indexOf(","));
            String lat1 = mSave.tipLocation.substring(mSave.tipLocation.indexOf(",") + 1);
            lngItem = Double.valueOf(lng1);
            latItem = Double.valueOf(lat1);
            tvBuyUseName.setText(mSave.shippingName);
            tvBuyPhone.setText("(" + mSave.shippingTelephone + ")");
            if (ValidateUtils.isValidate(mSave.tipCity) && ValidateUtils.isValidate(mSave.tipDistrict) && ValidateUtils.isValidate(mSave.address)) {
                tvGoodsReceiptAddress.setText("收货地址:" + mSave.tipCity + mSave.tipDistrict + mSave.address);
            } else if (ValidateUtils.isValidate(mSave.tipCity) && ValidateUtils.isValidate(mSave.tipDistrict)) {
                tvGoodsReceiptAddress.setText("收货地址:" + mSave.tipCity + mSave.tipDistrict);
            }
        }else if(resultCode == 102){
            // 102: addresses were deleted in the manager; size and position fall back to -1 when
            // absent.
            int size = data.getIntExtra("size",-1);
            int position = data.getIntExtra("position",-1);
            String shippingAddressId = data.getStringExtra("shippingAddressId");
            // With no addresses left, the fields are cleared so the next submit shows the
            // add-address prompt.
            if(size == 0){
                tvBuyUseName.setText("");
                tvBuyPhone.setText("");
                tvGoodsReceiptAddress.setText("");
                rlAddDefaultAddress.setVisibility(View.VISIBLE);
                rlDefaultInfo.setVisibility(View.GONE);
                rlAddress.setVisibility(View.GONE);
            }else{
                if(position != -1){
                    // Only a deletion that removed the address currently shown clears the fields;
                    // other deletions leave them as they are.
                    if(shippingAddressId.equals(mShippingAddressId)){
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

}
