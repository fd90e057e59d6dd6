/*
 * Binds FreightInvitationcodeActivity's title bar, code text and copy text to its fields. The back
 * arrow and copy_code also get debouncing listeners that call the activity's onViewClicked(View).
 * unbind clears the five fields and removes both listeners.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightInvitationcodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to refuse a second call.
   */
  private FreightInvitationcodeActivity target;

  /**
   * Kept only for the two views that receive a listener, so unbind can detach them.
   */
  private View ivBackView;
  private View copyCodeView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public FreightInvitationcodeActivity_ViewBinding(FreightInvitationcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightInvitationcodeActivity_ViewBinding(final FreightInvitationcodeActivity target,
      View source) {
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
    // copy_code is both a field and a click source. A missing id, or a view that is not a
    // TextView, throws IllegalStateException naming copy_code.
    view = Utils.findRequiredView(source, R.id.copy_code, "field 'copy_code' and method 'onViewClicked'");
    target.copy_code = Utils.castView(view, R.id.copy_code, "field 'copy_code'", TextView.class);
    copyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only, bound without a listener, so unbind only has to null the field.
    target.TextVerificationCode = Utils.findRequiredViewAsType(source, R.id.text_verification_code, "field 'TextVerificationCode'", TextView.class);
  }

  @Override
  public void unbind() {
    FreightInvitationcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second call fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.copy_code = null;
    target.TextVerificationCode = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;
  }
}
