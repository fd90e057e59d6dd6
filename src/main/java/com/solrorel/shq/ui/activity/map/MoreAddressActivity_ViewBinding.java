/*
 * Looks up the views of MoreAddressActivity's layout and stores them in its fields: the back and
 * relocate icons, a Baidu MapView, a search box with suggestion and result lists, category
 * buttons, a city button and four plain views. No listener is attached here, so unbind() only
 * clears those fields, and it throws if called twice.
 */
package com.solrorel.shq.ui.activity.map;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solrorel.shq.R;

public class MoreAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private MoreAddressActivity target;

  public MoreAddressActivity_ViewBinding(MoreAddressActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MoreAddressActivity_ViewBinding(MoreAddressActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from the layout; the typed form also
    // throws when the view has a different class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The field and id names differ here and for ivRestart, btnChoiceCity and tvToast, so a layout
    // rename means changing the id in this call, not the field name.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.branch_shop_locations_mapView, "field 'mMapView'", MapView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivRestart = Utils.findRequiredViewAsType(source, R.id.iv_location_botton, "field 'ivRestart'", ImageView.class);
    target.keyWorldsView = Utils.findRequiredViewAsType(source, R.id.key_worlds, "field 'keyWorldsView'", AutoCompleteTextView.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'btnAll'", Button.class);
    target.btnOffice = Utils.findRequiredViewAsType(source, R.id.btn_office, "field 'btnOffice'", Button.class);
    target.btnQuarters = Utils.findRequiredViewAsType(source, R.id.btn_quarters, "field 'btnQuarters'", Button.class);
    target.btnSchool = Utils.findRequiredViewAsType(source, R.id.btn_school, "field 'btnSchool'", Button.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.lvSuggest = Utils.findRequiredViewAsType(source, R.id.lv_suggest, "field 'lvSuggest'", ListView.class);
    target.btnChoiceCity = Utils.findRequiredViewAsType(source, R.id.choice_city, "field 'btnChoiceCity'", Button.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvToast'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // view1 to view4 are stored as plain View with no cast, so any view type under these ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
  }

  @Override
  public void unbind() {
    MoreAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, and there are no listeners to detach. The activity must not use
    // these views after unbinding.
    target.ivBack = null;
    target.mMapView = null;
    target.llContent = null;
    target.ivRestart = null;
    target.keyWorldsView = null;
    target.btnAll = null;
    target.btnOffice = null;
    target.btnQuarters = null;
    target.btnSchool = null;
    target.lvList = null;
    target.lvSuggest = null;
    target.btnChoiceCity = null;
    target.tvToast = null;
    target.btnCancel = null;
    target.tvSearch = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
  }
}
