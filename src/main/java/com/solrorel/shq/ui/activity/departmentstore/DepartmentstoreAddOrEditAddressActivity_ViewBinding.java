/*
 * Binds eighteen views of a DepartmentstoreAddOrEditAddressActivity by resource id: the title bar,
 * the name, gender, city, detailed-address and phone inputs, the save button and the gender radio
 * group. unbind nulls the same fields. The views are looked up once, in constructor order, and no
 * listeners are set here. The binding must be made after the layout is inflated and released only
 * once.
 */
package com.solrorel.shq.ui.activity.departmentstore;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class DepartmentstoreAddOrEditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as released.
   */
  private DepartmentstoreAddOrEditAddressActivity target;

  public DepartmentstoreAddOrEditAddressActivity_ViewBinding(DepartmentstoreAddOrEditAddressActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentstoreAddOrEditAddressActivity_ViewBinding(DepartmentstoreAddOrEditAddressActivity target, View source) {
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view has another type. A layout lacking any of these ids therefore fails at
    // bind time rather than later with a null field.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The id ib_right is read as an ImageView, so whatever view carries it must be an ImageView or
    // a subclass of it.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ivRight'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etGoodsReceiptName = Utils.findRequiredViewAsType(source, R.id.et_goods_receipt_name, "field 'etGoodsReceiptName'", EditText.class);
    target.tvShipGender = Utils.findRequiredViewAsType(source, R.id.tv_ship_gender, "field 'tvShipGender'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'ivLocationIcon'", ImageView.class);
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    target.tvDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailsAddress, "field 'tvDetailsAddress'", TextView.class);
    target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'etDetailsAddress'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etGoodsReceiptPhone = Utils.findRequiredViewAsType(source, R.id.et_goods_receipt_phone, "field 'etGoodsReceiptPhone'", EditText.class);
    target.btnSaveAddress = Utils.findRequiredViewAsType(source, R.id.btn_save_address, "field 'btnSaveAddress'", Button.class);
    // The radio group and its two buttons are bound separately, so the activity can read the
    // choice through rgGender or through rbMan and rbWoman directly.
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DepartmentstoreAddOrEditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of running on a
    // released activity.
    this.target = null;

    // Dropping the view references lets the view tree be collected while the activity object lives
    // on.
    target.tvTitle = null;
    target.ibBack = null;
    target.rlTitle = null;
    target.ivRight = null;
    target.tvName = null;
    target.etGoodsReceiptName = null;
    target.tvShipGender = null;
    target.tvCity = null;
    target.ivLocationIcon = null;
    target.tvSelectCity = null;
    target.tvDetailsAddress = null;
    target.etDetailsAddress = null;
    target.tvPhone = null;
    target.etGoodsReceiptPhone = null;
    target.btnSaveAddress = null;
    target.rgGender = null;
    target.rbMan = null;
    target.rbWoman = null;
  }
}
