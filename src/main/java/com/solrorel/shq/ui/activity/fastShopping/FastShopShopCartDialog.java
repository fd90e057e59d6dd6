/*
 * Shows the fast-shopping cart as a bottom-anchored dialog that slides in and out, lists its items
 * through PopListViewAdapter and offers checkout or clearing the cart. Cart state is read from the
 * static CommodityDetailsActivity.shoppingData in the constructor and again in onCreate, so the
 * dialog reflects whatever that shared object holds at those moments. Two ChangeTotalpriceImpl
 * instances carry price and count updates: one built here over the dialog's own footer views, and
 * one passed in by the caller. Clearing asks for confirmation and sends a GET delete request. On
 * success it empties the local list, the adapters and the shared FastShopPersonAdapter.map, then
 * closes the dialog.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopPersonAdapter;
import com.solrorel.shq.adapter.fastshopping.PopListViewAdapter;
import com.solrorel.shq.bean.fastshopping.ChangeTotalpriceImpl;
import com.solrorel.shq.bean.fastshopping.FastShopItemsList;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopGoodsFragment;
import com.solrorel.shq.utils.MaxListView;
import com.solrorel.shq.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

public class FastShopShopCartDialog extends Dialog implements View.OnClickListener{

    private AlertDialog dialog;

    /**
     * Filled by ButterKnife.bind(this) in onCreate and null before then, so the constructor must
     * not touch them.
     */
    RelativeLayout rlRoot, rll;
    LinearLayout llEmpty;
    ImageView ivShoppingCart, ivEmpty;
    TextView tvShoppingCartNumber, tvShopDetailsGoPay, tvShopDetailsShoppingCartNumber, tvEmpty;

    // 购物车数据列表
    LinearLayout llShopCat;
    MaxListView lvShopCat;
    private PopListViewAdapter mAdapter;
    /**
     * Starts empty and is replaced by the items list from shoppingData when that exists. A
     * successful clear empties it.
     */
    private List<FastShopItemsList> mShoppingCartsList = new ArrayList<>();

    /**
     * Drives this dialog's own footer views. It is created in onCreate once those views are bound.
     */
    private ChangeTotalpriceImpl changeTotalprice;
    /**
     * Supplied by the caller and also handed to the adapter, so price and count changes reach the
     * caller as well as this dialog.
     */
    private ChangeTotalpriceImpl changeTotalprice2;

    private PromptDialog mDialog;

    /**
     * seq is the string form of mSeq and is used in the delete URL. Like shoppingCartId, it is set
     * only when shoppingData exists; otherwise seq stays null and shoppingCartId stays empty.
     */
    private long mSeq;
    private String shoppingCartId = "";
    private String seq;
    private double lng;
    private double lat;

    /**
     * context must be an Activity, or the cast for PromptDialog throws ClassCastException. lng and
     * lat are only stored here and forwarded to checkout.
     */
    public FastShopShopCartDialog(Context context, long mSeq,ChangeTotalpriceImpl changeTotalprice2, double lng,double lat, int themeResId) {
        super(context, themeResId);
        mDialog = new PromptDialog((Activity) context);
        this.changeTotalprice2= changeTotalprice2;
        this.mSeq = mSeq;
        this.lng = lng;
        this.lat = lat;
        if (CommodityDetailsActivity.shoppingData!=null) {
            mShoppingCartsList = CommodityDetailsActivity.shoppingData.getShoppingCarts().getItemsList();
            shoppingCartId = CommodityDetailsActivity.shoppingData.getShoppingCartId();
            Log.e("---mShoppingCartsList-", CommodityDetailsActivity.shoppingData.toString() + "");
            seq = mSeq+"";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, which looks the fields up in this
        // layout.
        setContentView(R.layout.fast_shop_shop_cart_dialog);

        ButterKnife.bind(this);

        lvShopCat.setListViewHeight(800);

        changeTotalprice = new ChangeTotalpriceImpl(tvShopDetailsShoppingCartNumber,tvShoppingCartNumber,tvShopDetailsGoPay,ivShoppingCart);

        rlRoot.setOnClickListener(this);
        rll.setOnClickListener(this);
        llEmpty.setOnClickListener(this);

        // The adapter receives this dialog and both price updaters, so row changes can reach both
        // footers.
        mAdapter = new PopListViewAdapter(getContext(),shoppingCartId,this,changeTotalprice,changeTotalprice2);
        mAdapter.initData();
        lvShopCat.setAdapter(mAdapter);

        // The footer is set to the active look only when shoppingData exists and its buy count is
        // above zero. A null shoppingData or a count of 0 takes the else branch, and this method
        // then attaches no checkout listener.
        if (CommodityDetailsActivity.shoppingData != null && CommodityDetailsActivity.shoppingData.getShoppingCarts().getBuyNum(CommodityDetailsActivity.shoppingData)>0) {
            tvShoppingCartNumber.setText(CommodityDetailsActivity.shoppingData.getShoppingCarts().getBuyNum(CommodityDetailsActivity.shoppingData) + "");
            tvShoppingCartNumber.setVisibility(View.VISIBLE);
            tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#E43A3D"));
            // Example: a total of 12.5 formats as 12.50 before setPriceText styles it.
            String goPriceStr = new DecimalFormat("0.00").format(CommodityDetailsActivity.shoppingData.getShoppingCarts().getTotalPrice(CommodityDetailsActivity.shoppingData));
            tvShopDetailsShoppingCartNumber.setText(setPriceText(goPriceStr));
            tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#FFFFFF"));
            ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
            tvShopDetailsGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the shared shoppingData, seq as a string and the stored coordinates to
                    // the checkout activity, then closes the sheet through the animated dismiss.
                    Intent intent = new Intent(getContext(),FastShopOrderEttlementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shoppingData",(CommodityDetailsActivity.shoppingData));
                    bundle.putString("seq",mSeq+"");
                    bundle.putDouble("lng",lng);
                    bundle.putDouble("lat",lat);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                    dismiss();
                }
            });
        }else {
            tvShoppingCartNumber.setVisibility(View.GONE);
            tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#666666"));
            tvShopDetailsShoppingCartNumber.setText("未选购商品");
            tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#CCCCCC"));
            ivShoppingCart.setImageResource(R.mipmap.fast_shopping_cart);
        }
        setLayoutParams();
    }

    /**
     * Stretches the window to full width with wrapped height, pins it to the bottom edge and dims
     * what lies behind by half.
     */
    private void setLayoutParams(){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount=0.5f;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Prefixes a space and the ¥ sign, then enlarges from index 2 up to the last two characters by
     * 1.3x. Example: 12.50 becomes " ¥12.50" of length 7, so indices 2 to 4 ("12.") are enlarged
     * and "50" stays at normal size. The 0.00 format always yields at least four characters, so
     * the span end never falls before its start.
     */
    private Spannable setPriceText(String priceStr) {
        Spannable span = new SpannableString(" ¥" + priceStr);
        span.setSpan(new RelativeSizeSpan(1.3f), 2, span.length() - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public void show() {
        // super.show must come first, because showing the dialog runs onCreate, which binds
        // llShopCat before the animator targets it.
        super.show();
        animationShow(300);
    }


    @Override
    public void dismiss() {
        animationHide(200);
    }


    private void animationShow(int time) {

        AnimatorSet set = new AnimatorSet();
        // Slides the cart panel from 300 pixels below its place up to 0 over time milliseconds.
        ObjectAnimator gone1 = ObjectAnimator.ofFloat(llShopCat, "translationY", new float[]{300, 0}).setDuration(time);
        set.playTogether(gone1);
        set.start();


    }

    // 隐藏动画
    private void animationHide(int time) {

        AnimatorSet set = new AnimatorSet();
        // Moves the panel down by 200 pixels. The listener is added right after start, before the
        // animation can end on this thread, so it still gets the end callback.
        ObjectAnimator gone1 = ObjectAnimator.ofFloat(llShopCat, "translationY", new float[]{0, 200}).setDuration(time);
        set.playTogether(gone1);
        set.start();
        set.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls Dialog's own dismiss directly, because calling the override above would
                // start another hide animation.
                FastShopShopCartDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

    }

    /**
     * Shows a two-button warning prompt. Only the second button sends the delete request, using
     * request flag 0, which the success branch of mHandler matches.
     */
    public void clear() {
        PromptButton cancel = new PromptButton("取消", new PromptButtonListener() {

            @Override
            public void onClick(PromptButton button) {
                mDialog.dismiss();

            }
        });
        PromptButton okBtn = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                System.out.println("---------PromptButton------------111122");
                // The delete request carries seq and shoppingCartId as query parameters.
                String reqUrl = "http://shop-api.example:92/localQuickPurchase/shoppingCartMongo/delete?seq=" + seq + "&shoppingCartId=" + shoppingCartId;
                OkhttpHelper.getInstance().doGetRequest(0, reqUrl, mHandler);
                System.out.println("---------PromptButton------------22222222");
                System.out.println("---------PromptButton---Url---------" + reqUrl);
            }
        });
        okBtn.setTextColor(Color.parseColor("#ff0000"));
        mDialog.showWarnAlert("清空购物车吗？", cancel, okBtn);
    }

    /**
     * Receives results of requests made with this handler. Both failure callbacks show the same
     * network-error toast and leave the cart as it was.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {

        @Override
        public void onOkhttpFail(int flag, String message) {
            ToastUtils.makeText(getContext(), "网络连接失败,请稍后重试");
        }

        @Override
        public void onExecuteSSuccess(int flag, String result) {
            switch (flag) {
                case 0:
                    System.out.println("--------------onExecuteSSuccess-----------------");
                    mDialog.dismiss();
                    // Empties the local list and pushes the shared cart's recomputed total and
                    // count to the caller's updater. It then gives the adapter the empty list and
                    // clears FastShopPersonAdapter.map before both adapters refresh.
                    mShoppingCartsList.clear();
                    changeTotalprice2.shopChangeTotalPrice(CommodityDetailsActivity.shoppingData.getShoppingCarts().getTotalPrice(CommodityDetailsActivity.shoppingData), CommodityDetailsActivity.shoppingData.getShoppingCarts().getBuyNum(CommodityDetailsActivity.shoppingData));
                    mAdapter.setShoppingCartsList(mShoppingCartsList);
                    FastShopPersonAdapter.map.clear();
                    // mPersonAdapter is a static field and may be null, so it is checked before
                    // being refreshed.
                    if (FastShopGoodsFragment.mPersonAdapter!=null){
                        FastShopGoodsFragment.mPersonAdapter.notifyDataSetChanged();
                    }
                    mAdapter.notifyDataSetChanged();
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onExecuteFail(int flag, String message) {
            ToastUtils.makeText(getContext(), "网络连接失败,请稍后重试");
        }

        @Override
        public void onDownloading(int flag) {

        }

    });

    @Override
    public void onClick(View v) {
        // rl_Root and rll only close the sheet. ll_empty closes it and then calls clear, so the
        // confirmation prompt appears while the sheet slides away.
        switch (v.getId()) {
            case R.id.rl_Root:
                dismiss();
                break;

            case R.id.rll:
                dismiss();
                break;

            case R.id.ll_empty:
                dismiss();
                clear();

                break;

            default:
                break;
        }
    }
}
