/*
 * Binds the consumption details screen's views to the activity's fields. The back row and the
 * confirm text get a debouncing click listener that calls onViewClicked, and seven display fields
 * are plain lookups. Each lookup throws with the quoted field description when the view is missing
 * or of the wrong type. unbind, allowed once, clears every field and removes both listeners.
 */
package com.solrorel.shq.baiye.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solrorel.shq.R;

public class ConsumptiondetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private ConsumptiondetailsActivity target;

  private View rlReturnBackView;

  private View tvConfirmView;

  @UiThread
  public ConsumptiondetailsActivity_ViewBinding(ConsumptiondetailsActivity target) {
    // Searches the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptiondetailsActivity_ViewBinding(final ConsumptiondetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    rlReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back row and confirm share onViewClicked, which must tell them apart by the view
        // passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields: found and cast in one step, with no listener to undo later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    target.tv_crate_time = Utils.findRequiredViewAsType(source, R.id.tv_crate_time, "field 'tv_crate_time'", TextView.class);
    target.tv_liushuihao = Utils.findRequiredViewAsType(source, R.id.tv_liushuihao, "field 'tv_liushuihao'", TextView.class);
    target.tv_payChannel = Utils.findRequiredViewAsType(source, R.id.tv_payChannel, "field 'tv_payChannel'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsumptiondetailsActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_return_back = null;
    target.tv_title = null;
    target.tv_amount = null;
    target.tv_user_name = null;
    target.tv_card_number = null;
    target.tv_crate_time = null;
    target.tv_liushuihao = null;
    target.tv_payChannel = null;
    target.tv_confirm = null;

    // Only the two clickable views hold listeners; removing them drops their reference to the
    // activity.
    rlReturnBackView.setOnClickListener(null);
    rlReturnBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
