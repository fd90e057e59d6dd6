/*
 * Binds FreightMyMessageCentre's title bar, the RecyclerRefreshLayout Rffos, the RecyclerView and
 * the ErrorLoadingView to fields on the activity. Only the back arrow is wired, through a
 * debouncing listener, to onViewClicked(View). unbind nulls all six fields and removes that
 * listener.
 */
package com.solrorel.shq.ui.activity.freight;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class FreightMyMessageCentre_ViewBinding implements Unbinder {
  private FreightMyMessageCentre target;

  /**
   * Holds the back arrow only so unbind can remove its listener.
   */
  private View ivBackView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public FreightMyMessageCentre_ViewBinding(FreightMyMessageCentre target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightMyMessageCentre_ViewBinding(final FreightMyMessageCentre target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Rffos, recyclerView and errorLoadingView are all required. A missing id, or a view of
    // another type, throws IllegalStateException naming the field.
    target.Rffos = Utils.findRequiredViewAsType(source, R.id.rrv_fragment_freight_order_status, "field 'Rffos'", RecyclerRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorLoadingView = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'errorLoadingView'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    FreightMyMessageCentre target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind fails at the check.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.Rffos = null;
    target.recyclerView = null;
    target.errorLoadingView = null;

    // The listener is detached before the reference is dropped, since the listener holds the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
