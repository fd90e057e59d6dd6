/*
 * Wires the views of the goods-details screen into fields of CateShopsGoodsDetailsActivity and
 * routes taps on seven of them to the activity's single onViewClicked(View) handler. The
 * constructor looks up each view by id under a root view and casts it to the field's type. For
 * each clickable view it also stores the view in one of seven view fields and attaches a listener.
 * unbind() reverses this: it clears every activity field and detaches every listener. It may be
 * called only once per binding.
 */
package com.solrorel.shq.ui.activity.cate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * 美食:商家商品详情:绑定视图
 */

public class CateShopsGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets it to null, and that null is how a
     * second unbind() is detected.
     */
    private CateShopsGoodsDetailsActivity target;
    /**
     * These seven fields each hold one clicked view so unbind() can remove its listener without
     * another lookup. In order they are the join-cart button, discount row, shop info row,
     * evaluate row, back button, cart icon and go-pay text.
     */
    private View view2131296581;
    private View view2131298773;
    private View view2131298025;
    private View view2131298024;
    private View view2131297178;
    private View view2131297617;
    private View view2131300428;

    /**
     * Binds against the window's decor view, so it must run after the activity has set its content
     * view; before that the required lookups find nothing and throw.
     */
    public CateShopsGoodsDetailsActivity_ViewBinding(CateShopsGoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. Every lookup is required, so a layout missing any
     * id, or holding a view of another type, stops binding with an exception. The fields bound
     * before that point stay set.
     */
    public CateShopsGoodsDetailsActivity_ViewBinding(final CateShopsGoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.ivShopDetailsShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_shop_icon, "field 'ivShopDetailsShopIcon'", ImageView.class);
        target.tvShopDetailsTradeName = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_trade_name, "field 'tvShopDetailsTradeName'", TextView.class);
        target.tvShopDetailsIsDiscount = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_is_discount, "field 'tvShopDetailsIsDiscount'", TextView.class);
        target.tvShopDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_content, "field 'tvShopDetailsContent'", TextView.class);
        // viewV and includeBottomShopCar are kept as plain View, so no cast is made for them.
        target.viewV = Utils.findRequiredView(source, R.id.view_v, "field 'viewV'");
        target.tvShopDetailsSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_sales_volume, "field 'tvShopDetailsSalesVolume'", TextView.class);
        target.tvShopDetailsPresentPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_present_price, "field 'tvShopDetailsPresentPrice'", TextView.class);
        target.tvShopDetailsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_original_price, "field 'tvShopDetailsOriginalPrice'", TextView.class);
        // The description names both the field and the click method, so a missing-view error tells
        // which binding needed it. The view is cast in a separate step because the listener goes
        // on the uncast view.
        view = Utils.findRequiredView(source, R.id.btn_shop_details_join_shopping_cart, "field 'btnShopDetailsJoinShoppingCart' and method 'onViewClicked'");
        target.btnShopDetailsJoinShoppingCart = Utils.castView(view, R.id.btn_shop_details_join_shopping_cart, "field 'btnShopDetailsJoinShoppingCart'", Button.class);
        view2131296581 = view;
        // Each listener passes the tapped view to onViewClicked, which must tell the seven sources
        // apart by that view. The debouncing base class ignores further clicks on any debounced
        // view until the main thread has posted back, so a quick double tap calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvShopDetailsDiscountDetails = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_discount_details, "field 'tvShopDetailsDiscountDetails'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_shop_details_discount_layout, "field 'rlShopDetailsDiscountLayout' and method 'onViewClicked'");
        target.rlShopDetailsDiscountLayout = Utils.castView(view, R.id.rl_shop_details_discount_layout, "field 'rlShopDetailsDiscountLayout'", RelativeLayout.class);
        view2131298773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShopDetailsShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_shop_name, "field 'tvShopDetailsShopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop_details_shop_info, "field 'llShopDetailsShopInfo' and method 'onViewClicked'");
        target.llShopDetailsShopInfo = Utils.castView(view, R.id.ll_shop_details_shop_info, "field 'llShopDetailsShopInfo'", LinearLayout.class);
        view2131298025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShopDetailsEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_evaluate, "field 'tvShopDetailsEvaluate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop_details_shop_evaluate, "field 'llShopDetailsShopEvaluate' and method 'onViewClicked'");
        target.llShopDetailsShopEvaluate = Utils.castView(view, R.id.ll_shop_details_shop_evaluate, "field 'llShopDetailsShopEvaluate'", LinearLayout.class);
        view2131298024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.includeBottomShopCar = Utils.findRequiredView(source, R.id.include_bottom_shop_car, "field 'includeBottomShopCar'");
        view = Utils.findRequiredView(source, R.id.ibtn_shop_details_back, "field 'ibtnShopDetailsBack' and method 'onViewClicked'");
        target.ibtnShopDetailsBack = Utils.castView(view, R.id.ibtn_shop_details_back, "field 'ibtnShopDetailsBack'", ImageButton.class);
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlShopDetailsRoot = Utils.findRequiredViewAsType(source, R.id.rl_shop_details_root, "field 'rlShopDetailsRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'iv_shopping_cart' and method 'onViewClicked'");
        target.iv_shopping_cart = Utils.castView(view, R.id.iv_shopping_cart, "field 'iv_shopping_cart'", ImageView.class);
        view2131297617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_shopping_cart_number = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_number, "field 'tv_shopping_cart_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_details_go_pay, "field 'tv_shop_details_go_pay' and method 'onViewClicked'");
        target.tv_shop_details_go_pay = Utils.castView(view, R.id.tv_shop_details_go_pay, "field 'tv_shop_details_go_pay'", TextView.class);
        view2131300428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cart_number_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_shopping_cart_number, "field 'cart_number_price'", TextView.class);
    }

    /**
     * Must be paired with one successful construction and called at most once, typically when the
     * activity's views go away.
     */
    @Override
    public void unbind() {
        CateShopsGoodsDetailsActivity target = this.target;
        // The check-and-clear of target comes before any field is touched, so a second call fails
        // at once instead of clearing half-released state again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references to its views means a retained activity object no
        // longer holds the old view tree.
        target.ivShopDetailsShopIcon = null;
        target.tvShopDetailsTradeName = null;
        target.tvShopDetailsIsDiscount = null;
        target.tvShopDetailsContent = null;
        target.viewV = null;
        target.tvShopDetailsSalesVolume = null;
        target.tvShopDetailsPresentPrice = null;
        target.tvShopDetailsOriginalPrice = null;
        target.btnShopDetailsJoinShoppingCart = null;
        target.tvDiscount = null;
        target.tvShopDetailsDiscountDetails = null;
        target.rlShopDetailsDiscountLayout = null;
        target.tvShopDetailsShopName = null;
        target.llShopDetailsShopInfo = null;
        target.tvShopDetailsEvaluate = null;
        target.llShopDetailsShopEvaluate = null;
        target.includeBottomShopCar = null;
        target.ibtnShopDetailsBack = null;
        target.rlShopDetailsRoot = null;
        target.iv_shopping_cart = null;
        target.tv_shopping_cart_number = null;
        target.tv_shop_details_go_pay = null;
        target.cart_number_price = null;

        // Each anonymous listener captured target, so removing it breaks the path from the view
        // back to the activity. The view field is then cleared as well.
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131298773.setOnClickListener(null);
        view2131298773 = null;
        view2131298025.setOnClickListener(null);
        view2131298025 = null;
        view2131298024.setOnClickListener(null);
        view2131298024 = null;
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131297617.setOnClickListener(null);
        view2131297617 = null;
        view2131300428.setOnClickListener(null);
        view2131300428 = null;
    }
}
