/*
 * Stores CreateCodeActivity's title, back area, pay-channel text and amount field in the
 * activity's fields, and also binds a create-code view. Clicks on the back area, the pay-channel
 * text and the create-code view all call the one onViewClicked(View) method, which has to tell
 * them apart by the view passed in. The three clickable views are kept here so unbind() can remove
 * their listeners.
 */
package com.solrorel.shq.baiye.view.activity.card;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CreateCodeActivity_ViewBinding implements Unbinder {
  private CreateCodeActivity target;

  private View view2131298751;

  /**
   * The pay-channel text, held for listener removal. view2131299385 does the same for the
   * create-code view, and view2131298751 for the back area.
   */
  private View view2131299997;

  private View view2131299385;

  public CreateCodeActivity_ViewBinding(CreateCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws with the quoted name if the id is missing from source or the view has the
   * wrong class.
   */
  public CreateCodeActivity_ViewBinding(final CreateCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    view2131298751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payChannel, "field 'tv_payChannel' and method 'onViewClicked'");
    target.tv_payChannel = Utils.castView(view, R.id.tv_payChannel, "field 'tv_payChannel'", TextView.class);
    view2131299997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ed_amount is bound as a TextView. Through this field the activity sees only TextView methods
    // unless it casts.
    target.ed_amount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'ed_amount'", TextView.class);
    // The create-code view has no activity field, so the description names only the method, and
    // this binding class holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_create_code, "method 'onViewClicked'");
    view2131299385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws because target is already null. Only four activity fields are nulled,
   * since the create-code view has none. All three listeners are then detached.
   */
  @Override
  public void unbind() {
    CreateCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_return_back = null;
    target.tv_payChannel = null;
    target.ed_amount = null;

    view2131298751.setOnClickListener(null);
    view2131298751 = null;
    view2131299997.setOnClickListener(null);
    view2131299997 = null;
    view2131299385.setOnClickListener(null);
    view2131299385 = null;
  }
}
