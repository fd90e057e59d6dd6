/*
 * Binds views from the window into a FreightMyRates instance and routes their clicks to it. The
 * constructor finds each required view by ID and casts it into a target field. Three of these
 * views get a debouncing listener that forwards to target.onViewClicked, and they are kept in
 * fields so unbind can detach it. unbind works once and then clears the target's bound fields.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.fastShopping.MyListView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class FreightMyRates_ViewBinding implements Unbinder {
  private FreightMyRates target;

  private View returnView;

  private View titleView;

  private View imageCityView;

  public FreightMyRates_ViewBinding(FreightMyRates target) {
    // Uses the window's decor view as the root, so each ID is looked up anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public FreightMyRates_ViewBinding(final FreightMyRates target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and this description string is used in that
    // error.
    view = Utils.findRequiredView(source, R.id.per_top_layout_return, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.per_top_layout_return, "field 'ivBack'", ImageView.class);
    returnView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_top_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.per_top_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.freightratesimage_city, "field 'FreightRatesImageCity' and method 'onViewClicked'");
    target.FreightRatesImageCity = Utils.castView(view, R.id.freightratesimage_city, "field 'FreightRatesImageCity'", ImageView.class);
    imageCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views get no click listener, so unbind only clears their fields.
    target.Rffos = Utils.findRequiredViewAsType(source, R.id.rrv_fragment_freight_order_status, "field 'Rffos'", RecyclerRefreshLayout.class);
    target.ListviewFindByCode = Utils.findRequiredViewAsType(source, R.id.listview_findByCode, "field 'ListviewFindByCode'", MyListView.class);
  }

  @Override
  public void unbind() {
    FreightMyRates target = this.target;
    // A second unbind call fails here because the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.FreightRatesImageCity = null;
    target.Rffos = null;
    target.ListviewFindByCode = null;

    // Removing the listeners drops their references to the target, so the views no longer keep it
    // reachable.
    returnView.setOnClickListener(null);
    returnView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    imageCityView.setOnClickListener(null);
    imageCityView = null;
  }
}
