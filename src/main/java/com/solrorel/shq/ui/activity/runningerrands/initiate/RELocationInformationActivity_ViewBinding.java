package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class RELocationInformationActivity_ViewBinding implements Unbinder {
  private RELocationInformationActivity target;

  private View ivBackView;

  private View llReLocationinformationAddressView;

  private View tvReLocationinformationDetermineView;

  public RELocationInformationActivity_ViewBinding(RELocationInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RELocationInformationActivity_ViewBinding(final RELocationInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'etDetailsAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_re_locationinformation_address, "method 'onViewClicked'");
    llReLocationinformationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_locationinformation_determine, "method 'onViewClicked'");
    tvReLocationinformationDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RELocationInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddress = null;
    target.etDetailsAddress = null;
    target.etName = null;
    target.etMobile = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llReLocationinformationAddressView.setOnClickListener(null);
    llReLocationinformationAddressView = null;
    tvReLocationinformationDetermineView.setOnClickListener(null);
    tvReLocationinformationDetermineView = null;
  }
}
