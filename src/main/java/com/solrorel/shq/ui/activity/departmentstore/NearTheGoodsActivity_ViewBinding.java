/*
 * Connects NearTheGoodsActivity's layout to its view fields and click handler. The two clickable
 * views are found, cast, stored in this object and given debounced listeners that both call
 * onViewClicked. The other three views are only assigned to fields. unbind() runs once, nulls the
 * activity's fields and removes the two listeners.
 */
package com.solrorel.shq.ui.activity.departmentstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class NearTheGoodsActivity_ViewBinding implements Unbinder {
  private NearTheGoodsActivity target;

  /**
   * Kept apart from the activity's fields, because unbind() nulls those fields before it removes
   * the listeners.
   */
  private View ivCurrencyTitleBackView;

  private View llKuaiGouSearchBoxView;

  @UiThread
  public NearTheGoodsActivity_ViewBinding(NearTheGoodsActivity target) {
    // The decor view is the window root, so every content-view ID can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearTheGoodsActivity_ViewBinding(final NearTheGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are separate steps because the uncast view is also needed to attach the
    // listener; the description string covers both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_currency_title_back, "field 'ivCurrencyTitleBack' and method 'onViewClicked'");
    target.ivCurrencyTitleBack = Utils.castView(view, R.id.iv_currency_title_back, "field 'ivCurrencyTitleBack'", ImageButton.class);
    ivCurrencyTitleBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so a double tap on back or
    // search triggers a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_KuaiGou_searchBox, "field 'llKuaiGouSearchBox' and method 'onViewClicked'");
    target.llKuaiGouSearchBox = Utils.castView(view, R.id.ll_KuaiGou_searchBox, "field 'llKuaiGouSearchBox'", LinearLayout.class);
    llKuaiGouSearchBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handlers, so they are bound with a single typed lookup.
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'recyclerrefreshlayout'", RecyclerRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearTheGoodsActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCurrencyTitleBack = null;
    target.llKuaiGouSearchBox = null;
    target.errorloadingview = null;
    target.recyclerview = null;
    target.recyclerrefreshlayout = null;

    // The stored view fields are used here because the activity's fields are already null at this
    // point; removing the listeners stops taps after unbind from reaching the activity.
    ivCurrencyTitleBackView.setOnClickListener(null);
    ivCurrencyTitleBackView = null;
    llKuaiGouSearchBoxView.setOnClickListener(null);
    llKuaiGouSearchBoxView = null;
  }
}
