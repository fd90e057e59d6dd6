/*
 * Binds MessageNotificationCenterActivity's back icon, title, refresh layout, error/loading view
 * and recycler view to its layout, and sends back-icon clicks to onViewClicked. The back icon is
 * found once and used both as the ivBack field and as the click source. unbind clears all five
 * fields and the listener, and a second call throws IllegalStateException.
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

public class MessageNotificationCenterActivity_ViewBinding implements Unbinder {
  private MessageNotificationCenterActivity target;

  private View ivBackView;

  public MessageNotificationCenterActivity_ViewBinding(MessageNotificationCenterActivity target) {
    // Using the decor view means the content view must be set first; otherwise the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNotificationCenterActivity_ViewBinding(
      final MessageNotificationCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener drops a tap arriving before its posted re-enable runs, so repeated
    // fast taps on back call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.recyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'recyclerrefreshlayout'", RecyclerRefreshLayout.class);
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageNotificationCenterActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind fail here
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerrefreshlayout = null;
    target.errorloadingview = null;
    target.recyclerview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
