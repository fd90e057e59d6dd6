/*
 * Stores CashierActivity's title, back area, confirm text and the order-number, amount and
 * card-type texts in the activity's fields. Only the back area and the confirm text get listeners,
 * and both call the one onViewClicked(View) method, which must branch on the view it receives.
 * Those two views are also kept here, so unbind() can detach their listeners after nulling the six
 * activity fields.
 */
package com.solrorel.shq.baiye.view.activity.card;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  /**
   * The back area, held so unbind() can remove its listener. view2131299360 does the same for
   * tv_confirm.
   */
  private View view2131298751;

  private View view2131299360;

  public CashierActivity_ViewBinding(CashierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required and throw with the quoted field name if the id is absent or the view
   * has another class, so the layout must contain every one of these ids.
   */
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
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
    // The confirm text uses the same debounced listener. A second tap that arrives before the
    // listener re-enables itself never reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131299360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three texts get no listener, so unbind() only nulls their fields.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
  }

  /**
   * Must run at most once: the second call sees target as null and throws. The activity's fields
   * are cleared before the listeners are removed.
   */
  @Override
  public void unbind() {
    CashierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_return_back = null;
    target.tv_confirm = null;
    target.tv_order_number = null;
    target.tv_amount = null;
    target.tv_card_type = null;

    view2131298751.setOnClickListener(null);
    view2131298751 = null;
    view2131299360.setOnClickListener(null);
    view2131299360 = null;
  }
}
