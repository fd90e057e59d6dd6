/*
 * Binds ConsumptionSuccessActivity's back icon and two verification-code views, and makes a
 * debounced click on the back icon call the activity's no-argument onViewClicked. unbind may run
 * once: it clears the three fields and removes the one listener kept in view2131297589.
 */
package com.solrorel.shq.oto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ConsumptionSuccessActivity_ViewBinding implements Unbinder {
  private ConsumptionSuccessActivity target;

  private View view2131297589;

  public ConsumptionSuccessActivity_ViewBinding(ConsumptionSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumptionSuccessActivity_ViewBinding(final ConsumptionSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // If iv_return is missing, lookup fails here, and the description names both the field and the
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_VerificationCode, "field 'tvVerificationCode'", TextView.class);
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_VerificationCode, "field 'ivVerificationCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConsumptionSuccessActivity target = this.target;
    // A repeated unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvVerificationCode = null;
    target.ivVerificationCode = null;

    view2131297589.setOnClickListener(null);
    view2131297589 = null;
  }
}
