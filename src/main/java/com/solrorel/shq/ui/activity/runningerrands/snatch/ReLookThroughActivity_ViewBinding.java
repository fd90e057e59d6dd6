/*
 * Wires ReLookThroughActivity's layout into its fields and routes both submit buttons' clicks to
 * onViewClicked. The constructor resolves each required view by id and keeps the two clicked views
 * in its own fields. unbind later uses those views to detach the listeners, and it nulls every
 * target field.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ReLookThroughActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind finds it null and
   * throws.
   */
  private ReLookThroughActivity target;

  /**
   * Kept only so unbind can remove the click listener from the btn_snacht_submit_ view.
   */
  private View btnSnachtSubmit_View;

  private View btnSnachtSubmitView;

  public ReLookThroughActivity_ViewBinding(ReLookThroughActivity target) {
    // Lookups start at the window's decor view, so the activity's content must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReLookThroughActivity_ViewBinding(final ReLookThroughActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSnachtState = Utils.findRequiredViewAsType(source, R.id.tv_snacht_state, "field 'tvSnachtState'", TextView.class);
    target.tvSnachtSubmit = Utils.findRequiredViewAsType(source, R.id.tv_snacht_submit, "field 'tvSnachtSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_snacht_submit_, "field 'btnSnachtSubmit_' and method 'onViewClicked'");
    target.btnSnachtSubmit_ = Utils.castView(view, R.id.btn_snacht_submit_, "field 'btnSnachtSubmit_'", Button.class);
    btnSnachtSubmit_View = view;
    // Both buttons share onViewClicked and pass the clicked view, so the activity tells them apart
    // by its id. The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_snacht_submit, "field 'btnSnachtSubmit' and method 'onViewClicked'");
    target.btnSnachtSubmit = Utils.castView(view, R.id.btn_snacht_submit, "field 'btnSnachtSubmit'", Button.class);
    btnSnachtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSnachtTs = Utils.findRequiredViewAsType(source, R.id.tv_snacht_ts, "field 'tvSnachtTs'", TextView.class);
  }

  @Override
  public void unbind() {
    ReLookThroughActivity target = this.target;
    // Clearing target before the fields makes unbind single use: a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSnachtState = null;
    target.tvSnachtSubmit = null;
    target.btnSnachtSubmit_ = null;
    target.btnSnachtSubmit = null;
    target.tvSnachtTs = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    btnSnachtSubmit_View.setOnClickListener(null);
    btnSnachtSubmit_View = null;
    btnSnachtSubmitView.setOnClickListener(null);
    btnSnachtSubmitView = null;
  }
}
