/*
 * Finds the page's title bar views, the error-loading view and the list by id, and stores them in
 * the activity's fields. Clicks on the back icon are sent to onViewClicked. unbind must follow a
 * bind and runs only once: it nulls the fields and takes the click listener off the back view.
 */
package com.solrorel.shq.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class FreightRates_ViewBinding implements Unbinder {
  private FreightRates target;

  private View ivBackView;

  public FreightRates_ViewBinding(FreightRates target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightRates_ViewBinding(final FreightRates target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept here so unbind can remove its listener after the activity's field has
    // been set to null.
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.errorLoadingView, "field 'mErrorLoadingView'", ErrorLoadingView.class);
    target.FreightratesListview = Utils.findRequiredViewAsType(source, R.id.freight_ratesListview, "field 'FreightratesListview'", ListView.class);
  }

  @Override
  public void unbind() {
    FreightRates target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.mErrorLoadingView = null;
    target.FreightratesListview = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds on to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
