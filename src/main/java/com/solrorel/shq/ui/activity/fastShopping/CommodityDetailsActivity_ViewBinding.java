package com.solrorel.shq.ui.activity.fastShopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * Assigns sixteen views of CommodityDetailsActivity to its fields by view id, and sets the same
 * fields to null again on unbind. Each lookup is required and cast to the field's declared type,
 * so the layout has to contain every one of these ids with a matching widget class, or binding
 * fails while the constructor runs. The one-argument constructor searches the whole window decor
 * view; the two-argument form lets a caller pass another root view. After unbind, target is null
 * and a second unbind throws, so each binding instance releases its activity exactly once.
 */
public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  private CommodityDetailsActivity target;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another class stops binding at this point.
    target.ivKGShopPicture = Utils.findRequiredViewAsType(source, R.id.iv_KG_shopPicture, "field 'ivKGShopPicture'", ImageView.class);
    target.tvParticulars = Utils.findRequiredViewAsType(source, R.id.tv_particulars, "field 'tvParticulars'", TextView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.llParticulars = Utils.findRequiredViewAsType(source, R.id.ll_particulars, "field 'llParticulars'", LinearLayout.class);
    target.ivFastShopSearchreturn = Utils.findRequiredViewAsType(source, R.id.iv_fast_shop_searchreturn, "field 'ivFastShopSearchreturn'", ImageView.class);
    target.fastShopToolbar = Utils.findRequiredViewAsType(source, R.id.fast_shop_toolbar, "field 'fastShopToolbar'", Toolbar.class);
    target.fastShopCollapsing = Utils.findRequiredViewAsType(source, R.id.fast_shop_collapsing, "field 'fastShopCollapsing'", CollapsingToolbarLayout.class);
    // The slidinglayout id is expected to be a TabLayout.
    target.slidinglayout = Utils.findRequiredViewAsType(source, R.id.slidinglayout, "field 'slidinglayout'", TabLayout.class);
    target.fastShoPappbar = Utils.findRequiredViewAsType(source, R.id.fast_sho_pappbar, "field 'fastShoPappbar'", AppBarLayout.class);
    // The pager id is expected to be a ViewPager inside the coordinator layout bound below.
    target.fastShopViewpager = Utils.findRequiredViewAsType(source, R.id.fast_shop_viewpager, "field 'fastShopViewpager'", ViewPager.class);
    target.tvShopDetailsShoppingCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_shopping_cart_number, "field 'tvShopDetailsShoppingCartNumber'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivShoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
    target.tvShoppingCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_number, "field 'tvShoppingCartNumber'", TextView.class);
    target.shopCartMain = Utils.findRequiredViewAsType(source, R.id.shopCartMain, "field 'shopCartMain'", RelativeLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    // A binding that was already cleared refuses to run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the activity is no longer referenced from here.
    this.target = null;

    // Every bound field is set back to null, so the views are no longer held through these fields.
    target.ivKGShopPicture = null;
    target.tvParticulars = null;
    target.ivReturn = null;
    target.llParticulars = null;
    target.ivFastShopSearchreturn = null;
    target.fastShopToolbar = null;
    target.fastShopCollapsing = null;
    target.slidinglayout = null;
    target.fastShoPappbar = null;
    target.fastShopViewpager = null;
    target.tvShopDetailsShoppingCartNumber = null;
    target.rl = null;
    target.ivShoppingCart = null;
    target.tvShoppingCartNumber = null;
    target.shopCartMain = null;
    target.activityMain = null;
  }
}
