/*
 * Binds AuditoriumListActivity's list, refresh layout, error/loading view, back icon and title to
 * views in its layout, and forwards back-icon clicks to onViewClicked, which takes no view
 * argument. unbind nulls the five fields and detaches the listener; a second call throws.
 */
package com.solrorel.shq.ui.activity.auditorium;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class AuditoriumListActivity_ViewBinding implements Unbinder {
  private AuditoriumListActivity target;

  private View ivBackView;

  public AuditoriumListActivity_ViewBinding(AuditoriumListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditoriumListActivity_ViewBinding(final AuditoriumListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.right, "field 'recyclerview'", RecyclerView.class);
    target.recyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'recyclerrefreshlayout'", RecyclerRefreshLayout.class);
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
    // The back icon is both stored on the activity and given the listener, so a single lookup
    // feeds castView and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditoriumListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.recyclerrefreshlayout = null;
    target.errorloadingview = null;
    target.ivBack = null;
    target.tvTitle = null;

    // The listener holds the activity through its captured target; clearing it lets the activity
    // be collected even if the view outlives it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
