/*
 * Binds the title bar and the return row of a WxPayTextTipActivity, routing the row's clicks to
 * onViewClicked(View) and removing that listener again on unbind.
 */
package com.solrorel.shq.ui.activity.fastShopping.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class WxPayTextTipActivity_ViewBinding implements Unbinder {
  private WxPayTextTipActivity target;

  private View llReturnView;

  public WxPayTextTipActivity_ViewBinding(WxPayTextTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxPayTextTipActivity_ViewBinding(final WxPayTextTipActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // castView throws IllegalStateException if the view carrying ll_return is not a LinearLayout,
    // naming the field llReturn in its message.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WxPayTextTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A released binder has a null target, so a repeat call throws rather than touching a released
    // activity.
    this.target = null;

    target.rl_title = null;
    target.llReturn = null;

    // Detaching the listener breaks the link from the row view back to the activity that the
    // anonymous listener captured.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
  }
}
