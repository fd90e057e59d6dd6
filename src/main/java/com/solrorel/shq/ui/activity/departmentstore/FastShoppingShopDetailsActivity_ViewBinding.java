/*
 * Connects the shop-details activity's layout to its view fields, in the Butter Knife style. The
 * two-argument constructor looks up each view by resource ID under a source view, checks its type,
 * and assigns it to a package-visible field of the activity. The one-argument constructor uses the
 * activity's window decor view as that source. unbind() later clears every one of those fields,
 * and it may run only once per binding object.
 */
package com.solrorel.shq.ui.activity.departmentstore;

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

public class FastShoppingShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; unbind() sets it to null, and that null is how
   * a second call is detected.
   */
  private FastShoppingShopDetailsActivity target;

  @UiThread
  public FastShoppingShopDetailsActivity_ViewBinding(FastShoppingShopDetailsActivity target) {
    // The decor view is the root of the whole window, so every ID looked up in the activity's
    // content view can be found from here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastShoppingShopDetailsActivity_ViewBinding(FastShoppingShopDetailsActivity target,
      View source) {
    // The target is stored before any lookups, so unbind() has an object to clear even if the
    // activity holds few bindings.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is missing from the source
    // or the view has a different class, and the quoted string names the field in that message; a
    // layout change that drops or retypes any of these IDs fails here, at bind time.
    target.ivKGShopPicture = Utils.findRequiredViewAsType(source, R.id.iv_KG_shopPicture, "field 'ivKGShopPicture'", ImageView.class);
    target.tvParticulars = Utils.findRequiredViewAsType(source, R.id.tv_particulars, "field 'tvParticulars'", TextView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.llParticulars = Utils.findRequiredViewAsType(source, R.id.ll_particulars, "field 'llParticulars'", LinearLayout.class);
    target.ivFastShopSearchreturn = Utils.findRequiredViewAsType(source, R.id.iv_fast_shop_searchreturn, "field 'ivFastShopSearchreturn'", ImageView.class);
    target.fastShopToolbar = Utils.findRequiredViewAsType(source, R.id.fast_shop_toolbar, "field 'fastShopToolbar'", Toolbar.class);
    target.fastShopCollapsing = Utils.findRequiredViewAsType(source, R.id.fast_shop_collapsing, "field 'fastShopCollapsing'", CollapsingToolbarLayout.class);
    // Despite the field name, this ID must resolve to a TabLayout; any other widget type makes the
    // cast check throw.
    target.slidinglayout = Utils.findRequiredViewAsType(source, R.id.slidinglayout, "field 'slidinglayout'", TabLayout.class);
    target.fastShoPappbar = Utils.findRequiredViewAsType(source, R.id.fast_sho_pappbar, "field 'fastShoPappbar'", AppBarLayout.class);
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
    FastShoppingShopDetailsActivity target = this.target;
    // A second call throws instead of doing nothing, so the owner must call unbind() once only,
    // typically when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the state already counts as unbound while the
    // fields are being nulled.
    this.target = null;

    // Nulling each view field lets the activity drop its view references; code that reads these
    // fields after unbind() will see null.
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
