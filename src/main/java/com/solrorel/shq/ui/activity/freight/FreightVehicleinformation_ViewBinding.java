/*
 * Binds the vehicle-information form of FreightVehicleinformation: the title bar, the Rmt and Rpn
 * rows, a next-step Button, the Nt_text, vehicle_name and VehiclengthnameEt fields,
 * LicensePlateEt, RlTopLayout, a right-hand title text and plate_simple. Six views get a
 * debouncing listener that forwards the tapped view to target.onViewClicked: the back key, both
 * rows, the button, LicensePlateEt and the right-hand text. unbind nulls all thirteen fields,
 * detaches the six listeners and can run once.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * The six private views mirror the six click sources, so unbind can still reach them after the
 * activity's fields are nulled.
 */
public class FreightVehicleinformation_ViewBinding implements Unbinder {
  private FreightVehicleinformation target;

  private View ivBackView;

  private View rlMotorcycleTypeView;

  private View rlplateNumberView;

  private View nextStepView;

  private View licensePlateEtView;

  private View tvRightTextView;

  public FreightVehicleinformation_ViewBinding(FreightVehicleinformation target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightVehicleinformation_ViewBinding(final FreightVehicleinformation target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Rmt is the field for rl_motorcycle_type. Field names and ids differ here, so the id, not the
    // field name, is what must match the layout.
    view = Utils.findRequiredView(source, R.id.rl_motorcycle_type, "field 'Rmt' and method 'onViewClicked'");
    target.Rmt = Utils.castView(view, R.id.rl_motorcycle_type, "field 'Rmt'", RelativeLayout.class);
    rlMotorcycleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlplate_number, "field 'Rpn' and method 'onViewClicked'");
    target.Rpn = Utils.castView(view, R.id.rlplate_number, "field 'Rpn'", RelativeLayout.class);
    rlplateNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // next_step must be a Button in the layout; castView rejects any other type with
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'NextStep' and method 'onViewClicked'");
    target.NextStep = Utils.castView(view, R.id.next_step, "field 'NextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Nt_text = Utils.findRequiredViewAsType(source, R.id.nt_text, "field 'Nt_text'", TextView.class);
    target.vehicle_name = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'vehicle_name'", TextView.class);
    target.VehiclengthnameEt = Utils.findRequiredViewAsType(source, R.id.vehiclengthname_et, "field 'VehiclengthnameEt'", EditText.class);
    // license_plate_et is cast to TextView, which also accepts an EditText, and it is a click
    // source, so taps on it reach onViewClicked like taps on the rows.
    view = Utils.findRequiredView(source, R.id.license_plate_et, "field 'LicensePlateEt' and method 'onViewClicked'");
    target.LicensePlateEt = Utils.castView(view, R.id.license_plate_et, "field 'LicensePlateEt'", TextView.class);
    licensePlateEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.RlTopLayout = Utils.findRequiredViewAsType(source, R.id.Rl_topLayout, "field 'RlTopLayout'", RelativeLayout.class);
    // tv_right_text is required like the rest. If the layout lacks it, the whole constructor
    // throws, not just this field's lookup.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.plate_simple = Utils.findRequiredViewAsType(source, R.id.plate_simple, "field 'plate_simple'", ImageView.class);
  }

  @Override
  public void unbind() {
    FreightVehicleinformation target = this.target;
    // The guard makes unbind one-shot: a second call sees the target cleared just below and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.Rmt = null;
    target.Rpn = null;
    target.NextStep = null;
    target.Nt_text = null;
    target.vehicle_name = null;
    target.VehiclengthnameEt = null;
    target.LicensePlateEt = null;
    target.RlTopLayout = null;
    target.tvRightText = null;
    target.plate_simple = null;

    // Listeners are removed through the binding's own references, because the activity fields were
    // already nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlMotorcycleTypeView.setOnClickListener(null);
    rlMotorcycleTypeView = null;
    rlplateNumberView.setOnClickListener(null);
    rlplateNumberView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    licensePlateEtView.setOnClickListener(null);
    licensePlateEtView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
