/*
 * Bottom-anchored cart dialog that lists the cart's goods, shows their total count and price, and
 * lets the user change quantities, empty the cart or go to payment. Its data comes from one of two
 * hosts, a goods-list fragment or a goods-details activity, attached through addFragmet or
 * addActivity before the first show, because onCreate reads them once to build the list. Quantity
 * changes are delegated to the host, which returns updated totals in a SqlGoodsCountbean.
 * Dismissal is animated, and only when the slide-out ends is the real Dialog dismissed and both
 * host references cleared.
 */
package com.solrorel.shq.ui.activity.cate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateShopsCartDialogAdapter;
import com.solrorel.shq.bean.cate.CateGoodsInfoBean;
import com.solrorel.shq.bean.cate.SqlGoodsBean;
import com.solrorel.shq.bean.cate.SqlGoodsCountbean;
import com.solrorel.shq.db.GoodsData;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.fragment.cate.CateGoodsListFragment;
import com.solrorel.shq.utils.TDevice;
import com.solrorel.shq.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class CateShopsCartDialog extends Dialog implements View.OnClickListener, OnClickHomeShopListener {

    private LinearLayout ll_shopCat;
    private ImageView iv_shopping_cart;
    private TextView cart_number, tvAllPrice;
    private Context mContext;
    private RecyclerView mRecyclerview;
    private CateShopsCartDialogAdapter dialogAdapter;
    private List<CateGoodsInfoBean> goodsData;
    private List<SqlGoodsBean> sqlGoodsData;
    private CateGoodsListFragment mFragment = null;
    private CateShopsGoodsDetailsActivity activity = null;
    private TextView tv_shop_details_go_pay;
    private CateGoodsInfoBean goodsInfoBean;
    /**
     * Rows handed to the adapter; filled once in initData and not rebuilt afterwards.
     */
    private List<CateGoodsInfoBean> mselectorGoods = new ArrayList<>();
    /**
     * Running totals shown in the footer; replaced wholesale by the host's values after each item
     * click.
     */
    private int mGoodsCount = 0;
    private double allPrice = 0;
    private SqlGoodsCountbean countbean;
    private String storeId;
    private LinearLayout ll_empty;
    /**
     * When set, this callback is asked for the activity-path goods lists and database helper
     * instead of the activity's own getters.
     */
    private CateShopsGoodsDetailsActivity.ShopsGoodsDetailsCallBack mCallBack;

    @SuppressLint("InflateParams")
    public CateShopsCartDialog(Context context, int theme) {
        super(context, theme);
        View view = getLayoutInflater().inflate(R.layout.shopcatdialog, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    public CateShopsCartDialog(Context context) {
        // Only this constructor stores mContext, which initView later uses for the layout manager
        // and adapter.
        this(context, R.style.cartdialog);// 加入自定义样式
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the window to the screen bottom at full display width and dims what lies behind it
        // by half.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = display.getWidth();
        params.dimAmount = 0.5f;
        this.getWindow().setAttributes(params);
        // Views must exist before initData, which writes into the adapter and footer text views.
        initView();
        initData();
    }

    /**
     * Any failure while wiring views is printed and swallowed, which leaves later fields null.
     */
    private void initView() {
        try {
            ll_shopCat = (LinearLayout) findViewById(R.id.ll_shopCat);
            cart_number = (TextView) findViewById(R.id.tv_shopping_cart_number);
            iv_shopping_cart = (ImageView) findViewById(R.id.iv_shopping_cart);
            iv_shopping_cart.setSelected(true);
            tvAllPrice = (TextView) findViewById(R.id.tv_shop_details_shopping_cart_number);
            ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
            tv_shop_details_go_pay = (TextView) findViewById(R.id.tv_shop_details_go_pay);
            FrameLayout rl_root = (FrameLayout) findViewById(R.id.rl_Root);
            RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl);
            rl_root.setOnClickListener(this);
            rl.setOnClickListener(this);
            ll_empty.setOnClickListener(this);
            tv_shop_details_go_pay.setOnClickListener(this);
            mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRecyclerview.setLayoutManager(layoutManager);
            dialogAdapter = new CateShopsCartDialogAdapter(mContext);
            mRecyclerview.setAdapter(dialogAdapter);
            // Measured height is compared with half the screen height, and only a taller list is
            // resized through UIHelper.
            if (mRecyclerview.getMeasuredHeight() > (int) TDevice.getScreenHeight() / 2) {
                UIHelper.setHeightOrWidth(mRecyclerview, 2, 1);
            }
            dialogAdapter.setAddMinusOnClick(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        try {
            // The fragment host wins over the activity when both are attached; with neither,
            // goodsData stays null and the loop's exception is caught, leaving an empty list and
            // zero totals.
            if (mFragment != null) {
                goodsData = mFragment.getGoodsData();
                sqlGoodsData = mFragment.getSqlGoodsData();
            } else if (activity != null) {
                if (mCallBack != null) {
                    sqlGoodsData = mCallBack.getData();
                    goodsData = mCallBack.getGoodsData();
                } else {
                    goodsData = activity.getGoodsData();
                    sqlGoodsData = activity.getSqlGoodsData();
                }
                goodsInfoBean = activity.getGoodsInfo();
            }
            double price = 0;
            // Fragment path sums every selected item; for example, selected items with counts 2
            // and 3 give mGoodsCount 5.
            for (int i = 0; i < goodsData.size(); i++) {
                if (mFragment != null) {
                    if (goodsData.get(i).isSelect()) {
                        int count = goodsData.get(i).getCount();
                        mGoodsCount += count;
                        // A non-zero net price overrides the list price, so net 8 with price 10
                        // uses 8.
                        if (0 != goodsData.get(i).getNet_price()) {
                            price = goodsData.get(i).getNet_price();
                        } else {
                            price = goodsData.get(i).getPrice();
                        }
                        allPrice += UIHelper.getMulRule(goodsData.get(i), price, count);
                        mselectorGoods.add(goodsData.get(i));
                    }
                } else if (activity != null) {
                    // Activity path keeps only the item whose goods id matches the activity's
                    // current goods, and assigns its count rather than adding to it.
                    if (goodsData.get(i).getGoods_id().equals(goodsInfoBean.getGoods_id())) {
                        mGoodsCount = goodsData.get(i).getCount();
                        if (0 != goodsData.get(i).getNet_price()) {
                            price = goodsData.get(i).getNet_price();
                        } else {
                            price = goodsData.get(i).getPrice();
                        }
                        allPrice += UIHelper.getMulRule(goodsData.get(i), price, mGoodsCount);
                        mselectorGoods.add(goodsData.get(i));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a caught exception, so the footer always shows whatever totals were
        // reached.
        dialogAdapter.clear();
        dialogAdapter.addAll(mselectorGoods);
        cart_number.setVisibility(View.VISIBLE);
        cart_number.setText("" + mGoodsCount);
        Spannable spannable = UIHelper.setPriceText(allPrice);
        tvAllPrice.setText(spannable.toString());
        tv_shop_details_go_pay.setClickable(true);
        tv_shop_details_go_pay.setBackgroundResource(R.color.main_color);
    }

    @Override
    public void onClickItemListener(int pos, int posi) {
        try {
            // posi is the adapter row; the stored goods position is what the host uses to find the
            // item in its own list.
            CateGoodsInfoBean goodsSetInfoBean = dialogAdapter.getItem(posi);
            int position = goodsSetInfoBean.getGoodsPosition();
            // Codes 1 and 2 are passed unchanged to the host, and any other code leaves countbean
            // as it was.
            if (pos == 1) {
                if (mFragment != null) {
                    countbean = mFragment.getAddMinGoods(pos, position);
                    // The fragment reports the cart-wide count through getmGoodsCount, while the
                    // activity path below uses getCount, the item's own count.
                    mGoodsCount = countbean.getmGoodsCount();
                    allPrice = countbean.getAllPrice();
                } else if (activity != null) {
                    countbean = activity.getChangeData(pos, position);
                    mGoodsCount = countbean.getCount();
                    allPrice = countbean.getAllPrice();
                }
                goodsSetInfoBean.setCount(countbean.getCount());
            } else if (pos == 2) {
                if (mFragment != null) {
                    countbean = mFragment.getAddMinGoods(pos, position);
                    mGoodsCount = countbean.getmGoodsCount();
                    allPrice = countbean.getAllPrice();
                } else if (activity != null) {
                    countbean = activity.getChangeData(pos, position);
                    allPrice = countbean.getAllPrice();
                    mGoodsCount = countbean.getCount();
                }
                goodsSetInfoBean.setCount(countbean.getCount());
            }
            // An item whose count drops to zero is removed; if it was the last row the whole
            // dialog is dismissed instead.
            if (countbean.getCount() == 0) {
                if (dialogAdapter.getCount() == 1 && countbean.getCount() == 0)
                    dismiss();
                else {
                    dialogAdapter.removeItem(posi);
                    dialogAdapter.notifyDataSetChanged();
                }
            } else {
                dialogAdapter.updateItem(posi);
            }
            cart_number.setVisibility(View.VISIBLE);
            cart_number.setText("" + mGoodsCount);
            Spannable spannable = UIHelper.setPriceText(allPrice);
            tvAllPrice.setText(spannable.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPrice(double price, double netPrice) {
        try {
            if (0 != netPrice) {
                allPrice = mGoodsCount * netPrice;
            } else {
                allPrice = mGoodsCount * price;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl:
            // Tapping outside the cart panel or on the root layout closes the dialog with the
            // slide-out animation.
            case R.id.rl_Root:
                dismiss();
                break;
            case R.id.ll_empty:
                clearData();
                break;
            case R.id.tv_shop_details_go_pay:
                // 去支付
                if (tv_shop_details_go_pay.isClickable()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("totalPrice", allPrice + "");
                    bundle.putString("goodsCount", mGoodsCount + "");
                    bundle.putString("storeId", storeId);
                    if (mFragment != null) {
                        // The int under this key tells the pay screen which host opened the
                        // dialog: 8 for the fragment, 9 otherwise.
                        bundle.putInt("CateShopsOrderPayActivity", 8);
                    } else {
                        bundle.putInt("CateShopsOrderPayActivity", 9);
                    }
                    // The full goodsData list is passed, not only the rows shown here.
                    UIHelper.goOrderPay(mContext, bundle, goodsData);
                    dismiss();

                }

                break;
        }
    }

    /**
     * Must be called before the pay button is used, or the bundle carries a null store id.
     */
    public void setShopsDetails(String storeId) {
        this.storeId = storeId;
    }

    /**
     * 清空购物车
     */
    private void clearData() {
        // 将每个seq 的移除
        GoodsData sqlDataHelper = null;
        try {
            // Chooses the database helper with the same priority as initData: fragment, then
            // activity callback, then activity.
            if (mFragment != null) {
                sqlDataHelper = mFragment.getSqlDataHelper();
            } else if (activity != null) {
                if (mCallBack != null) {
                    sqlDataHelper = mCallBack.getSqlDataHelper();
                } else {
                    sqlDataHelper = activity.getSqlDataHelper();
                }
            }
            // Each stored row is deleted by its shop seq and user seq pair; a null helper or list
            // throws and skips the host reload.
            for (SqlGoodsBean sqlLocalGoodsBean : sqlGoodsData) {
                sqlDataHelper.deleteClear(sqlLocalGoodsBean.getShopSeq(), sqlLocalGoodsBean.getUserSeq());
            }
            if (mFragment != null) {
                // Asks the host to reload from the database so its own view reflects the emptied
                // cart.
                mFragment.getDBData();
            } else if (activity != null) {
                activity.getDBData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismisses whether or not the deletion succeeded.
        dismiss();

    }

    public void addFragmet(Fragment fragment) {
        if (fragment != null) {
            // The cast throws ClassCastException for any fragment that is not a
            // CateGoodsListFragment.
            mFragment = (CateGoodsListFragment) fragment;
        }
    }

    public void addActivity(Activity act, CateShopsGoodsDetailsActivity.ShopsGoodsDetailsCallBack callBack) {
        if (act != null) {
            // The callback is stored only when an activity is given; a null activity leaves both
            // fields unchanged.
            activity = (CateShopsGoodsDetailsActivity) act;
            mCallBack = callBack;
        }
    }

    /**
     * 显示动画
     */
    @Override
    public void show() {
        // super.show runs first so onCreate has created ll_shopCat before it is animated.
        super.show();
        animationShow(500);
    }

    /**
     * 隐藏动画
     */
    @Override
    public void dismiss() {
        // Does not call super.dismiss directly; the dialog stays open for the 500 ms slide-out and
        // closes in the animator's end listener.
        animationHide(500);
    }

    private void animationShow(int time) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the cart panel up from 1000 pixels below its resting place to 0.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(ll_shopCat, "translationY",
                new float[] { 1000f, 0f }).setDuration(time);
        animatorSet.playTogether(slideAnimator);
        animatorSet.start();
    }

    private void animationHide(int time) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Reverse slide, from 0 down to 1000 pixels.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(ll_shopCat, "translationY",
                new float[] { 0f, 1000f }).setDuration(time);
        animatorSet.playTogether(slideAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Host references are dropped so a reused dialog needs addFragmet or addActivity
                // again before it is shown.
                mFragment = null;
                activity = null;
                // Calls Dialog's own dismiss, bypassing the animated override to avoid starting
                // another slide-out.
                CateShopsCartDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }

}
