/*
 * Wires the freight personal center screen by finding the title bar, a profile image, four
 * clickable rows and six text fields, and storing each in a FreightPersonaLcenter field. The back
 * icon, the right-hand title text and the four rows all forward to one onViewClicked, which must
 * distinguish them by id. The binding keeps its own reference to each clickable view, so unbind
 * can detach the listeners after the activity's fields are nulled. unbind may run only once; a
 * second call throws.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightPersonaLcenter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private FreightPersonaLcenter target;

  /**
   * This and the five View fields below each hold a clickable view only so its listener can be
   * removed in unbind.
   */
  private View ivBackView;

  private View tvRightTextView;

  private View rlExifView;

  private View rlCityView;

  private View rlVehicleInformationView;

  private View rlUsualAddressView;

  public FreightPersonaLcenter_ViewBinding(FreightPersonaLcenter target) {
    // Searches from the decor view, so the content view must be set first or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public FreightPersonaLcenter_ViewBinding(final FreightPersonaLcenter target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is absent, and
    // castView throws when the view has a different type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced listener: a second tap before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Bound for display only; no listener is attached to the profile image.
    target.PersonaLcenterimage = Utils.findRequiredViewAsType(source, R.id.iv_Freight_Persona_Lcenter_image, "field 'PersonaLcenterimage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_exif, "field 'RlExif' and method 'onViewClicked'");
    target.RlExif = Utils.castView(view, R.id.rl_exif, "field 'RlExif'", RelativeLayout.class);
    rlExifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'RlCity' and method 'onViewClicked'");
    target.RlCity = Utils.castView(view, R.id.rl_city, "field 'RlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vehicle_information, "field 'tvVehicleInformation' and method 'onViewClicked'");
    // The field tvVehicleInformation holds the rl_vehicle_information row and is cast to
    // RelativeLayout, so changing that layout element's type breaks this cast.
    target.tvVehicleInformation = Utils.castView(view, R.id.rl_vehicle_information, "field 'tvVehicleInformation'", RelativeLayout.class);
    rlVehicleInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_usualAddress, "field 'RlUsualAddress' and method 'onViewClicked'");
    target.RlUsualAddress = Utils.castView(view, R.id.rl_usualAddress, "field 'RlUsualAddress'", RelativeLayout.class);
    rlUsualAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining inputs get no listeners; city and usual address are bound as TextView and the
    // other four as EditText, and the activity's field types must match.
    target.RealName_Et = Utils.findRequiredViewAsType(source, R.id.tv_Freight_Lcenter_RealName_Et, "field 'RealName_Et'", EditText.class);
    target.IdCard_Et = Utils.findRequiredViewAsType(source, R.id.tv_Freight_Lcenter_IdCard_Et, "field 'IdCard_Et'", EditText.class);
    target.Eity_Et = Utils.findRequiredViewAsType(source, R.id.tv_Freight_Lcenter_city, "field 'Eity_Et'", TextView.class);
    target.UsualAddress_Et = Utils.findRequiredViewAsType(source, R.id.tv_Freight_Lcenter_UsualAddress_Et, "field 'UsualAddress_Et'", TextView.class);
    target.ContactPhone_Et = Utils.findRequiredViewAsType(source, R.id.tv_Freight_Lcenter_ContactPhone_Et, "field 'ContactPhone_Et'", EditText.class);
    target.EmergencyContact_Et = Utils.findRequiredViewAsType(source, R.id.et_Freight_Lcenter_EmergencyContact_Et, "field 'EmergencyContact_Et'", EditText.class);
  }

  @Override
  public void unbind() {
    FreightPersonaLcenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fifteen bound fields so the activity keeps no views after unbinding; a new binding
    // needs its own line here.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.rlTitle = null;
    target.PersonaLcenterimage = null;
    target.RlExif = null;
    target.RlCity = null;
    target.tvVehicleInformation = null;
    target.RlUsualAddress = null;
    target.RealName_Et = null;
    target.IdCard_Et = null;
    target.Eity_Et = null;
    target.UsualAddress_Et = null;
    target.ContactPhone_Et = null;
    target.EmergencyContact_Et = null;

    // Listeners are removed through the binding's own references because the activity's fields
    // were just nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    rlExifView.setOnClickListener(null);
    rlExifView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlVehicleInformationView.setOnClickListener(null);
    rlVehicleInformationView = null;
    rlUsualAddressView.setOnClickListener(null);
    rlUsualAddressView = null;
  }
}
