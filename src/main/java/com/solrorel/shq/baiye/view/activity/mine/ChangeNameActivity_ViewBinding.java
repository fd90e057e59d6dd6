/*
 * Binds the nickname-change screen: it finds the back row, title, change button and nickname
 * EditText under a root view and stores them in ChangeNameActivity's fields. Clicks on the back
 * row and tv_change are sent to onViewClicked. unbind reverses this once, clearing the fields and
 * detaching both listeners.
 */
package com.solrorel.shq.baiye.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  private View rlReturnBackView;

  private View tvChangeView;

  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    // The decor view is a valid root only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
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
    // tv_change and rl_return_back reach the same onViewClicked, so the handler tells them apart
    // by the passed view's id.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onViewClicked'");
    target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ed_nick_name gets no listener; the activity reads or writes it only through the field.
    target.ed_nick_name = Utils.findRequiredViewAsType(source, R.id.ed_nick_name, "field 'ed_nick_name'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeNameActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_return_back = null;
    target.tv_title = null;
    target.tv_change = null;
    target.ed_nick_name = null;

    rlReturnBackView.setOnClickListener(null);
    rlReturnBackView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
