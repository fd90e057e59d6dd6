/*
 * Lets a user check out a food order from one shop: they review the selected goods, pick a
 * delivery address and a pickup or delivery option, add a remark and submit the order. Bundle
 * extras give the goods list, the running total and the store id. getGoodsList filters and sums
 * the goods, and initData starts two asynchronous requests, one for the user's addresses and one
 * for the store details. Both replies come back through onExecuteSSuccess or onExecuteFail, where
 * the request id picks the branch: 0 for addresses, 1 for the order submit, 3 for the store. The
 * store reply feeds setView, which sets the discount, delivery fee and minimum order. Those
 * values, plus totalPrice as changed by showView, are read later by go2Pay and submitPay.
 */
package com.solrorel.shq.ui.activity.cate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateShopsOrderPayAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.cate.CateGoodsInfoBean;
import com.solrorel.shq.bean.cate.CateOrderUploadBean;
import com.solrorel.shq.bean.cate.CateShopDateilsBean;
import com.solrorel.shq.bean.cate.CateUpLoadOrderResultBean;
import com.solrorel.shq.bean.fastshopping.AddressManagement;
import com.solrorel.shq.bean.fastshopping.AddressManagementRoot;
import com.solrorel.shq.bean.fastshopping.Shing;
import com.solrorel.shq.db.GoodsData;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.fastShopping.FastShopAddressManagerActivity;
import com.solrorel.shq.utils.ArithUtil;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Registers itself as the remark field's TextWatcher and as the callback for all three HTTP
 * requests, so one instance handles every reply and tells them apart by request id.
 */
public class CateShopsOrderPayActivity extends BaseActivity implements TextWatcher, CallBack {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_default_info)
    RelativeLayout rl_default_info;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_goods_receipt_address)
    TextView tvGoodsReceiptAddress;
    @BindView(R.id.tv_buy_use_name)
    TextView tvBuyUseName;
    @BindView(R.id.tv_buy_phone)
    TextView tvBuyPhone;
    @BindView(R.id.btn_order_ettlement_buy_use_info)
    Button btnOrderEttlementBuyUseInfo;
    @BindView(R.id.rl_add_default_address)
    RelativeLayout rlAddDefaultAddress;
    @BindView(R.id.btn_order_ettlement_add_default)
    Button btnOrderEttlementAddDefault;
    @BindView(R.id.tv_invoice_content)
    TextView tvInvoiceContent;
    @BindView(R.id.iv_shop_icon_order)
    ImageView ivShopIconOrder;
    @BindView(R.id.tv_order_ettlement_shop_name)
    TextView tvOrderEttlementShopName;
    @BindView(R.id.tv_order_ettlement_shop_number)
    TextView tvOrderEttlementShopNumber;
    @BindView(R.id.tv_shipping_time)
    TextView tvShippingTime;
    @BindView(R.id.tv_order_ettlement_total)
    TextView tvOrderEttlementTotal;
    @BindView(R.id.tv_order_ettlement_discount)
    TextView tvOrderEttlementDiscount;
    @BindView(R.id.tv_order_ettlement_distribution_price)
    TextView tvOrderEttlementDistributionPrice;
    @BindView(R.id.tv_order_discount_bottom)
    TextView tvOrderDiscountBottom;
    @BindView(R.id.tv_order_shop_total)
    TextView tvOrderShopTotal;
    @BindView(R.id.tv_go_to_pay_total)
    TextView tvGoToPayTotal;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.et_order_remarks)
    EditText etOrderRemarks;
    /**
     * Only the goods from the incoming list whose isSelect() is true. getGoodsList fills it, the
     * adapter shows it and submitPay serialises it.
     */
    private List<CateGoodsInfoBean> mSelectorData = new ArrayList<>();
    private String goodsCount = "";
    private String storeName = "";
    private String username = "";
    private String img = "";
    private double lat;
    private double lng;
    private Intent intent = new Intent();
    /**
     * Sent to the address manager as the "type" extra so that screen knows it was opened from this
     * checkout.
     */
    public static final int CATE_ORDER_PAY = 18;
    private String seq = "";
    private String storeId = "";
    private String shopSeq = "";
    /**
     * Threshold and amount of the shop's full-reduction offer, parsed from the store's A and B
     * fields. Both stay 0.00 when those fields are empty, so with an empty A the offer applies to
     * any order.
     */
    private double discountThreshold = 0.00;
    private double discountAmount = 0.00;
    private GoodsData goodsData = null;
    private String telephone = "";
    private Shing shing = null;
    /**
     * Index 0 is the pickup option and index 1 the delivery option in showView, and the chosen
     * text is sent as the dispatching id.
     */
    private String[] arrayFruit = {"上门自提", "商家配送"};
    /**
     * Guards against double submission: go2Pay clears it before the delayed submit, and both the
     * failure and success replies for request 1 set it back to true.
     */
    private boolean isSubmit = true;
    private String etOrderRemark = "";
    private List<CateGoodsInfoBean> goodlist;
    private int mType;
    private Handler handler = new Handler();
    private String addree = "";
    /**
     * Payment type sent with the order. It starts at the pickup value and showView switches it
     * when delivery is chosen.
     */
    private String mPayType = "到店支付";
    private double userLat, userLng;
    private String discount;
    private double price;
    private AlertDialog dialog;
    /**
     * Inflated once in initView and reused by the minimum-order dialog that setView builds.
     */
    private View view;
    private String startprice;
    /**
     * Sum of the selected goods, leaving out items whose type-2 activity condition is met. It is
     * compared with discountThreshold.
     */
    private double mNoRulePrice;
    private double dprice;
    /**
     * True while the delivery fee dprice is included in totalPrice, so switching options adds or
     * removes the fee only once.
     */
    private boolean isSub = false;
    private Button mBtnBack, mBtnUpDate;
    /**
     * Starts as the bundle's totalPrice. setView then takes off the offer amount and showView adds
     * or removes the delivery fee, and the pay label shows this value.
     */
    private double totalPrice;
    private double mAllPrice;//所有商品的总价格
    /**
     * storeStatu drives the open/closed check in go2Pay, while store_statu goes to
     * UIHelper.isBusuness on submit. setView sets both from the same store field.
     */
    private String storeStatu;
    private CateShopDateilsBean.DataBean mDataBean;
    private String store_statu;
    private CateShopsOrderPayAdapter orderPayAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cate_shops_order_pay;
    }

    @Override
    public boolean initBundle(Bundle parms) {
        // Extras are read in order inside one try. If "totalPrice" is missing, parseDouble throws,
        // and goodsCount, storeId, goodlist and mDataBean are then left at their defaults.
        if (null != parms) {
            try {
                mType = parms.getInt("CateShopsOrderPayActivity");
                totalPrice = Double.parseDouble(parms.getString("totalPrice"));
                goodsCount = parms.getString("goodsCount");
                storeId = parms.getString("storeId");
                // The goods list comes from the launching Intent's parcelable extras, not from the
                // bundle passed in.
                goodlist = getIntent().getParcelableArrayListExtra("goodlist");
                mDataBean = (CateShopDateilsBean.DataBean) parms.getSerializable("shopsBean");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.initBundle(parms);
    }

    @Override
    protected void initView() {
        // The user's coordinates become part of the store-details URL built in initData.
        userLat = LocationDataUtil.getLatitude(mContext);
        userLng = LocationDataUtil.getLongitude(mContext);
        try {
            tv_title.setText("订单结算");
            username = LoginUtil.getMobile(this);
            seq = LoginUtil.getSeq(mContext);
            goodsData = new GoodsData(mContext);
            // Must run before the adapter is filled, because addAll copies mSelectorData as it
            // stands at that point.
            getGoodsList();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(linearLayoutManager);
            DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            recyclerview.addItemDecoration(divider);
            orderPayAdapter = new CateShopsOrderPayAdapter(mContext);
            recyclerview.setAdapter(orderPayAdapter);
            orderPayAdapter.addAll(mSelectorData);
            etOrderRemarks.addTextChangedListener(this);
            // The divider and back button of the verification layout are hidden, so the
            // minimum-order dialog offers a single button.
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_verification_view, null, false);
            mBtnBack = view.findViewById(R.id.btn_back);
            mBtnUpDate = view.findViewById(R.id.btn_up_date);
            View viewById = view.findViewById(R.id.cut_line);
            viewById.setVisibility(View.GONE);
            mBtnBack.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the shop's fields from the store reply, then works out the discount and the payable
     * amount.
     */
    private void setView(CateShopDateilsBean.DataBean dataBean) {
        try {
            if (null != dataBean) {
                CateShopDateilsBean.DataBean.ListBean list = dataBean.getList();
                discount = dataBean.getDiscount();
                lng = list.getLng();
                lat = list.getLat();
                img = list.getImg();
                shopSeq = list.getSeq();
                // Overwrites the storeId from the bundle with the store's own id, and that id is
                // used later for the order and for clearing the cart.
                storeId = list.getStore_id();
                storeName = list.getStore_name();
                storeStatu = list.getStore_statu();
                if (!TextUtils.isEmpty(dataBean.getA())) {
                    discountThreshold = Double.parseDouble(dataBean.getA());
                }
                store_statu = list.getStore_statu();
                if (!TextUtils.isEmpty(dataBean.getB())) {
                    discountAmount = Double.valueOf(dataBean.getB());
                }
                if (!TextUtils.isEmpty(list.getDprice())) {
                    dprice = Double.parseDouble(list.getDprice());
                } else {
                    dprice = 0.00;
                }
                startprice = list.getStartprice();
            }
            // Difference between the list-price sum and the total handed in. For example,
            // mAllPrice 100 and totalPrice 90 give 10.
            double donationPrice = ArithUtil.sub(mAllPrice, totalPrice);
            Spannable spannable = UIHelper.setPriceText(totalPrice);
            tvOrderEttlementTotal.setText(spannable.toString());

            // The offer applies when the non-activity goods reach the threshold. Example:
            // threshold 50, amount 5, mNoRulePrice 60 and donationPrice 10 show a saving of 15 and
            // reduce totalPrice from 90 to 85. Otherwise only donationPrice is shown as the
            // saving.
            if (mNoRulePrice >= discountThreshold) {
                double discountTotal = ArithUtil.add(donationPrice, discountAmount);
                Spannable spannable1 = UIHelper.setPriceText(discountTotal);
                tvOrderEttlementDiscount.setText(discount);
                tvOrderDiscountBottom.setText(getString(R.string.youhui) + spannable1);
                totalPrice = ArithUtil.sub(totalPrice, discountAmount);
            } else {
                Spannable spannable11 = UIHelper.setPriceText(donationPrice);
                tvOrderEttlementDiscount.setText("暂无优惠");
                tvOrderDiscountBottom.setText(getString(R.string.youhui) + spannable11);
            }
            ImageLoader.loadImage(getImageLoader(), ivShopIconOrder, img, R.mipmap.no_image);
            tvOrderEttlementShopName.setText(storeName);
            // The pay label starts from totalPrice with no delivery fee, and the distribution
            // price shows zero to match.
            SpannableString spannableString = UIHelper.toSpannableString(totalPrice + "", new AbsoluteSizeSpan(10));
            tvGoToPayTotal.setText(TextUtils.concat("\u00a5", spannableString));
            tvOrderEttlementDistributionPrice.setText("\u00a50");
            // Built here because startprice is only known once the store reply arrives. showDialog
            // shows it when delivery is chosen below the minimum.
            dialog = UIHelper.getDialogUtils(mContext, view, "订单满" + startprice + "才配送");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each selected item the unit price is net_price, or price when net_price is 0.00.
     * Example: price 12.5, net 0 and count 2 add 25 to mAllPrice. An item of activity type 2 with
     * count at least its A value is left out of mNoRulePrice only.
     */
    private void getGoodsList() {
        try {
            if (null != goodlist) {
                for (int i = 0; i < goodlist.size(); i++) {
                    if (goodlist.get(i).isSelect()) {
                        mSelectorData.add(goodlist.get(i));
                        int count = goodlist.get(i).getCount();
                        double net_price = goodlist.get(i).getNet_price();
                        double price = goodlist.get(i).getPrice();
                        int activity_type = goodlist.get(i).getType();//商品优惠活动
                        int minCount = goodlist.get(i).getA();
                        if (0.00 != net_price) {
                            mAllPrice = mAllPrice + ArithUtil.mul(net_price, count);
                            if (2 == activity_type && count >= minCount) {//满足条件，跳过，不相加
                            } else {
                                mNoRulePrice = mNoRulePrice + ArithUtil.mul(net_price, count);
                            }
                        } else {
                            mAllPrice = mAllPrice + ArithUtil.mul(price, count);
                            if (2 == activity_type && count >= minCount) {//满足条件，跳过，不相加
                            } else {
                                mNoRulePrice = mNoRulePrice + ArithUtil.mul(price, count);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // One loading dialog covers both requests. Only the store reply or a failure of either
        // request dismisses it.
        promptDialog.showLoading("数据加载中...");
        String url = "http://address.example:92/localQuickPurchase/shippingAddress/allShippingAddress";
        Map<String, Object> param = new HashMap();
        // Depends on username, seq and storeId already set by initBundle and initView.
        param.put("userName", username);
        String json = new Gson().toJson(param);
        // Built with 0, which the callbacks treat as the address-list reply.
        HttpInfo httpInfo = getHttpInfo(0, url, RequestType.POST_JSON).addParamJson(json).setRequestTag(this).build();
        OkHttpUtil.Builder().build().doAsync(httpInfo, this);
        // Store id, user seq and the user's longitude and latitude are path segments, so empty
        // values change the path itself.
        String url_store = "http://catering.example:5203/services/toGoShopWaresService/getStore/" + storeId + "/" + seq + "/" + userLng + "/" + userLat;
        HttpInfo httpInfo_store = HttpInfo.Builder().setUrl(url_store)
                .setRequesParamsType(RequestType.GET_URL).setRequestTag("store").setRequestId(3).build();
        OkHttpUtil.Builder().build().doAsync(httpInfo_store, this);
    }

    /**
     * Stores the chosen address and fills the address block. The address text set here is what
     * go2Pay later reads and checks as the delivery address.
     */
    private void setAddress(Shing shing) {
        try {
            this.shing = shing;
            setaddreVisibility();
            // The default-address marker button shows only when this address is flagged as
            // default.
            if (shing.bDefault) {
                btnOrderEttlementBuyUseInfo.setVisibility(View.VISIBLE);
            } else {
                btnOrderEttlementBuyUseInfo.setVisibility(View.GONE);
            }
            telephone = shing.shippingTelephone;
            tvGoodsReceiptAddress.setText(shing.tipName + shing.address);
            tvBuyUseName.setText(shing.shippingName);
            tvBuyPhone.setText("(" + telephone + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the "add address" prompt and clears the address text, so go2Pay will refuse to submit
     * until an address is chosen.
     */
    private void setVisibility() {
        tvGoodsReceiptAddress.setText("");
        rlAddDefaultAddress.setVisibility(View.VISIBLE);
        rl_default_info.setVisibility(View.GONE);
        rl_address.setVisibility(View.GONE);
    }

    private void setaddreVisibility() {
        rlAddDefaultAddress.setVisibility(View.GONE);
        rl_address.setVisibility(View.VISIBLE);
        rl_default_info.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 carries a chosen address in "shing". Result code 102 reports how many
        // addresses remain, and the block is reset only when none are left.
        if (null != data) {
            if (resultCode == 100) {
                Shing shing = (Shing) data.getSerializableExtra("shing");
                setAddress(shing);
            } else if (resultCode == 102) {
                int size = data.getIntExtra("size", 0);
                if (0 == size) {
                    shing = null;
                    setVisibility();
                }
            }
        }
    }

    @OnClick({R.id.btn_order_ettlement_add_default, R.id.rl_address, R.id.rl_shipping_time, R.id.tv_submit_order, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_order:
                // The business-hours check runs before any other order check, using store_statu
                // from the store reply.
                if (!UIHelper.isBusuness(store_statu)) {
                    ToastUtils.makeText(mContext, getString(R.string.cate_shoping_time));
                    return;
                }
                go2Pay();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_shipping_time:
                showView();
                break;
            case R.id.btn_order_ettlement_add_default:
                go2Address();
                break;
            case R.id.rl_address:
                go2Address();
                break;
        }
    }

    /**
     * Submission is refused when the user's seq equals the shop's seq. Status "0" or "2" allows
     * ordering, "1" or "3" shows the status toast, and any other status does nothing.
     */
    private void go2Pay() {
        try {
            if (!seq.equals(shopSeq)) {
                if ("0".equals(storeStatu) || "2".equals(storeStatu)) {
                    if (isSubmit) {
                        addree = tvGoodsReceiptAddress.getText().toString().trim();
                        // The address comes from the label filled by setAddress and must be
                        // non-empty and at most 50 characters.
                        if (TextUtils.isEmpty(addree) || addree.length() > 50) {
                            isSubmit = true;
                            ToastUtils.makeText(mContext, getString(R.string.add_addree_info));
                        } else {
                            if (null == mSelectorData || 0 == mSelectorData.size()) {
                                ToastUtils.makeText(mContext, "没有商品数据");
                                return;
                            }
                            // Cleared before the half-second delay, so repeated taps during that
                            // delay or while the request runs only show the "ordering" toast.
                            isSubmit = false;
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    submitPay();
                                }
                            };
                            handler.postDelayed(runnable, 500);
                        }
                    } else {
                        ToastUtils.makeText(mContext, getString(R.string.get_ordering));
                    }
                } else if ("1".equals(storeStatu) || "3".equals(storeStatu)) {
                    ToastUtils.makeText(mContext, getString(R.string.get_storeStatu));
                }
            } else {
                ToastUtils.makeText(mContext, getString(R.string.cate_pay_order_shop_seq));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the user pick pickup or delivery. The isSub flag keeps the delivery fee in totalPrice
     * at most once however often the user switches.
     */
    private void showView() {
        DialogHelper
                .getDialog(mContext)
                .setTitle(getString(R.string.shoping_time))
                .setItems(arrayFruit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        try {
                            if (0 == which) {
                                tvShippingTime.setText(arrayFruit[which]);
                                mPayType = "到店支付";
                                // Example: totalPrice 90 with the fee of 5 included drops back to
                                // 85 only if delivery was the previous choice.
                                if (isSub) {
                                    totalPrice = ArithUtil.sub(totalPrice, dprice);
                                    isSub = false;
                                }
                                SpannableString spannableString = UIHelper.toSpannableString(totalPrice + "", new AbsoluteSizeSpan(10));
                                tvGoToPayTotal.setText(TextUtils.concat("\u00a5", spannableString));
                                tvOrderEttlementDistributionPrice.setText("0");
                            } else if (1 == which) {
                                // A missing minimum order is treated as "0", so delivery is always
                                // allowed then.
                                if (TextUtils.isEmpty(startprice)) {
                                    startprice = "0";
                                }
                                double parseDouble = Double.parseDouble(startprice);
                                // Compares the current totalPrice, which may already include the
                                // delivery fee if delivery was chosen before, against the minimum.
                                // Below it, the option and price stay unchanged and the dialog is
                                // shown.
                                int result = Double.compare(totalPrice, parseDouble);
                                if (result >= 0) {
                                    tvShippingTime.setText(arrayFruit[which]);
                                    mPayType = "货到付款";
                                    // Example: totalPrice 85 and dprice 5 become 90. Choosing
                                    // delivery again leaves it at 90.
                                    if (!isSub) {
                                        totalPrice = ArithUtil.add(totalPrice, dprice);
                                        isSub = true;
                                    }
                                    SpannableString spannableString = UIHelper.toSpannableString(totalPrice + "", new AbsoluteSizeSpan(10));
                                    tvGoToPayTotal.setText(TextUtils.concat("\u00a5", spannableString));
                                    tvOrderEttlementDistributionPrice.setText("\u00a5" + dprice);
                                } else {
                                    showDialog(startprice);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).create().show();
    }

    /**
     * Reuses the dialog built in setView. Both button listeners are set again on each call and
     * just dismiss it.
     */
    private void showDialog(String startprice) {
        dialog.show();
        mBtnUpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reuses the activity's intent field, passing the shop's coordinates and the CATE_ORDER_PAY
     * type. The reply arrives in onActivityResult.
     */
    private void go2Address() {
        intent.setClass(mContext, FastShopAddressManagerActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("type", CATE_ORDER_PAY);
        startActivityForResult(intent, 0);
    }

    /**
     * Builds the order from the stored fields and sends it as request 1. The reply resets isSubmit
     * in both callbacks.
     */
    private void submitPay() {
        try {
            promptDialog.showLoading(getString(R.string.submit_order));
            String shippingTime = tvShippingTime.getText().toString();
            String consignee = tvBuyUseName.getText().toString().trim();
            String array[] = new String[mSelectorData.size()];
            StringBuilder goodsID = new StringBuilder();
            for (int i = 0; i < mSelectorData.size(); i++) {
                // Uses the same price rule as getGoodsList: price when net_price is 0.00,
                // otherwise net_price.
                if (0.00 == mSelectorData.get(i).getNet_price()) {
                    price = mSelectorData.get(i).getPrice();
                } else {
                    price = mSelectorData.get(i).getNet_price();
                }
                // Each item is encoded as count-price-goodsId-storeId, with commas only between
                // items. For example, 2 of item g1 at 12.5 from store s1 gives "2-12.5-g1-s1".
                goodsID.append(mSelectorData.get(i).getCount() + "-" + price + "-" + mSelectorData.get(i).getGoods_id() + "-" + mSelectorData.get(i).getStore_id());
                if (i != mSelectorData.size() - 1) {
                    goodsID.append(",");
                }
            }
            String Array = goodsID.toString();
            CateOrderUploadBean cateOrderUploadBean = new CateOrderUploadBean();
            cateOrderUploadBean.setsAddress(addree);
            cateOrderUploadBean.setOrderDesc(etOrderRemark);
            cateOrderUploadBean.setSeq(seq);
            cateOrderUploadBean.setShopSeq(shopSeq);
            cateOrderUploadBean.setStoreId(storeId);
            cateOrderUploadBean.setConsignee(consignee);
            cateOrderUploadBean.setConmobile(telephone);
            cateOrderUploadBean.setPaytypeId(mPayType);
            cateOrderUploadBean.setDispatchingId(shippingTime);
            // The delivery fee is sent whichever option is chosen. The chosen option text goes in
            // dispatchingId and the payment type in paytypeId.
            cateOrderUploadBean.setsCost("" + dprice);
            cateOrderUploadBean.setBillDesc("个人");
            cateOrderUploadBean.setBillRemake("mark");
            cateOrderUploadBean.setArray(Array);
            String json = getMyGson().toJson(cateOrderUploadBean);

            HttpInfo httpInfo = HttpInfo.Builder().addParamJson(json).setRequestId(1)
                    .setUrl("http://catering.example:5202/services/toGoSaveOrder/saveOrderLists")
                    .setRequesParamsType(RequestType.POST_JSON).setRequestTag(this).build();
            OkHttpUtil.Builder().build().doAsync(httpInfo, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Skipped when a successful submit has already handed goodsData to the cleanup thread,
        // which then destroys it itself.
        if (null != goodsData) {
            goodsData.destroy();
            goodsData = null;
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // A trimmed remark of 50 or more characters shows a toast and keeps the last shorter
            // value. For example, 49 characters are stored, but a 50th keeps the 49-character
            // remark.
            if (editable.toString().trim().length() >= 50) {
                ToastUtils.makeText(mContext, getString(R.string.text_length));
            } else {
                etOrderRemark = editable.toString().trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        String retDetail = info.getRetDetail();
        int retCode = info.getRetCode();
        int requestId = info.getRequestId();
        // An address failure only closes the loader, leaving the address block as the layout shows
        // it.
        if (0 == requestId) {
            promptDialog.dismiss();
        } else if (1 == requestId) {
            // Resetting isSubmit lets the user tap submit again after a failed order request.
            isSubmit = true;
            promptDialog.dismiss();
            ToastUtils.makeText(mContext, getString(R.string.ordering_submit_fail));
        } else if (3 == requestId) {
            // showError is immediately followed by dismiss on the same dialog.
            promptDialog.showError("数据加载出错...");
            promptDialog.dismiss();
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        int requestId = info.getRequestId();
        Gson myGson = info.myGson();
        String retDetail = info.getRetDetail();
        if (0 == requestId) {
            try {
                AddressManagementRoot managementRoot = myGson.fromJson(retDetail, AddressManagementRoot.class);
                // Any code other than 200 shows the "add address" prompt. A 200 reply with null
                // data changes nothing.
                if (null != managementRoot && 200 == managementRoot.code) {
                    AddressManagement data = managementRoot.data;
                    if (null != data) {
                        final List<Shing> addressManagement = data.shing;
                        if (null != addressManagement && 0 != addressManagement.size()) {
                            // Use the default address if there is one, otherwise the first
                            Shing selected = addressManagement.get(0);
                            for (int i = 0; i < addressManagement.size(); i++) {
                                if (addressManagement.get(i).bDefault) {
                                    selected = addressManagement.get(i);
                                    break;
                                }
                            }
                            setAddress(selected);
                        } else {
                            setVisibility();
                        }
                    }
                } else {
                    setVisibility();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (1 == requestId) {
            // Parses the submit reply. Status 200 counts as success and any other status lets the
            // user retry.
            CateUpLoadOrderResultBean resultBean = myGson.fromJson(retDetail, CateUpLoadOrderResultBean.class);
            int result = resultBean.getStatus();
            if (200 == result) {
                try {
                    isSubmit = true;
                    Intent intent = new Intent();
                    // Broadcasts the "cate_order_pay_success" action with select 0. The same
                    // intent object is later used to open RestaurantActivity, so it carries that
                    // action and extra too.
                    intent.setAction("cate_order_pay_success");
                    intent.putExtra("select", 0);
                    sendBroadcast(intent);
                    ToastUtils.makeText(mContext, getString(R.string.ordering_submit_success));

                    // Hands the cart store to the thread and nulls the field, so onDestroy, which
                    // runs after finish(), does not destroy it while the thread still uses it. The
                    // thread releases it in finally.
                    final GoodsData data = goodsData;
                    goodsData = null;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Type 8 clears the cart for this store and user. Type 9 clears
                                // only the first selected item's goods id, and nothing when that
                                // id is empty.
                                if (8 == mType) {
                                    for (int i = 0; i < mSelectorData.size(); i++) {
                                        data.deleteClear(storeId, seq);
                                    }
                                } else if (9 == mType) {
                                    String goods_id = mSelectorData.get(0).getGoods_id();
                                    if (!TextUtils.isEmpty(goods_id)) {
                                        data.deleteClear(storeId, seq, goods_id);
                                    }
                                }
                            } finally {
                                data.destroy();
                            }
                        }
                    }).start();
                    intent.setClass(mContext, RestaurantActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                isSubmit = true;
                ToastUtils.makeText(mContext, getString(R.string.ordering_submit_fail));
            }
            // Runs on both outcomes of the submit reply, including after finish() on success.
            promptDialog.dismiss();
        } else if (3 == requestId) {
            // A store reply with status 200 fills the shop section and prices through setView, and
            // any other status shows the load error.
            CateShopDateilsBean shopDateilsBean = myGson.fromJson(retDetail, CateShopDateilsBean.class);
            int status = shopDateilsBean.getStatus();
            if (200 == status) {
                setView(shopDateilsBean.getData());
            } else {
                promptDialog.showError("数据加载出错...");
            }
            promptDialog.dismiss();
        }
    }
}
