/*
 * Connects FoodAndDrinkHomeFragment's annotated fields to views inside the given layout root and
 * sends clicks on the return, address and search views to its onViewClicked. The constructor finds
 * each view by id; it fails with the given description when a required view is missing or has the
 * wrong type. It also keeps the three clickable views so that unbind can detach their listeners.
 * unbind works once: it nulls the fragment's fields and those listeners, and a second call throws
 * IllegalStateException.
 */
package com.solrorel.shq.oto.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.stx.xhb.xbanner.XBanner;

public class FoodAndDrinkHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private FoodAndDrinkHomeFragment target;

  /**
   * This and the next two view fields are kept only so that unbind can clear their click
   * listeners.
   */
  private View view2131297589;

  private View view2131297781;

  private View view2131298753;

  @UiThread
  public FoodAndDrinkHomeFragment_ViewBinding(final FoodAndDrinkHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131297589 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131297781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131298753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layoutTab, "field 'layoutTab'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.cdlContainer = Utils.findRequiredViewAsType(source, R.id.cdlContainer, "field 'cdlContainer'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodAndDrinkHomeFragment target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.rlSearch = null;
    target.xBanner = null;
    target.layoutTab = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.cdlContainer = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131298753.setOnClickListener(null);
    view2131298753 = null;
  }
}
