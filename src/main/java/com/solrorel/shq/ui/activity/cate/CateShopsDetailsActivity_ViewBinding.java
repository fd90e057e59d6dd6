/*
 * Finds the views of a shop-details screen inside a given root view, stores each one in a field of
 * the target activity, and sends clicks on six of them to the activity's single onViewClicked
 * handler. The constructor must run after the activity's layout is in place, because every lookup
 * is required and throws on a missing id or a wrong view type. unbind() undoes the work: it clears
 * the target's view fields, detaches the six click listeners and drops its own references.
 * unbind() can succeed only once per instance.
 */
package com.solrorel.shq.ui.activity.cate;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.NoScrollViewPager;

public class CateShopsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It becomes null after unbind, and that null is how a
     * second unbind call is detected.
     */
    private CateShopsDetailsActivity target;
    /**
     * These are the six views that got click listeners. They are kept so unbind can detach those
     * listeners, and the constructor assigns all six before it returns normally.
     */
    private View boundSearchReturnView;    private View boundCollectView;    private View boundNavigationView;    private View boundGoPayView;    private View boundShoppingCartView;    private View boundShoppingCartNumberView;

    /**
     * Binds against the activity's window decor view, so ids are searched across the whole window
     * hierarchy. The content layout must already be set on the window, or the first required
     * lookup throws.
     */
    public CateShopsDetailsActivity_ViewBinding(CateShopsDetailsActivity obj) {
        this(obj, obj.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if source has no view with that id or the view is not the stated
     * class, and the quoted string names the field in that error. If one lookup fails partway
     * through, fields assigned before it stay set and no later listener is attached.
     */
    public CateShopsDetailsActivity_ViewBinding(final CateShopsDetailsActivity target, View source) {
        this.target = target;

        target.ivKGShopPicture = Utils.findRequiredViewAsType(source, R.id.iv_KG_shopPicture, "field 'ivKGShopPicture'", ImageView.class);
        target.tvParticulars = Utils.findRequiredViewAsType(source, R.id.tv_particulars, "field 'tvParticulars'", TextView.class);
        target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        target.tvDeliverType = Utils.findRequiredViewAsType(source, R.id.tv_DeliverType, "field 'tvDeliverType'", TextView.class);
        target.llKuaidi = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi, "field 'llKuaidi'", LinearLayout.class);
        target.llCateShopDateils = Utils.findRequiredViewAsType(source, R.id.ll_cate_shop_dateils, "field 'llCateShopDateils'", LinearLayout.class);
        target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
        target.llParticulars = Utils.findRequiredViewAsType(source, R.id.ll_particulars, "field 'llParticulars'", LinearLayout.class);
        // For a clickable view, the view is first found as a plain View and then cast. This lets
        // the same object be stored on the target and also kept locally, so its listener can be
        // removed later.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_fast_shop_searchreturn, "field 'ivFastShopSearchreturn' and method 'onViewClicked'");
        target.ivFastShopSearchreturn = Utils.castView(view, R.id.iv_fast_shop_searchreturn, "field 'ivFastShopSearchreturn'", ImageView.class);
        boundSearchReturnView = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has been reset, so a quick double tap reaches onViewClicked only once. onViewClicked is
        // given the tapped view, so one handler serves all six views and must tell them apart
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvFastShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_fast_shop_title, "field 'tvFastShopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_fast_shop_collect, "field 'ivFastShopCollect' and method 'onViewClicked'");
        target.ivFastShopCollect = Utils.castView(view, R.id.iv_fast_shop_collect, "field 'ivFastShopCollect'", ImageView.class);
        boundCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fast_shop_navigation, "field 'tvFastShopNavigation' and method 'onViewClicked'");
        target.tvFastShopNavigation = Utils.castView(view, R.id.tv_fast_shop_navigation, "field 'tvFastShopNavigation'", TextView.class);
        boundNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The following lookups up to the go-pay button attach no listener, so clicks on these
        // views, the share icon included, are not routed through this binding.
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.fastShopToolbar = Utils.findRequiredViewAsType(source, R.id.fast_shop_toolbar, "field 'fastShopToolbar'", Toolbar.class);
        target.fastShopCollapsing = Utils.findRequiredViewAsType(source, R.id.fast_shop_collapsing, "field 'fastShopCollapsing'", CollapsingToolbarLayout.class);
        target.slidinglayout = Utils.findRequiredViewAsType(source, R.id.slidinglayout, "field 'slidinglayout'", TabLayout.class);
        target.fastShoPappbar = Utils.findRequiredViewAsType(source, R.id.fast_sho_pappbar, "field 'fastShoPappbar'", AppBarLayout.class);
        target.fastShopViewpager = Utils.findRequiredViewAsType(source, R.id.fast_shop_viewpager, "field 'fastShopViewpager'", NoScrollViewPager.class);
        // tvAllPtice is bound to tv_shop_details_shopping_cart_number. That id differs from
        // tv_shopping_cart_number, which tvShoppingCartNumber uses below, so the two fields hold
        // distinct views.
        target.tvAllPtice = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_shopping_cart_number, "field 'tvAllPtice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_details_go_pay, "field 'tvShopDetailsGoPay' and method 'onViewClicked'");
        target.tvShopDetailsGoPay = Utils.castView(view, R.id.tv_shop_details_go_pay, "field 'tvShopDetailsGoPay'", TextView.class);
        boundGoPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart' and method 'onViewClicked'");
        target.ivShoppingCart = Utils.castView(view, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
        boundShoppingCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The cart-count text gets the same handler as the cart icon, so a tap on either view
        // reaches onViewClicked, each with its own view as the argument.
        view = Utils.findRequiredView(source, R.id.tv_shopping_cart_number, "field 'tvShoppingCartNumber' and method 'onViewClicked'");
        target.tvShoppingCartNumber = Utils.castView(view, R.id.tv_shopping_cart_number, "field 'tvShoppingCartNumber'", TextView.class);
        boundShoppingCartNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining fields are plain typed lookups with no listener. They finish the set that
        // unbind clears.
        target.shopCartMain = Utils.findRequiredViewAsType(source, R.id.shopCartMain, "field 'shopCartMain'", RelativeLayout.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
        target.in_shopdetails = Utils.findRequiredViewAsType(source, R.id.in_shopdetails, "field 'in_shopdetails'", LinearLayout.class);
        target.tvCateShopAddre = Utils.findRequiredViewAsType(source, R.id.tv_cate_shop_addre, "field 'tvCateShopAddre'", TextView.class);
        target.tvCateShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_cate_shop_phone, "field 'tvCateShopPhone'", TextView.class);
        target.tvCateShopServicetime = Utils.findRequiredViewAsType(source, R.id.tv_cate_shop_servicetime, "field 'tvCateShopServicetime'", TextView.class);
        target.tvCateShopSale = Utils.findRequiredViewAsType(source, R.id.tv_cate_shop_sale, "field 'tvCateShopSale'", TextView.class);
        target.tvCateShopActivity = Utils.findRequiredViewAsType(source, R.id.tv_cate_shop_activity, "field 'tvCateShopActivity'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local and nulls the field before any clearing. A repeated call then
        // hits the null check and throws IllegalStateException instead of clearing again.
        final CateShopsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field assigned in the constructor is reset here. After unbind, any activity
        // code that reads these fields sees null rather than a view from the old layout.
        target.ivKGShopPicture = null;
        target.tvParticulars = null;
        target.ivReturn = null;
        target.tvDeliverType = null;
        target.llKuaidi = null;
        target.llCateShopDateils = null;
        target.tvAnnouncement = null;
        target.llParticulars = null;
        target.ivFastShopSearchreturn = null;
        target.tvFastShopTitle = null;
        target.ivFastShopCollect = null;
        target.tvFastShopNavigation = null;
        target.ivShare = null;
        target.fastShopToolbar = null;
        target.fastShopCollapsing = null;
        target.slidinglayout = null;
        target.fastShoPappbar = null;
        target.fastShopViewpager = null;
        target.tvAllPtice = null;
        target.tvShopDetailsGoPay = null;
        target.rl = null;
        target.ivShoppingCart = null;
        target.tvShoppingCartNumber = null;
        target.shopCartMain = null;
        target.activityMain = null;
        target.in_shopdetails = null;
        target.tvCateShopAddre = null;
        target.tvCateShopPhone = null;
        target.tvCateShopServicetime = null;
        target.tvCateShopSale = null;
        target.tvCateShopActivity = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures target, so a listener left on a view would keep the activity reachable through
        // that view. These calls assume the constructor finished, since a partial bind leaves some
        // of these fields null.
        boundSearchReturnView.setOnClickListener(null);
        boundSearchReturnView = null;
        boundCollectView.setOnClickListener(null);
        boundCollectView = null;
        boundNavigationView.setOnClickListener(null);
        boundNavigationView = null;
        boundGoPayView.setOnClickListener(null);
        boundGoPayView = null;
        boundShoppingCartView.setOnClickListener(null);
        boundShoppingCartView = null;
        boundShoppingCartNumberView.setOnClickListener(null);
        boundShoppingCartNumberView = null;
    }
}
