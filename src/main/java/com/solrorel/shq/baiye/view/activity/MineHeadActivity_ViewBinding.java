/*
 * Binds the title bar of the head screen: the back row gets a debouncing click listener that calls
 * onViewClicked, and the title text is looked up. Either lookup throws when its view is missing or
 * of the wrong type. unbind, allowed once, clears both fields and the listener.
 */
package com.solrorel.shq.baiye.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class MineHeadActivity_ViewBinding implements Unbinder {
  private MineHeadActivity target;

  private View rlReturnBackView;

  public MineHeadActivity_ViewBinding(MineHeadActivity target) {
    // Uses the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public MineHeadActivity_ViewBinding(final MineHeadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    rlReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MineHeadActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_return_back = null;
    target.tv_title = null;

    // Removing the listener drops its reference to the activity.
    rlReturnBackView.setOnClickListener(null);
    rlReturnBackView = null;
  }
}
