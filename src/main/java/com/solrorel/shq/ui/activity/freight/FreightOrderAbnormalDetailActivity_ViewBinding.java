/*
 * Binds FreightOrderAbnormalDetailActivity's title and abnormal-detail views to fields. It wires
 * the back arrow to the activity's onClick(View) without storing it in a field. unbind clears the
 * four fields and that listener.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightOrderAbnormalDetailActivity_ViewBinding implements Unbinder {
  private FreightOrderAbnormalDetailActivity target;

  /**
   * Holds the back arrow only so unbind can detach its listener; the activity has no field for
   * this view.
   */
  private View ivBackView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public FreightOrderAbnormalDetailActivity_ViewBinding(FreightOrderAbnormalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightOrderAbnormalDetailActivity_ViewBinding(
      final FreightOrderAbnormalDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_abnormaled = Utils.findRequiredViewAsType(source, R.id.ll_abnormaled, "field 'll_abnormaled'", LinearLayout.class);
    target.tv_abnormal_class = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_class, "field 'tv_abnormal_class'", TextView.class);
    target.tv_abnormal_handleResult = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_handleResult, "field 'tv_abnormal_handleResult'", TextView.class);
    // The description names only the method, because iv_back is looked up without being cast into
    // a field. A missing id still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FreightOrderAbnormalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind fails at the check.
    this.target = null;

    target.tv_title = null;
    target.ll_abnormaled = null;
    target.tv_abnormal_class = null;
    target.tv_abnormal_handleResult = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
