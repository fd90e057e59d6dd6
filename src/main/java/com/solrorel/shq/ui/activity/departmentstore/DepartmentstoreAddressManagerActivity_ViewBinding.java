/*
 * Binds the activity's views without reflection. The constructor looks up eight views by id in a
 * source view and assigns them to the activity's package-visible fields, and unbind sets those
 * fields back to null. By default the source is the window's decor view. A binding can be cleared
 * only once.
 */
package com.solrorel.shq.ui.activity.departmentstore;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class DepartmentstoreAddressManagerActivity_ViewBinding implements Unbinder {
  private DepartmentstoreAddressManagerActivity target;

  public DepartmentstoreAddressManagerActivity_ViewBinding(
      DepartmentstoreAddressManagerActivity target) {
    // Uses the whole window's decor view as the place to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentstoreAddressManagerActivity_ViewBinding(
      DepartmentstoreAddressManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error message.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_Back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.lvAddressManagement = Utils.findRequiredViewAsType(source, R.id.lv_address_management, "field 'lvAddressManagement'", ListView.class);
    target.srAddressRefresh = Utils.findRequiredViewAsType(source, R.id.sr_address_refresh, "field 'srAddressRefresh'", RecyclerRefreshLayout.class);
    target.tvNoAddressData = Utils.findRequiredViewAsType(source, R.id.tv_no_address_data, "field 'tvNoAddressData'", TextView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.rlBottomAddAddress = Utils.findRequiredViewAsType(source, R.id.rl_bottom_add_address, "field 'rlBottomAddAddress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DepartmentstoreAddressManagerActivity target = this.target;
    // Calling unbind a second time throws, because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.lvAddressManagement = null;
    target.srAddressRefresh = null;
    target.tvNoAddressData = null;
    target.tvAddAddress = null;
    target.rlBottomAddAddress = null;
  }
}
