package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class REInitiateAgreementActivity_ViewBinding implements Unbinder {
  private REInitiateAgreementActivity target;

  private View ivBackView;

  public REInitiateAgreementActivity_ViewBinding(REInitiateAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public REInitiateAgreementActivity_ViewBinding(final REInitiateAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    REInitiateAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAgreement = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
