/*
 * Binds an address-management screen's title, list and refresh container into the activity, and
 * routes taps on the back image to onViewClicked(View). Only that view gets a listener, so it is
 * the only one kept outside the target. unbind() nulls the three fields, detaches the listener,
 * and fails if it is called twice.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class REAdministerAddressActivity_ViewBinding implements Unbinder {
  private REAdministerAddressActivity target;

  /**
   * The back image is not a target field, so this is the only reference unbind() has to it.
   */
  private View ivBackView;

  public REAdministerAddressActivity_ViewBinding(REAdministerAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public REAdministerAddressActivity_ViewBinding(final REAdministerAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_refresh_layout, "field 'mRecyclerRefreshLayout'", RecyclerRefreshLayout.class);
    // A missing iv_back makes construction throw, with the message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on, even though it is the only source here, to match the method's
        // signature.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    REAdministerAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mRecyclerRefreshLayout = null;

    // Detached after the target is cleared; the captured final target would otherwise stay
    // reachable from the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
