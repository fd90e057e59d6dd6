/*
 * Wires SettingAddAddressActivity's address form through Butter Knife. Back, save and the location
 * row are clickable and call onViewClicked(View). The location and detailed-address labels and the
 * phone and consignee inputs are only stored in fields. unbind clears all eight fields, then
 * detaches the three listeners, and refuses a second call.
 */
package com.solrorel.shq.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class SettingAddAddressActivity_ViewBinding implements Unbinder {
  private SettingAddAddressActivity target;

  /**
   * Three View fields keep the clickable views for unbind.
   */
  private View ivBackView;

  private View tvSaveView;

  private View rlLocationView;

  public SettingAddAddressActivity_ViewBinding(SettingAddAddressActivity target) {
    // Searches the decor view, which holds the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAddAddressActivity_ViewBinding(final SettingAddAddressActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced: a second tap before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    // Save is a plain TextView here; its taps reach the same handler as back and location.
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without listeners use findRequiredViewAsType, which finds and type-checks in one
    // call.
    target.tvSettingLocation = Utils.findRequiredViewAsType(source, R.id.tv_setting_location, "field 'tvSettingLocation'", TextView.class);
    target.tvSettingDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_setting_detailedAddress, "field 'tvSettingDetailedAddress'", TextView.class);
    target.etSettingPhone = Utils.findRequiredViewAsType(source, R.id.et_setting_phone, "field 'etSettingPhone'", EditText.class);
    target.etSettingConsignee = Utils.findRequiredViewAsType(source, R.id.et_setting_consignee, "field 'etSettingConsignee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
    // The location row is cast to RelativeLayout; a different view type under rl_location throws
    // IllegalStateException.
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAddAddressActivity target = this.target;
    // A non-null target means the bindings are live; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.tvSettingLocation = null;
    target.tvSettingDetailedAddress = null;
    target.etSettingPhone = null;
    target.etSettingConsignee = null;
    target.rlLocation = null;

    // Listeners are detached after the fields are cleared; each listener holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
