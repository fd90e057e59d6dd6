/*
 * Shows a catering merchant's detail page. The merchant id comes from the launching intent, and
 * each resume asks the presenter for shop details, the voucher list and the comment list. The
 * replies come back through showResult, keyed by a tag string, and fill the header, the food list,
 * up to three inline voucher rows, a bottom-sheet list of all vouchers, and the comments with the
 * shop grade. Claiming a voucher or toggling the favourite sends a request whose reply triggers a
 * reload of that data, so the page shows the server's state instead of changing itself. userId and
 * token are filled only in onResume while logged in, and are passed to the presenter calls that
 * take them.
 */
package com.solrorel.shq.oto.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.dialog.BottomSlideDialog;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.oto.adapter.CateringShopDiscountCouponAdapter;
import com.solrorel.shq.oto.adapter.ShopDetailsCommentAdapter;
import com.solrorel.shq.oto.adapter.ShopDetailsFoodListAdapter;
import com.solrorel.shq.oto.adapter.base.MyBaseRecyclerAdapter;
import com.solrorel.shq.oto.bean.BaseResultBean;
import com.solrorel.shq.oto.bean.shopdetails.CatePartDetailsBean;
import com.solrorel.shq.oto.bean.shopdetails.CateringShopDiscountCouponBean;
import com.solrorel.shq.oto.bean.shopdetails.MerVoucherBean;
import com.solrorel.shq.oto.bean.shopdetails.ShopDetailsCommentBean;
import com.solrorel.shq.oto.bean.shopdetails.ShopDetailsFoodBean;
import com.solrorel.shq.oto.presenter.CateringShopDetailsPresenter;
import com.solrorel.shq.oto.utils.NewLoginUtil;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.map.NaviActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 餐饮门店详情页
 */
public class CateringShopDetailsActivity extends BaseActivity implements MyBaseRecyclerAdapter.SetItemListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;
    @BindView(R.id.tv_average_consumption)
    TextView tvAverageConsumption;
    @BindView(R.id.tv_address_shop)
    TextView tvAddressShop;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shop_pingfen)
    TextView tvShopPingfen;
    @BindView(R.id.linComment)
    LinearLayout linComment;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    //菜品列表
    @BindView(R.id.tv_variety)
    TextView tvVariety;
    @BindView(R.id.tv_variety_line)
    TextView tvVarietyLine;
    //用户评论列表
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_line)
    TextView tvCommentLine;
    @BindView(R.id.lin_more_comment)
    LinearLayout linMoreComment;
    @BindView(R.id.rlv_variety)
    RecyclerView rlvVariety;
    @BindView(R.id.tv_more_discount_coupon)
    TextView tvMoreDiscountCoupon;
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;
    @BindView(R.id.rlv_discount_coupon)
    RecyclerView rlvDiscountCoupon;
    @BindView(R.id.lin_collect)
    LinearLayout linCollect;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;

    /**
     * Set from the tapped food item just before opening the package details page, and sent along
     * as the "goodId" extra.
     */
    private int goodId;
    /**
     * Filled from the shop details reply; while it is null or empty, the phone button shows a
     * toast instead of opening the dialer.
     */
    String mobile;
    ShopDetailsFoodListAdapter adapter = null;
    CateringShopDiscountCouponAdapter couponAdapter = null;

    /**
     * Each request method on this presenter has a matching case in showResult with the same tag
     * name.
     */
    CateringShopDetailsPresenter presenter = new CateringShopDetailsPresenter(this, this);
    List<CateringShopDiscountCouponBean> list = new ArrayList<>();
    ShopDetailsCommentAdapter commentAdapter = null;
    /**
     * Read in initBundleData; it is 0 when the launching intent carries no "merchantId" extra.
     */
    int merchantId;

    /**
     * Keeps the value from the last resume that happened while logged in; it is never cleared
     * here.
     */
    private String token;
    /**
     * Stays 0 until a resume happens while logged in, and that 0 is then sent with the details and
     * voucher requests.
     */
    int userId;
    /**
     * Kept as a field so the inline claim listeners read the voucher list stored at click time,
     * not the one present when the listener was made.
     */
    MerVoucherBean voucherBean = null;
    /**
     * Created on the first tap of the voucher count and reused for later taps.
     */
    BottomSlideDialog mBottomSlideDialog = null;
    /**
     * Content of the voucher bottom sheet, inflated in init; it holds the close icon and the full
     * voucher list.
     */
    View view = null;
    /**
     * lng and lat are kept as strings and only parsed to double when navigation is started.
     */
    String lng;
    String lat;
    @BindView(R.id.rl_youhui)
    RelativeLayout rlYouhui;
    @BindView(R.id.lin_youhui_f)
    LinearLayout linYouhuiF;
    @BindView(R.id.tv_preferential_content_f)
    TextView tvPreferentialContentF;
    @BindView(R.id.tv_youhui_f)
    TextView tvYouhuiF;
    @BindView(R.id.lin_youhui_s)
    LinearLayout linYouhuiS;
    @BindView(R.id.tv_preferential_content_s)
    TextView tvPreferentialContentS;
    @BindView(R.id.tv_youhui_s)
    TextView tvYouhuiS;
    @BindView(R.id.lin_youhui_t)
    LinearLayout linYouhuiT;
    @BindView(R.id.lin_youhui)
    LinearLayout linYouhui;
    @BindView(R.id.tv_preferential_content_t)
    TextView tvPreferentialContentT;
    @BindView(R.id.tv_youhui_t)
    TextView tvYouhuiT;

    /**
     * @param context
     * @param merchantId 店铺id
     */
    public static void startCateringShopDetailsActivity(Context context, int merchantId) {
        Intent intent = new Intent(context, CateringShopDetailsActivity.class);
        intent.putExtra("merchantId", merchantId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_catering_shop_sdtails_layout;
    }

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing.
        merchantId = intent.getIntExtra("merchantId", 0);

    }

    @Override
    protected void init() {
        // Inflated without a parent because it becomes the content of the bottom sheet later, not
        // part of this layout.
        view = View.inflate(getApplicationContext(), R.layout.dailog_shop_youhui_layout, null);
        // Replaces the bound field with the RecyclerView from the sheet layout, so the coupon
        // adapter set below and the GONE call in the voucherList branch act on the sheet's list.
        rlvDiscountCoupon = (RecyclerView) view.findViewById(R.id.rlv_discount_coupon);
        ImageView imgColoss = (ImageView) view.findViewById(R.id.img_coloss);

        // The close icon dismisses the sheet only if it has already been created by a tap on the
        // voucher count.
        imgColoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }
            }
        });
        rlvVariety.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvDiscountCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        couponAdapter = new CateringShopDiscountCouponAdapter(this);
        // A tap on a voucher in the sheet claims it when logged in, or opens the login page
        // otherwise.
        couponAdapter.setItemListener(new MyBaseRecyclerAdapter.SetItemListener() {
            @Override
            public void setItemOnListener(Object obj, int type) {
                if (obj instanceof CateringShopDiscountCouponBean) {
                    CateringShopDiscountCouponBean bean = (CateringShopDiscountCouponBean) obj;
                    if (LoginUtil.getIsLogin()) {
                        // userId and token come from the last logged-in resume; the reply arrives
                        // under the "getVoucher" tag.
                        presenter.getVoucher(bean.getId(), userId, token);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            }
        });
        rlvDiscountCoupon.setAdapter(couponAdapter);
        adapter = new ShopDetailsFoodListAdapter(this);
        // The activity itself handles food list taps through setItemOnListener below.
        adapter.setItemListener(this);
        commentAdapter = new ShopDetailsCommentAdapter(this);
        rlvComment.setAdapter(commentAdapter);
        rlvVariety.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the login data on every resume lets the page pick up new credentials after the
        // user returns from LoginActivity.
        if (LoginUtil.getIsLogin()) {
            userId = NewLoginUtil.getUserId(mContext);
            token = NewLoginUtil.getToken(mContext);
        }
        // All three requests go out on every resume, logged in or not, so the page is reloaded
        // each time it comes back to the foreground.
        presenter.selectCatePartDetails(merchantId, userId);
        presenter.voucherList(merchantId, userId);
        presenter.userCommentList(merchantId);
    }

    @Override
    public void showError(ApiException e, String tag) {

    }

    @Override
    public void showResult(Object result, String tag) {
        switch (tag) {
            case "collectOrNoCollect":
                if (result instanceof BaseResultBean) {
                    BaseResultBean bean = (BaseResultBean) result;
                    // On success the details are fetched again, so the favourite icon and label
                    // follow the server's state and not a local flip.
                    if (bean.getCode() == 200) {
                        presenter.selectCatePartDetails(merchantId, userId);
                    }
                }
                break;
            case "selectCatePartDetails":
                if (result instanceof CatePartDetailsBean) {
                    CatePartDetailsBean bean = (CatePartDetailsBean) result;
                    if (bean.getCode() == 200) {
                        CatePartDetailsBean.DataBean catePartDetailsBean = bean.getData();
                        tvShopName.setText(catePartDetailsBean.getMerchantName());
                        tvShopStatus.setText(catePartDetailsBean.getStatusValue());
                        tvAddressShop.setText(catePartDetailsBean.getAddress());
                        // An average of 35 shows as "￥35/人".
                        tvAverageConsumption.setText("￥" + catePartDetailsBean.getAverageConsume() + "/人");
                        // Stored for the navigation button, which does nothing while either value
                        // is empty.
                        lng = catePartDetailsBean.getLng();
                        lat = catePartDetailsBean.getLat();
                        mobile = catePartDetailsBean.getMobile();
                        setImgLoad(imgShopLogo, catePartDetailsBean.getLogoUrl());
                        // Sets the label that onViewClicked later reads to decide whether to
                        // collect or uncollect.
                        setCollect(catePartDetailsBean.isIsCollect());
                        // The food list is filled again on every details reply, including reloads
                        // after a favourite toggle.
                        adapter.addAll(catePartDetailsBean.getGoodsPartInfoVOS(), true);
                        adapter.notifyDataSetChanged();
                        // The notice is only written when it is non-empty; an empty notice leaves
                        // whatever text the view already had.
                        if (!TextUtils.isEmpty(catePartDetailsBean.getNotice())) {
                            tvAnnouncement.setText("公告：" + catePartDetailsBean.getNotice());
                        }
                    } else {
                        showToast(bean.getMessage());
                    }
                }
                break;
            case "voucherList":
                if (result instanceof MerVoucherBean) {
                    voucherBean = (MerVoucherBean) result;
                    if (voucherBean.getCode() == 200) {
                        // Each inline row is filled when the list has at least that many vouchers;
                        // with 2 vouchers, rows F and S are shown and row T keeps its layout
                        // visibility.
                        if (voucherBean.getData().size() > 0) {
                            rlYouhui.setVisibility(View.VISIBLE);
                            linYouhui.setVisibility(View.VISIBLE);
                            if (voucherBean.getData().size() >= 1) {
                                linYouhuiF.setVisibility(View.VISIBLE);
                                CateringShopDiscountCouponBean couponBeanF = voucherBean.getData().get(0);
                                // Type 0 is shown as a rate, so a discount of 8 reads "8折"; any
                                // other type is shown as an amount, so 10 reads "￥10".
                                if (couponBeanF.getType() == 0) {
                                    tvPreferentialContentF.setText(couponBeanF.getDiscount() + "折");
                                } else {
                                    tvPreferentialContentF.setText("￥" + couponBeanF.getDiscountAmount());
                                }

                                // isGet 0 gives a clickable "领" label; any other value shows "已领"
                                // and removes the listener, so tapping does nothing.
                                if (couponBeanF.getIsGet() == 0) {
                                    tvYouhuiF.setText("领");
                                    tvYouhuiF.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (LoginUtil.getIsLogin()) {
                                                // Looks up index 0 in the stored voucherBean at
                                                // click time, so a reload before the click changes
                                                // which id is claimed.
                                                presenter.getVoucher(voucherBean.getData().get(0).getId(), userId, token);
                                            } else {
                                                startActivity(new Intent(mContext, LoginActivity.class));
                                            }
                                        }
                                    });
                                } else {
                                    tvYouhuiF.setText("已领");
                                    tvYouhuiF.setOnClickListener(null);
                                }
                            }
                            if (voucherBean.getData().size() >= 2) {
                                linYouhuiS.setVisibility(View.VISIBLE);
                                // The second row repeats the first row's rules for the voucher at
                                // index 1.
                                CateringShopDiscountCouponBean couponBeanS = voucherBean.getData().get(1);

                                if (couponBeanS.getType() == 0) {
                                    tvPreferentialContentS.setText(couponBeanS.getDiscount() + "折");
                                } else {
                                    tvPreferentialContentS.setText("￥" + couponBeanS.getDiscountAmount());
                                }
                                if (couponBeanS.getIsGet() == 0) {
                                    tvYouhuiS.setText("领");
                                    tvYouhuiS.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (LoginUtil.getIsLogin()) {
                                                // Claims the voucher at index 1 of the latest stored
                                                // list.
                                                presenter.getVoucher(voucherBean.getData().get(1).getId(), userId, token);
                                            } else {
                                                startActivity(new Intent(mContext, LoginActivity.class));
                                            }
                                        }
                                    });
                                } else {
                                    tvYouhuiS.setText("已领");
                                    tvYouhuiS.setOnClickListener(null);
                                }
                            }
                            if (voucherBean.getData().size() >= 3) {
                                linYouhuiT.setVisibility(View.VISIBLE);
                                // The third row repeats the same rules for the voucher at index 2;
                                // vouchers past the third appear only in the bottom sheet.
                                CateringShopDiscountCouponBean couponBeanT = voucherBean.getData().get(2);
                                if (couponBeanT.getType() == 0) {
                                    tvPreferentialContentT.setText(couponBeanT.getDiscount() + "折");
                                } else {
                                    tvPreferentialContentT.setText("￥" + couponBeanT.getDiscountAmount());
                                }
                                if (couponBeanT.getIsGet() == 0) {
                                    tvYouhuiT.setText("领");
                                    tvYouhuiT.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (LoginUtil.getIsLogin()) {
                                                // Claims the voucher at index 2 of the latest stored
                                                // list.
                                                presenter.getVoucher(voucherBean.getData().get(2).getId(), userId, token);
                                            } else {
                                                startActivity(new Intent(mContext, LoginActivity.class));
                                            }
                                        }
                                    });
                                } else {
                                    tvYouhuiT.setText("已领");
                                    tvYouhuiT.setOnClickListener(null);
                                }
                            }
                            // The full list, not just the first three, goes to the bottom sheet's
                            // adapter.
                            couponAdapter.addAll(voucherBean.getData(), true);
                            couponAdapter.notifyDataSetChanged();
                            if (voucherBean.getData().size() > 0) {
                                tvMoreDiscountCoupon.setVisibility(View.VISIBLE);
                                // The count comes from the adapter after it is refilled, so 5
                                // vouchers read "5个优惠券".
                                tvMoreDiscountCoupon.setText(couponAdapter.getItemCount() + "个优惠券");
                            } else {
                                tvMoreDiscountCoupon.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list hides the voucher section and the list inside the
                            // bottom sheet.
                            rlYouhui.setVisibility(View.GONE);
                            rlvDiscountCoupon.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(voucherBean.getMessage());
                    }
                }
                break;
            case "getVoucher":
                if (result instanceof BaseResultBean) {
                    BaseResultBean bean = (BaseResultBean) result;
                    // The voucher list is fetched again whatever the reply code, so the rows
                    // switch to "已领" if the server now reports the voucher as claimed.
                    presenter.voucherList(merchantId, userId);
                }
                break;
            case "userCommentList":
                ShopDetailsCommentBean bean = (ShopDetailsCommentBean) result;
                // Comments and grade are only updated on code 200; other codes leave the previous
                // content.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        // The list is only replaced when both the comment wrapper and its list are
                        // present; otherwise the old comments stay.
                        if (bean.getData().getMerchantComments() != null && bean.getData().getMerchantComments().getList() != null) {
                            commentAdapter.addAll(bean.getData().getMerchantComments().getList(), true);
                            commentAdapter.notifyDataSetChanged();
                        }
                        // The grade is set whenever data is present, even if there are no
                        // comments.
                        tvShopPingfen.setText(bean.getData().getMerchantGrade());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The label text set here is also the favourite state that the favourite button reads back.
     */
    private void setCollect(boolean isCollect) {
        if (isCollect) {
            tvCollect.setText("已收藏");
            imgCollect.setImageResource(R.mipmap.home_p2_icon_sc_s);
        } else {
            imgCollect.setImageResource(R.mipmap.home_p2_icon_sc_n);
            tvCollect.setText("收藏");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_navigation, R.id.tv_phone, R.id.tv_variety, R.id.tv_comment, R.id.lin_more_comment, R.id.tv_more_discount_coupon, R.id.lin_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_collect:
                if (LoginUtil.getIsLogin()) {
                    // The last argument is true when the label reads "收藏", meaning the shop is not
                    // yet collected; the displayed label decides which way the toggle goes.
                    presenter.collectOrNoCollect(merchantId, userId, "收藏".equals(tvCollect.getText().toString().trim()));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_navigation:
                // Without both coordinates from the details reply, the tap is ignored.
                if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)) {
                    break;
                }
                Intent intent = new Intent(mContext, NaviActivity.class);
                // Both strings are parsed with Double.valueOf and passed as the route's end point.
                intent.putExtra("endLon", Double.valueOf(lng));
                intent.putExtra("endLat", Double.valueOf(lat));
                startActivity(intent);
                break;
            case R.id.tv_phone:
                if (!TextUtils.isEmpty(mobile)) {
                    Intent intentPho = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in, for example "tel:"
                    // followed by the shop's mobile, and leaves placing the call to the user.
                    intentPho.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intentPho.setData(data);
                    startActivity(intentPho);
                } else {
                    ToastUtils.makeText(mContext, "该店铺暂无电话号码");
                }
                break;
            case R.id.tv_variety:
                // Shows the food tab: its title is highlighted, its underline is shown, and the
                // comment block is hidden.
                tvComment.setTextColor(getResources().getColor(R.color.text_color_2));
                tvVariety.setTextColor(getResources().getColor(R.color.text_color));
                tvVarietyLine.setVisibility(View.VISIBLE);
                tvCommentLine.setVisibility(View.INVISIBLE);
                linComment.setVisibility(View.GONE);
                rlvVariety.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_comment:
                // Shows the comment tab, the mirror image of the food tab case: the comment block
                // is shown and the food list is hidden.
                tvComment.setTextColor(getResources().getColor(R.color.text_color));
                tvVariety.setTextColor(getResources().getColor(R.color.text_color_2));
                tvVarietyLine.setVisibility(View.INVISIBLE);
                tvCommentLine.setVisibility(View.VISIBLE);
                linComment.setVisibility(View.VISIBLE);
                rlvVariety.setVisibility(View.GONE);
                break;
            case R.id.lin_more_comment://跳转到更多评论页面
                // Opens the full comment list for the same merchant.
                CommentListActivity.startCommentListActivity(this, merchantId);
                break;
            case R.id.tv_more_discount_coupon:
                // The sheet is built once, with the view inflated in init as its content, and
                // shown again on later taps.
                if (mBottomSlideDialog == null) {
                    mBottomSlideDialog = new BottomSlideDialog(this);
                    mBottomSlideDialog.setContentView(this.view);
                }
                mBottomSlideDialog.show();
                break;
        }
    }

    @Override
    public void setItemOnListener(Object obj, int type) {
        if (type == 1 && obj instanceof ShopDetailsFoodBean) {
            ShopDetailsFoodBean bean = (ShopDetailsFoodBean) obj;
            goodId = bean.getGoodsId();
            startActivity(new Intent(mContext, PackageDetailsActivity.class).putExtra("merchantId", merchantId).putExtra("goodId", goodId));
        }
    }
}
