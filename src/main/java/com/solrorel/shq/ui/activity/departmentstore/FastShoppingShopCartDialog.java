/*
 * Shows the fast-shopping cart as a dialog whose list panel slides in on show and out on dismiss,
 * reading the cart from the static shoppingData of FastShoppingShopDetailsActivity and rendering
 * it through FastShoppingPopListViewAdapter. The pay button turns each cart item into a
 * GoodsDeleteBean and starts DepartmentStoreOrderEttlementActivity for a result. Tapping the empty
 * row asks for confirmation, then sends a GET to empty the server cart. On success the handler
 * clears the shared local list, reports a zero total through the caller's callback, and refreshes
 * the adapters and the static selection map.
 */
package com.solrorel.shq.ui.activity.departmentstore;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.departmentstore.FastShoppingPersonAdapter;
import com.solrorel.shq.adapter.departmentstore.FastShoppingPopListViewAdapter;
import com.solrorel.shq.bean.departmentstore.FastShoppingCarLocalItems;
import com.solrorel.shq.bean.departmentstore.FastShoppingChangeTotalPriceImpl;
import com.solrorel.shq.bean.departmentstore.GoodsDeleteBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.fragment.departmentstore.FastShoppingGoodsFragment;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.MaxListView;
import com.solrorel.shq.utils.ToastUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

public class FastShoppingShopCartDialog extends Dialog implements View.OnClickListener{
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.lv_shopCat)
    MaxListView lvShopCat;
    @BindView(R.id.ll_shopCat)
    LinearLayout llShopCat;
    @BindView(R.id.tv_shop_details_shopping_cart_number)
    TextView tvShopDetailsShoppingCartNumber;
    @BindView(R.id.tv_shop_details_go_pay)
    TextView tvShopDetailsGoPay;
    @BindView(R.id.rll)
    RelativeLayout rll;
    @BindView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    @BindView(R.id.tv_shopping_cart_number)
    TextView tvShoppingCartNumber;
    @BindView(R.id.rl_Root)
    RelativeLayout rlRoot;
    private PromptDialog mDialog;
    private Context mContext;
    private AlertDialog dialog;
    private FastShoppingPopListViewAdapter mAdapter;
    private long mSeq;//快购商家的mSeq
    /**
     * Built in onCreate around this dialog's own views, while changeTotalprice2 is the callback
     * supplied by the caller. The adapter is handed both.
     */
    private FastShoppingChangeTotalPriceImpl changeTotalprice;
    private FastShoppingChangeTotalPriceImpl changeTotalprice2;
    /**
     * When shoppingData exists, this is the very list object held in shoppingData.localItems, not
     * a copy, so clearing it after the empty-cart request also empties the activity's cart.
     */
    private List<FastShoppingCarLocalItems> mShoppingCartsList=new ArrayList<>();
    private String seq;
    private double lng;
    private double lat;
    /**
     * Reused across pay taps. It is filled in the pay click handler and cleared right after the
     * order activity is started, so each tap begins from an empty list.
     */
    private List<GoodsDeleteBean> goodsDeleteBeanList=new ArrayList<>();
    /**
     * The context is cast to Activity here and again when starting the order page, so a
     * non-Activity context throws ClassCastException. mStyleRes is handed to Dialog as the theme.
     * seq is only set when the shared cart data already exists and stays null otherwise.
     */
    public FastShoppingShopCartDialog(Context context,long seq, FastShoppingChangeTotalPriceImpl changeTotalprice,double lng,double lat,int mStyleRes) {
        super(context,mStyleRes);
        this.mContext=context;
        mDialog=new PromptDialog((Activity) context);
        this.changeTotalprice2 = changeTotalprice;
        this.mSeq=seq;
        this.lng=lng;
        this.lat=lat;
        if(FastShoppingShopDetailsActivity.shoppingData!=null){
            mShoppingCartsList=FastShoppingShopDetailsActivity.shoppingData.localItems;
            this.seq=String.valueOf(this.mSeq);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fast_shop_shop_cart_dialog);
        ButterKnife.bind(this);
        lvShopCat.setListViewHeight(800);
        changeTotalprice = new FastShoppingChangeTotalPriceImpl(tvShopDetailsShoppingCartNumber, tvShoppingCartNumber, tvShopDetailsGoPay,ivShoppingCart);
        rlRoot.setOnClickListener(this);
        rll.setOnClickListener(this);
        llEmpty.setOnClickListener(this);
        mAdapter = new FastShoppingPopListViewAdapter(tvShopDetailsGoPay,ivShoppingCart,tvShoppingCartNumber,tvShopDetailsShoppingCartNumber,(getContext()),this,changeTotalprice,changeTotalprice2);
        mAdapter.initData();
        lvShopCat.setAdapter(mAdapter);
        // The filled-cart branch needs both shoppingData and a positive goodsPiece. With zero
        // pieces or no data, the grey empty state below is shown and this method sets no pay click
        // listener.
        if (FastShoppingShopDetailsActivity.shoppingData != null && FastShoppingShopDetailsActivity.shoppingData.goodsPiece >0) {
            tvShoppingCartNumber.setText(String.valueOf(FastShoppingShopDetailsActivity.shoppingData.goodsPiece));
            tvShoppingCartNumber.setVisibility(View.VISIBLE);
            tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#E43A3D"));
            DecimalFormat format = new DecimalFormat("0.00");
            // The "0.00" pattern always yields two decimals; for example, 12.5 becomes "12.50",
            // which setPriceText relies on.
            final String s = format.format(FastShoppingShopDetailsActivity.shoppingData.totalAmount);
            tvShopDetailsShoppingCartNumber.setText(setPriceText(s));
            tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#FFFFFF"));
            ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
            // The adapter receives the formatted text including the leading space and yuan sign,
            // not the raw number.
            mAdapter.setTotalPriceData(tvShopDetailsShoppingCartNumber.getText().toString());
//          跳转订单页面
            tvShopDetailsGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<FastShoppingCarLocalItems> localItems;
                    if(FastShoppingShopDetailsActivity.shoppingData!=null&&FastShoppingShopDetailsActivity.shoppingData.localItems!=null){
                         localItems = FastShoppingShopDetailsActivity.shoppingData
                                .localItems;
                        // Creates one GoodsDeleteBean per local item, carrying its goods id, shop
                        // seq and the logged-in mobile number.
                        for (int i = 0; i < localItems.size(); i++) {
                            GoodsDeleteBean goodsDeleteBean=new GoodsDeleteBean(localItems.get(i).goodsId,localItems.get(i).shopSeq, LoginUtil.getMobile(mContext));
                            goodsDeleteBeanList.add(goodsDeleteBean);
                        }
                    }
                    Intent intent = new Intent(mContext,
                            DepartmentStoreOrderEttlementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shoppingData", (Serializable) goodsDeleteBeanList);
                    intent.putExtras(bundle);
                    ((Activity) mContext).startActivityForResult(intent, 100);
                    goodsDeleteBeanList.clear();
                    dismiss();
                }
            });
        }else{
            tvShoppingCartNumber.setVisibility(View.GONE);
            tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#666666"));
            tvShopDetailsShoppingCartNumber.setText("未选购商品");
            tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#CCCCCC"));
            ivShoppingCart.setImageResource(R.mipmap.fast_shopping_cart);
        }
    }

    /**
     * Prefixes a space and the yuan sign, then enlarges from index 2 up to two characters before
     * the end. For "12.34" the text is " ¥12.34" (length 7), and indices 2 to 5 cover "12.", so
     * the integer part and point are 1.3 times larger while the two decimals keep normal size.
     */
    private Spannable setPriceText(String str) {
        SpannableString s=new SpannableString(" ¥"+str);
        s.setSpan(new RelativeSizeSpan(1.3f),2,s.length()-2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    @Override
    public void show() {
        // The panel starts 300 px down and slides to its resting position over 300 ms after the
        // window appears.
        super.show();
        animationShow(300);
    }

    @Override
    public void dismiss() {
        // Does not close immediately. animationHide calls super.dismiss only when the slide-out
        // ends, so each dismiss here goes through the 200 ms animation.
        animationHide(200);
    }

    private void animationShow(int time) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(llShopCat, "translationY", 300, 0).setDuration(time)
        );
        set.start();
    }

    private void animationHide(int time) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(llShopCat,"translationY",0,200).setDuration(time)
        );
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calling super skips this class's override, which would otherwise start another
                // hide animation.
                FastShoppingShopCartDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
    /**
     * Confirm sends the empty-cart GET with request code 0, which the handler below matches.
     * Cancel only closes the prompt.
     */
    public void clear()  {
        PromptButton okbutton=new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button)  {
                String netUrl= "http://api.example:92/localQuickPurchase/localCart/emptyCart?userName="+ LoginUtil.getMobile(mContext);
                OkhttpHelper.getInstance().doGetRequest(0,netUrl,mHandler);


            }
        });
        okbutton.setTextColor(Color.parseColor("#ff0000"));
        mDialog.showWarnAlert("清空购物车吗？", new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                mDialog.dismiss();
            }
        }),okbutton);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cart panel is dismissed first, then the confirmation prompt is shown.
            case R.id.ll_empty:
                dismiss();
                 clear();
                break;
            case R.id.rll:
               dismiss();
                break;
            case R.id.rl_Root:
                dismiss();
                break;
            default:
        }
    }
    ResponseHandler mHandler=new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestCode, String errorInfo) {
            ToastUtils.makeText((getContext()),"网络连接失败,请稍后重试");
        }

        @Override
        public void onExecuteFail(int requestCode, String info) {
            ToastUtils.makeText((getContext()),"网络连接失败,请稍后重试");
        }

        @Override
        public void onExecuteSSuccess(final int requestCode, String msg) {
            // Only request code 0, the empty-cart call from clear, triggers the reset.
            if(requestCode==0){
                mDialog.dismiss();
                mShoppingCartsList.clear();
                // Reports a zero total and zero pieces to the caller's callback, so the caller's
                // display follows the emptied cart.
                changeTotalprice2.shopChangeTotalPrice(0.0, 0);
                mAdapter.setShoppingCartsList(mShoppingCartsList);
                // This static map is shared with FastShoppingPersonAdapter, and clearing it drops
                // every item's selection. The fragment's adapter is refreshed only when it has
                // been created.
                FastShoppingPersonAdapter.map.clear();  //清空选中状态集合
                if(FastShoppingGoodsFragment.mPersonAdapter!=null){
                    FastShoppingGoodsFragment.mPersonAdapter.notifyDataSetChanged();
                }
                FastShoppingShopDetailsActivity.Login=10;
                mAdapter.notifyDataSetChanged();
                dismiss();
            }
        }
        @Override
        public void onDownloading(int currentBytes) {

        }
    });
}
