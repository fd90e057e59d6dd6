/*
 * Wires a FreightMyFragment's views when constructed and releases them in unbind. The constructor
 * looks up seven clickable views by id and stores each in a field of the target. It also keeps its
 * own reference to each one and gives it a debouncing click listener that passes every click to
 * target.onViewClicked. Four more views are assigned to the target for display only, with no
 * listener. unbind may be called once; it nulls the target's view fields, then removes each
 * listener through the references kept here.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.CircleImageView;

public class FreightMyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind call is detected.
   */
  private FreightMyFragment target;

  /**
   * Kept apart from the target's field so unbind can still reach the view and remove its listener
   * after the target's fields are nulled.
   */
  private View rlMyUsualAddressView;
  private View rlMyBillView;
  private View rlMyRatesView;
  private View rlMyCallCenterView;
  private View rlHelpCenterView;
  private View rlMyRegisterNewDrivetView;
  private View freightMyMessageCentreImageView;

  /**
   * Every required lookup throws, naming the field in the message, if its id is absent from
   * source, so the layout must contain all eleven ids used here.
   */
  @UiThread
  public FreightMyFragment_ViewBinding(final FreightMyFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_myUsual_Address, "field 'rlMyUsualAddress' and method 'onViewClicked'");
    target.rlMyUsualAddress = Utils.castView(view, R.id.rl_myUsual_Address, "field 'rlMyUsualAddress'", RelativeLayout.class);
    rlMyUsualAddressView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this same method; the fragment tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_bill, "field 'rlMyBill' and method 'onViewClicked'");
    target.rlMyBill = Utils.castView(view, R.id.rl_my_bill, "field 'rlMyBill'", RelativeLayout.class);
    rlMyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myRates, "field 'rlMyRates' and method 'onViewClicked'");
    target.rlMyRates = Utils.castView(view, R.id.rl_myRates, "field 'rlMyRates'", RelativeLayout.class);
    rlMyRatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myCall_Center, "field 'rlMyCallCenter' and method 'onViewClicked'");
    target.rlMyCallCenter = Utils.castView(view, R.id.rl_myCall_Center, "field 'rlMyCallCenter'", RelativeLayout.class);
    rlMyCallCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_center, "field 'rlHelpCenter' and method 'onViewClicked'");
    target.rlHelpCenter = Utils.castView(view, R.id.rl_help_center, "field 'rlHelpCenter'", RelativeLayout.class);
    rlHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myRegister_New_Driver, "field 'rlMyRegisterNewDriver' and method 'onViewClicked'");
    target.rlMyRegisterNewDriver = Utils.castView(view, R.id.rl_myRegister_New_Driver, "field 'rlMyRegisterNewDriver'", RelativeLayout.class);
    rlMyRegisterNewDrivetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.freight_my_message_centre_image, "field 'freightMyMessageCentreImage' and method 'onViewClicked'");
    // Unlike the six RelativeLayout rows above, this clickable view is cast to ImageView.
    target.freightMyMessageCentreImage = Utils.castView(view, R.id.freight_my_message_centre_image, "field 'freightMyMessageCentreImage'", ImageView.class);
    freightMyMessageCentreImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener, so unbind only nulls their fields and has nothing to
    // detach for them.
    target.freightMyHeadPortrait = Utils.findRequiredViewAsType(source, R.id.freight_my_head_portrait, "field 'freightMyHeadPortrait'", CircleImageView.class);
    target.freightMyNameTv = Utils.findRequiredViewAsType(source, R.id.freight_my_name_tv, "field 'freightMyNameTv'", TextView.class);
    target.freightMyPhonTv = Utils.findRequiredViewAsType(source, R.id.freight_my_phon_tv, "field 'freightMyPhonTv'", TextView.class);
    target.mTvDot = Utils.findRequiredViewAsType(source, R.id.nav_tv_dot, "field 'mTvDot'", TextView.class);
  }

  @Override
  public void unbind() {
    FreightMyFragment target = this.target;
    // A repeated unbind fails here because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMyUsualAddress = null;
    target.rlMyBill = null;
    target.rlMyRates = null;
    target.rlMyCallCenter = null;
    target.rlHelpCenter = null;
    target.rlMyRegisterNewDriver = null;
    target.freightMyMessageCentreImage = null;
    target.freightMyHeadPortrait = null;
    target.freightMyNameTv = null;
    target.freightMyPhonTv = null;
    target.mTvDot = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the fragment.
    rlMyUsualAddressView.setOnClickListener(null);
    rlMyUsualAddressView = null;
    rlMyBillView.setOnClickListener(null);
    rlMyBillView = null;
    rlMyRatesView.setOnClickListener(null);
    rlMyRatesView = null;
    rlMyCallCenterView.setOnClickListener(null);
    rlMyCallCenterView = null;
    rlHelpCenterView.setOnClickListener(null);
    rlHelpCenterView = null;
    rlMyRegisterNewDrivetView.setOnClickListener(null);
    rlMyRegisterNewDrivetView = null;
    freightMyMessageCentreImageView.setOnClickListener(null);
    freightMyMessageCentreImageView = null;
  }
}
