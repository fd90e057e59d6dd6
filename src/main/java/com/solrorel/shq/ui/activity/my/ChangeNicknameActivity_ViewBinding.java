/*
 * Binds ChangeNicknameActivity's back button, title, the tv_preserve text view and the name input,
 * and sends taps on both clickable views to one onViewClicked(View) handler. The clicked view is
 * passed through, so the activity tells the two apart from that argument. Both clickable views are
 * kept in fields so unbind can strip their listeners after clearing the activity's references.
 */
package com.solrorel.shq.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ChangeNicknameActivity_ViewBinding implements Unbinder {
  private ChangeNicknameActivity target;

  private View ivBackView;

  /**
   * Second clickable view, paired with ivBackView in unbind.
   */
  private View tvPreserveView;

  public ChangeNicknameActivity_ViewBinding(ChangeNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNicknameActivity_ViewBinding(final ChangeNicknameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Receives the view that was tapped, which is how one handler covers both back and
        // tv_preserve.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preserve, "field 'tvPreserve' and method 'onViewClicked'");
    target.tvPreserve = Utils.castView(view, R.id.tv_preserve, "field 'tvPreserve'", TextView.class);
    tvPreserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPreserve = null;
    target.etName = null;

    // Listeners are removed after the activity's fields are nulled; the order is harmless because
    // the views are also held here in their own fields.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPreserveView.setOnClickListener(null);
    tvPreserveView = null;
  }
}
