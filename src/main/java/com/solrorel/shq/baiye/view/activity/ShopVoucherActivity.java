/*
 * Shows a shop's discount entries in five fixed item rows and lets the user add, delete or submit
 * edits to them. On each resume it asks the presenter for the shop's data, either for the user's
 * own shop or for the merchant id passed in the launch intent. showResult sends the "minfo" answer
 * to handleResult, which posts UPDATE to the handler so the rows are refilled with coupons first
 * and discounts after. The delete dialog and the type-picker wheel call back into the presenter or
 * into the row chosen by selectPostion, and a "delete" answer repeats the load request.
 * couponBeanList, discountBeanList and histryItemList hold the shared state that links rows to the
 * bean ids sent back to the server.
 */
package com.solrorel.shq.baiye.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.VoucherBean;
import com.solrorel.shq.baiye.dialog.CategoryWheelViewDialog;
import com.solrorel.shq.baiye.dialog.TipsDialog;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.ShopVoucerPresenter;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.baiye.widget.ShopVoucherItem;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Acts as its own click listener and as the ShopVoucherItem listener, so taps on a row's delete or
 * type control arrive in delet and selecteType.
 */
public class ShopVoucherActivity extends BaseActivity implements View.OnClickListener, ShopVoucherItem.ShopVoucherItmeListener {

    @BindView(R.id.tv_basetitle_title)
    TextView tv_basetitle_title;

    @BindView(R.id.tv_basetitle_ok)
    TextView tv_basetitle_ok;

    @BindView(R.id.ll_basetitle)
    LinearLayout ll_basetitle;

    @BindView(R.id.heat_backe)
    ImageView heat_backe;

    @BindView(R.id.shop_voucher_2)
    ShopVoucherItem shop_voucher_2;

    @BindView(R.id.shop_voucher_3)
    ShopVoucherItem shop_voucher_3;

    @BindView(R.id.shop_voucher_4)
    ShopVoucherItem shop_voucher_4;

    @BindView(R.id.shop_voucher_5)
    ShopVoucherItem shop_voucher_5;

    @BindView(R.id.shop_voucher_6)
    ShopVoucherItem shop_voucher_6;

    @BindView(R.id.add_ll)
    LinearLayout add_ll;

    @BindView(R.id.voucher_modify)
    Button voucher_modify;

    @BindView(R.id.voucher_coupon_ll)
    LinearLayout voucher_coupon_ll;



    /**
     * Created in initBundleData; its answers come back through showResult or showError together
     * with a tag string.
     */
    private ShopVoucerPresenter shopVoucerPresenter;
    //登录信息
    private BaiyeLoginBean loginBean;

    /**
     * Loading indicator shown before each request and dismissed in both showResult and showError.
     */
    public PromptDialog promptDialog;
    private CategoryWheelViewDialog categoryWheelViewDialog;

    private Intent intent;

    private VoucherBean voucherBean;
    /**
     * Message code posted by handleResult and matched in handleMessage to refill the rows.
     */
    private final int UPDATE = 0x1001;
    private int voucherType = -1;
    /**
     * Passed once as the initial index when the wheel dialog is built; later changes do not reach
     * the dialog.
     */
    private int selectTypeIndex = 0;
    //券
    private List<VoucherBean.DataBean.CouponBean> couponBeanList = new ArrayList<>();
    //折扣
    private List<VoucherBean.DataBean.DiscountBean> discountBeanList = new ArrayList<>();

    //选择器类型
    private List<String> selecteTypeList = new ArrayList<>();
    /**
     * Index into shopVoucherItemList of the row whose type is being picked; set by selecteType
     * before the wheel opens and read by the wheel callback.
     */
    private int selectPostion = 0;

    /**
     * The five rows in screen order, filled by intView, so a position in this list is the display
     * slot.
     */
    private List<ShopVoucherItem> shopVoucherItemList = new ArrayList<>();
    /**
     * Rows currently showing loaded data, coupons first and then discounts; handleModify reads
     * discount beans from exactly these rows.
     */
    private List<ShopVoucherItem> histryItemList = new ArrayList<>();
    //商户id
    private int merid = -100;
    //是否是自营商户
    private boolean isSelft = true;

    /**
     * The extra keys written here must match the ones initBundleData reads back.
     */
    public static void startActivity(Context context, int merid, boolean isSelft) {
        Intent intent = new Intent(context, ShopVoucherActivity.class);
        intent.putExtra("merid", merid);
        intent.putExtra("isSelft", isSelft);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_voucher;
    }

    /**
     * Hides the loading indicator, then dispatches by tag; any exception raised while handling is
     * printed and dropped instead of propagating.
     */
    @Override
    public void showResult(Object result, String tag) {
        try {
            if (promptDialog != null)
                promptDialog.dismiss();
            handleResult(result, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the indicator, so the lists and rows keep whatever they showed before the failed
     * request.
     */
    @Override
    public void showError(ApiException exception, String tag) {
        if (promptDialog != null)
            promptDialog.dismiss();
    }

    /**
     * Starts in the empty state, with the add row visible and the entry list and modify button
     * hidden until data arrives.
     */
    @Override
    protected void init() {
        add_ll.setVisibility(View.VISIBLE);
        voucher_coupon_ll.setVisibility(View.GONE);
        voucher_modify.setVisibility(View.GONE);
        intView();
    }

    @Override
    protected void initBundleData() {
        initWheelViewDialog();
        shopVoucerPresenter = new ShopVoucerPresenter(this, this);
        // -100 is the fallback when the extra is absent, the same as the field's initial value.
        merid = getIntent().getIntExtra("merid", -100);
        isSelft = getIntent().getBooleanExtra("isSelft", true);

        promptDialog = new PromptDialog(this);
        ll_basetitle.setBackgroundResource(R.drawable.shape_head_bg);
        tv_basetitle_ok.setText("+");
        tv_basetitle_ok.setTextSize(25);
        // A label's position is its type code: the handler looks labels up by bean type, so type 0
        // and 1 map to these two entries, and any other type throws an IndexOutOfBoundsException,
        // which handleMessage catches.
        selecteTypeList.add("活动");
        selecteTypeList.add("优惠");
        tv_basetitle_title.setText("店铺优惠管理");
    }

    /**
     * Gives each row its slot index 0 to 4 and this activity as listener, resets them, then stores
     * them in the same order, so list position equals slot index.
     */
    private void intView() {
        shop_voucher_2.intDate(0, this);
        shop_voucher_3.intDate(1, this);
        shop_voucher_4.intDate(2, this);
        shop_voucher_5.intDate(3, this);
        shop_voucher_6.intDate(4, this);
        resetDatd();
        shopVoucherItemList.add(shop_voucher_2);
        shopVoucherItemList.add(shop_voucher_3);
        shopVoucherItemList.add(shop_voucher_4);
        shopVoucherItemList.add(shop_voucher_5);
        shopVoucherItemList.add(shop_voucher_6);
    }

    private void resetDatd() {
        shop_voucher_2.reset();
        shop_voucher_3.reset();
        shop_voucher_4.reset();
        shop_voucher_5.reset();
        shop_voucher_6.reset();
    }

    private void initWheelViewDialog() {
        categoryWheelViewDialog = new CategoryWheelViewDialog(this, new CategoryWheelViewDialog.WheelViewSelectListener() {
            @Override
            public void selectitem(String name, int type, int index) {
                // Writes the picked type and label onto the row most recently chosen through
                // selecteType.
                shopVoucherItemList.get(selectPostion).setType(type, name);
            }
        }, selectTypeIndex);
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes to the front, including on return from
        // ShopVoucherAddActivity, so entries added there are fetched again.
        super.onResume();
        //请求网络  登录获取数据  去查询店铺数据
        if (shopVoucerPresenter != null && null == loginBean) {
            loginBean = SharedPreferencesHelper.getLoginBean(this);
        }
        // The own-shop query needs only the token, while another merchant's query also sends
        // merid.
        if (isSelft) {
            shopVoucerPresenter.voucherMinfo(loginBean.getToken());
        } else {
            shopVoucerPresenter.anoInfo(loginBean.getToken(), merid);
        }
        if (promptDialog != null) {
            promptDialog.showLoading("加载中");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                //返回
                case R.id.heat_backe:
                    if (null != handler)
                        handler.removeCallbacks(null);
                    finish();
                    break;
                case R.id.tv_basetitle_ok:
                case R.id.add_ll://添加店铺优惠
                    // The total of loaded coupons and discounts must stay below the five rows; for
                    // example 3 coupons plus 2 discounts gives 5, which shows the toast instead of
                    // opening the add screen.
                    if (couponBeanList.size() + discountBeanList.size() < 5) {
                        intent = new Intent(this, ShopVoucherAddActivity.class);
                        intent.putExtra("merid", merid);
                        intent.putExtra("isSelft", isSelft);
                        // The add screen is always opened with voucherType 0.
                        intent.putExtra("voucherType", 0);
                        startActivity(intent);
                    } else {
                        ToastUtils.makeText(this, "只能添加五条优惠");
                    }
                    break;
                case R.id.voucher_modify:
                    handleModify();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理修改
     */
    private void handleModify() {
        // Returns without sending anything as soon as one displayed row yields a null discount
        // bean, so an update is sent only when every row in histryItemList supplies one.
        List<VoucherBean.DataBean.DiscountBean> voucherBeanList = new ArrayList<>();
        for (ShopVoucherItem item : histryItemList) {
            if (null != item.getDiscountBean()) {
                voucherBeanList.add(item.getDiscountBean());
            } else {
                return;
            }
        }
        if (voucherBeanList.size() > 0 && shopVoucerPresenter != null) {
            // Reads the login bean fresh from preferences instead of using the cached field.
            BaiyeLoginBean loginBean = SharedPreferencesHelper.getLoginBean(this);
            shopVoucerPresenter.voucherUpdate(loginBean.getToken(), voucherBeanList, loginBean.getUserId(), isSelft);
            if (promptDialog != null) {
                promptDialog.showLoading("加载中...");
            }
        }
    }

    /**
     * Built once and reused, so its confirm listener reads the delete fields below rather than the
     * arguments of the first call.
     */
    private TipsDialog tipsDialog;
    // Item the reused delete dialog currently refers to
    private int deleteCouponType;
    private int deleteCouponTypePosition;

    /**
     * couponType 1 selects couponBeanList and 0 selects discountBeanList, matching the first
     * argument the handler passes to setData; couponTypePosition is the index within that list.
     */
    @Override
    public void delet(final int couponType, final int couponTypePosition) {
        deleteCouponType = couponType;
        deleteCouponTypePosition = couponTypePosition;
        if (null == tipsDialog) {
            tipsDialog = new TipsDialog(this);
            tipsDialog.setContent("是否删除优惠?").setCancelListener(new TipsDialog.TipsDialogCancelListener() {
                @Override
                public void cancelListener() {

                }
            }).setQureListener(new TipsDialog.TipsDialogQureListener() {
                @Override
                public void qureListener() {
                    if (shopVoucerPresenter != null) {
                        // The size checks stop an out-of-range lookup if a reload changed the
                        // lists while the dialog was open.
                        if (deleteCouponType == 1 && couponBeanList.size() > 0 && deleteCouponTypePosition < couponBeanList.size()) {
                            shopVoucerPresenter.voucherDelete(SharedPreferencesHelper.getLoginBean(mContext).getToken(), couponBeanList.get(deleteCouponTypePosition).id);
                            if (promptDialog != null) {
                                promptDialog.showLoading("加载中...");
                            }
                        } else if (deleteCouponType == 0 && discountBeanList.size() > 0 && deleteCouponTypePosition < discountBeanList.size()) {
                            shopVoucerPresenter.voucherDelete(SharedPreferencesHelper.getLoginBean(mContext).getToken(), discountBeanList.get(deleteCouponTypePosition).id);
                            if (promptDialog != null) {
                                promptDialog.showLoading("加载中...");
                            }
                        }
                    }
                }
            });
        }
        tipsDialog.show();
    }

    @Override
    public void selecteType(int position) {
        // Records the row so the wheel callback knows which row to update, then opens the picker
        // with both labels.
        selectPostion = position;
        if (categoryWheelViewDialog != null) {
            categoryWheelViewDialog.show(selecteTypeList);
        }
    }

    private void handleResult(Object result, String tag) {
        switch (tag) {
            case "minfo":
                voucherBean = (VoucherBean) result;
                // Both lists are emptied here and refilled only by the handler, so until UPDATE
                // runs the add-limit check in onClick sees zero entries.
                couponBeanList.clear();
                discountBeanList.clear();
                if (voucherBean != null && (voucherBean.data.discount.size() != 0 || voucherBean.data.coupon.size() != 0)) {
                    if (handler != null) {
                        // The refill runs as a separate message on the handler's thread after this
                        // call returns.
                        handler.sendEmptyMessage(UPDATE);
                    }
                } else {
                    // A null bean or two empty lists switches back to the empty state set in init.
                    add_ll.setVisibility(View.VISIBLE);
                    voucher_coupon_ll.setVisibility(View.GONE);
                    voucher_modify.setVisibility(View.GONE);
                }
                break;
            case "delete":
                // Reloads with the same request as onResume, so the rows reflect the server after
                // a deletion.
                if (shopVoucerPresenter != null && null == loginBean) {
                    loginBean = SharedPreferencesHelper.getLoginBean(this);
                }
                if (isSelft) {
                    shopVoucerPresenter.voucherMinfo(loginBean.getToken());
                } else {
                    shopVoucerPresenter.anoInfo(loginBean.getToken(), merid);
                }
                break;
        }
    }

    /**
     * Created with the no-argument constructor, so it runs messages on the looper of the thread
     * that builds the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == UPDATE) {
                    if (voucherBean.data.coupon != null) {
                        // All rows are reset and the displayed-row list forgotten first, so slots
                        // not refilled below stay blank.
                        resetDatd();
                        histryItemList.clear();
                        // This raw local list shadows the field of the same name; its elements are
                        // cast back to CouponBean on each use.
                        List couponBeanList = voucherBean.data.coupon;

                        if (couponBeanList != null && couponBeanList.size() > 0) {
                            ShopVoucherActivity.this.couponBeanList.clear();
                            for (int i = 0; i < couponBeanList.size(); i++) {
                                // Coupons fill slots from 0 upward; any coupon past the fifth row
                                // is neither shown nor added to the field list.
                                if (i < shopVoucherItemList.size()) {
                                    ShopVoucherActivity.this.couponBeanList.add((VoucherBean.DataBean.CouponBean) couponBeanList.get(i));
                                    // Flag 1 marks a coupon row, i is its index in couponBeanList,
                                    // and the label comes from selecteTypeList by the bean's type.
                                    shopVoucherItemList.get(i).setData(1, i, ((VoucherBean.DataBean.CouponBean) couponBeanList.get(i)).detail, selecteTypeList.get(ShopVoucherActivity.this.couponBeanList.get(i).type), ((VoucherBean.DataBean.CouponBean) couponBeanList.get(i)).id);
                                    shopVoucherItemList.get(i).setVisibility(View.VISIBLE);
                                    histryItemList.add(shopVoucherItemList.get(i));
                                }
                            }
                        }
                        List discountBeanList = voucherBean.data.discount;
                        if (discountBeanList != null && discountBeanList.size() > 0) {
                            ShopVoucherActivity.this.discountBeanList.clear();
                            for (int i = 0; i < discountBeanList.size(); i++) {
                                // Every discount is kept in the field list even when no row is
                                // free for it.
                                ShopVoucherActivity.this.discountBeanList.add((VoucherBean.DataBean.DiscountBean) discountBeanList.get(i));
                                if (ShopVoucherActivity.this.couponBeanList.size() > 0) {
                                    // Discounts follow the coupons: slot = coupon count + i; with
                                    // 2 coupons and 4 discounts, discounts 0 to 2 take slots 2 to
                                    // 4 and discount 3 would need slot 5, so it is not shown.
                                    if ((ShopVoucherActivity.this.couponBeanList.size() + i) < shopVoucherItemList.size()) {
                                        shopVoucherItemList.get(ShopVoucherActivity.this.couponBeanList.size() + i).setData(0, i, ((VoucherBean.DataBean.DiscountBean) discountBeanList.get(i)).detail, selecteTypeList.get(ShopVoucherActivity.this.discountBeanList.get(i).type), ((VoucherBean.DataBean.DiscountBean) discountBeanList.get(i)).id);
                                        shopVoucherItemList.get(ShopVoucherActivity.this.couponBeanList.size() + i).setVisibility(View.VISIBLE);
                                        histryItemList.add(shopVoucherItemList.get(ShopVoucherActivity.this.couponBeanList.size() + i));
                                    }
                                } else if (i < shopVoucherItemList.size()) {
                                    shopVoucherItemList.get(i).setData(0, i, ((VoucherBean.DataBean.DiscountBean) discountBeanList.get(i)).detail, selecteTypeList.get(ShopVoucherActivity.this.discountBeanList.get(i).type), ((VoucherBean.DataBean.DiscountBean) discountBeanList.get(i)).id);
                                    shopVoucherItemList.get(i).setVisibility(View.VISIBLE);
                                    histryItemList.add(shopVoucherItemList.get(i));
                                }
                            }
                        }
                        // Shows the list and modify button once the server returned at least one
                        // entry of either kind.
                        if (voucherBean.data.coupon.size() > 0 || voucherBean.data.discount.size() > 0) {
                            add_ll.setVisibility(View.GONE);
                            voucher_coupon_ll.setVisibility(View.VISIBLE);
                            voucher_modify.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
