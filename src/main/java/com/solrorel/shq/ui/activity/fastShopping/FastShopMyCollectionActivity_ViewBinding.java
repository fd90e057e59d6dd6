/*
 * Connects FastShopMyCollectionActivity's title, list, refresh and empty-text fields to views
 * found by id under a root view, and nulls them again on unbind. The one-argument constructor uses
 * the window's decor view as that root. findRequiredViewAsType fails with the quoted field name
 * when an id is absent or has the wrong type. unbind works once; a second call throws because
 * target is already null.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class FastShopMyCollectionActivity_ViewBinding implements Unbinder {
  private FastShopMyCollectionActivity target;

  public FastShopMyCollectionActivity_ViewBinding(FastShopMyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastShopMyCollectionActivity_ViewBinding(FastShopMyCollectionActivity target, View source) {
    this.target = target;

    target.tvCurrencyTitle = Utils.findRequiredViewAsType(source, R.id.tv_currency_title, "field 'tvCurrencyTitle'", TextView.class);
    target.exExpListView = Utils.findRequiredViewAsType(source, R.id.ex_expListView, "field 'exExpListView'", ExpandableListView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", RecyclerRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FastShopMyCollectionActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrencyTitle = null;
    target.exExpListView = null;
    target.srRefresh = null;
    target.tvNoData = null;
  }
}
