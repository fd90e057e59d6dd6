/*
 * Binds CateOrderDetailsActivity's title and recycler view to its layout and sends back-icon
 * clicks, with the clicked view, to onClickView. unbind nulls both fields and removes the
 * listener, and throws if called again.
 */
package com.solrorel.shq.ui.activity.cate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CateOrderDetailsActivity_ViewBinding implements Unbinder {
  private CateOrderDetailsActivity target;

  private View ivBackView;

  public CateOrderDetailsActivity_ViewBinding(CateOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CateOrderDetailsActivity_ViewBinding(final CateOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The description string names the handler in the exception that findRequiredView throws if
    // iv_back is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CateOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerview = null;

    // The listener captures target, so removing it stops the back view from keeping the activity
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
