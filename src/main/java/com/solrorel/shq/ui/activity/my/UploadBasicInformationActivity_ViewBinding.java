/*
 * Binds the upload-basic-information activity's views from a root view into its fields and sends
 * clicks on nine of them to the activity's one onViewClicked handler. The constructor does each
 * lookup and attaches each listener; unbind undoes it. The target and the nine clickable View
 * references are the state the two share. The binding is built once and unbound once, and a second
 * unbind throws.
 */
package com.solrorel.shq.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class UploadBasicInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so null here means the bindings are
   * already gone.
   */
  private UploadBasicInformationActivity target;

  /**
   * Holds the clickable views, together with the eight fields below, so unbind can still detach
   * their listeners after the activity's own fields have been nulled.
   */
  private View ivBackView;
  private View rlTheStoreAddressView;
  private View rlTheStoreClassificationView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View rlBusinessHoursView;
  private View rlUserServiceAgreementView;
  private View tvNextStepView;
  private View tvGPSLocationView;

  /**
   * Searches from the window's decor view, so every view in the activity's window can be found.
   * The content view must already be set, or the first required lookup throws.
   */
  public UploadBasicInformationActivity_ViewBinding(UploadBasicInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadBasicInformationActivity_ViewBinding(final UploadBasicInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: find it, cast it to the field's type, keep
    // it for unbind, then attach the listener. The description string only feeds the exception
    // message when the id is absent or the type is wrong.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener skips a click that arrives before its posted re-enable has
    // run, and it does this across all such listeners. So a quick double tap, even on two
    // different views, runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the one-step find-and-cast and are not kept locally, because
    // unbind only needs to null the activity's field for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTheStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_theStoreAddress, "field 'tvTheStoreAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_theStoreAddress, "field 'rlTheStoreAddress' and method 'onViewClicked'");
    target.rlTheStoreAddress = Utils.castView(view, R.id.rl_theStoreAddress, "field 'rlTheStoreAddress'", RelativeLayout.class);
    rlTheStoreAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNameOfStore = Utils.findRequiredViewAsType(source, R.id.et_NameOfStore, "field 'etNameOfStore'", EditText.class);
    target.tvTheStoreClassification = Utils.findRequiredViewAsType(source, R.id.tv_theStoreClassification, "field 'tvTheStoreClassification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_theStoreClassification, "field 'rlTheStoreClassification' and method 'onViewClicked'");
    target.rlTheStoreClassification = Utils.castView(view, R.id.rl_theStoreClassification, "field 'rlTheStoreClassification'", RelativeLayout.class);
    rlTheStoreClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_searchKey, "field 'etSearchKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_businessHours, "field 'rlBusinessHours' and method 'onViewClicked'");
    target.rlBusinessHours = Utils.castView(view, R.id.rl_businessHours, "field 'rlBusinessHours'", RelativeLayout.class);
    rlBusinessHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBusinessContactName = Utils.findRequiredViewAsType(source, R.id.et_businessContactName, "field 'etBusinessContactName'", EditText.class);
    target.etBusinessContactNumber = Utils.findRequiredViewAsType(source, R.id.et_businessContactNumber, "field 'etBusinessContactNumber'", EditText.class);
    target.etBusinessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.et_businessLicenseNumber, "field 'etBusinessLicenseNumber'", EditText.class);
    target.etOperatorIdNumber = Utils.findRequiredViewAsType(source, R.id.et_operatorIdNumber, "field 'etOperatorIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_userServiceAgreement, "field 'rlUserServiceAgreement' and method 'onViewClicked'");
    target.rlUserServiceAgreement = Utils.castView(view, R.id.rl_userServiceAgreement, "field 'rlUserServiceAgreement'", RelativeLayout.class);
    rlUserServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_userServiceAgreement, "field 'tvUserServiceAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_nextStep, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailedDddress = Utils.findRequiredViewAsType(source, R.id.et_detailedDddress, "field 'etDetailedDddress'", EditText.class);
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_emailAddress, "field 'etEmailAddress'", EditText.class);
    target.tvGPSAddress = Utils.findRequiredViewAsType(source, R.id.tv_GPS_address, "field 'tvGPSAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_GPS_location, "field 'tvGPSLocation' and method 'onViewClicked'");
    target.tvGPSLocation = Utils.castView(view, R.id.tv_GPS_location, "field 'tvGPSLocation'", TextView.class);
    tvGPSLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first, so a repeated call fails at the check above instead of touching the views
   * again.
   */
  @Override
  public void unbind() {
    UploadBasicInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 22 fields set in the constructor, so the activity stops holding the view
    // hierarchy. After this, any code that touches one of them gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTheStoreAddress = null;
    target.rlTheStoreAddress = null;
    target.etNameOfStore = null;
    target.tvTheStoreClassification = null;
    target.rlTheStoreClassification = null;
    target.etSearchKey = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rlBusinessHours = null;
    target.etBusinessContactName = null;
    target.etBusinessContactNumber = null;
    target.etBusinessLicenseNumber = null;
    target.etOperatorIdNumber = null;
    target.rlUserServiceAgreement = null;
    target.tvUserServiceAgreement = null;
    target.tvNextStep = null;
    target.etDetailedDddress = null;
    target.etEmailAddress = null;
    target.tvGPSAddress = null;
    target.tvGPSLocation = null;

    // Removing each listener drops the anonymous class, which holds the captured activity, so the
    // views no longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlTheStoreAddressView.setOnClickListener(null);
    rlTheStoreAddressView = null;
    rlTheStoreClassificationView.setOnClickListener(null);
    rlTheStoreClassificationView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    rlBusinessHoursView.setOnClickListener(null);
    rlBusinessHoursView = null;
    rlUserServiceAgreementView.setOnClickListener(null);
    rlUserServiceAgreementView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    tvGPSLocationView.setOnClickListener(null);
    tvGPSLocationView = null;
  }
}
