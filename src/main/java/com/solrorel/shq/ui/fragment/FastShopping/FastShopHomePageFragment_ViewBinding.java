/*
 * Connects five view fields of FastShopHomePageFragment to views in an inflated layout and later
 * clears them. The constructor looks up each view id under source and casts it to the field's
 * type: a recycler view, a refresh layout, a relative layout, a linear layout and a floating
 * action button. unbind nulls the same fields, and once it has run, a second call throws.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class FastShopHomePageFragment_ViewBinding implements Unbinder {
  private FastShopHomePageFragment target;

  @UiThread
  public FastShopHomePageFragment_ViewBinding(FastShopHomePageFragment target, View source) {
    this.target = target;

    // The field name differs from the view id, so this lookup uses R.id.recyclerview; renaming
    // either side means changing this line.
    target.fast_shop_home_page_vecycler_view = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'fast_shop_home_page_vecycler_view'", RecyclerView.class);
    target.rrl_refresh_fast_shop_home = Utils.findRequiredViewAsType(source, R.id.rrl_refresh_fast_shop_home, "field 'rrl_refresh_fast_shop_home'", RecyclerRefreshLayout.class);
    target.rl_search_home_page = Utils.findRequiredViewAsType(source, R.id.rl_search_home_page, "field 'rl_search_home_page'", RelativeLayout.class);
    target.ll_fast_shop_search = Utils.findRequiredViewAsType(source, R.id.ll_fast_shop_search, "field 'll_fast_shop_search'", LinearLayout.class);
    // Binds the floating action button to btn_top; it must exist in the layout or construction
    // throws.
    target.btn_top = Utils.findRequiredViewAsType(source, R.id.btn_top, "field 'btn_top'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastShopHomePageFragment target = this.target;
    // Clearing target first is what makes a repeated unbind fail instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fast_shop_home_page_vecycler_view = null;
    target.rrl_refresh_fast_shop_home = null;
    target.rl_search_home_page = null;
    target.ll_fast_shop_search = null;
    target.btn_top = null;
  }
}
