/*
 * Wires an errand-type choice screen: two text fields are bound into the activity, and four views,
 * one of them a bound field, send their clicks to the activity's onClick(View). The four
 * listener-carrying views are kept in private fields so unbind() can detach them after it clears
 * the target. Construction must happen on the UI thread once the layout exists.
 */
package com.solrorel.shq.ui.activity.runningerrands;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * Binds the views and clicks of the screen (ButterKnife generated form); a required lookup throws if its id is missing from the layout.
 */
public class REQFristSelectActivity_ViewBinding implements Unbinder {
  private REQFristSelectActivity target;

  /**
   * This field and the three after it each hold one clickable view: iv_back, ll_re_initiateorder,
   * ijij and tv_re_graftingorder, in that order. They exist only so unbind() can remove the
   * listeners.
   */
  private View view7ff07ea5;

  private View view7fa0543a;

  private View view7f7271cb;

  private View view7f052b67;

  @UiThread
  public REQFristSelectActivity_ViewBinding(REQFristSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public REQFristSelectActivity_ViewBinding(final REQFristSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_re_graftingorder is bound here as a field and looked up again further down to receive a
    // click listener. Both lookups return the same view.
    target.tv_re_graftingorder = Utils.findRequiredViewAsType(source, R.id.tv_re_graftingorder, "field 'tv_re_graftingorder'", TextView.class);
    // Click-only views are not stored on the target, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7ff07ea5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_re_initiateorder, "method 'onClick'");
    view7fa0543a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ijij is a layout id used as it stands, and its view reports taps like the others.
    view = Utils.findRequiredView(source, R.id.ijij, "method 'onClick'");
    view7f7271cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_graftingorder, "method 'onClick'");
    view7f052b67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    REQFristSelectActivity target = this.target;
    // Reaching here a second time means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_re_graftingorder = null;

    view7ff07ea5.setOnClickListener(null);
    view7ff07ea5 = null;
    view7fa0543a.setOnClickListener(null);
    view7fa0543a = null;
    view7f7271cb.setOnClickListener(null);
    view7f7271cb = null;
    view7f052b67.setOnClickListener(null);
    view7f052b67 = null;
  }
}
