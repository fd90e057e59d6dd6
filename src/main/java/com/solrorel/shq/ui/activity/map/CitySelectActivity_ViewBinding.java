/*
 * Binds CitySelectActivity's view fields to views from its layout, the way Butter Knife does, and
 * clears them again. The one-argument constructor uses the window's decor view as the source. Each
 * lookup is required, so a missing id or wrong view type fails at bind time. unbind nulls every
 * bound field and may be called only once.
 */
package com.solrorel.shq.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.PinnedHeaderListView;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each call names the field in its description string so that a failed lookup reports which
   * field it was. The tv_current_city view is bound to tvLocationCity, which the activity writes
   * the located city into.
   */
  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", PinnedHeaderListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", ListView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvRelocation = Utils.findRequiredViewAsType(source, R.id.tv_relocation, "field 'tvRelocation'", TextView.class);
    target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvLocationCity'", TextView.class);
    target.pbLocation = Utils.findRequiredViewAsType(source, R.id.pb_location, "field 'pbLocation'", ProgressBar.class);
    target.ivLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'ivLocationIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CitySelectActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortListView = null;
    target.sideBar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tvRelocation = null;
    target.tvLocationCity = null;
    target.pbLocation = null;
    target.ivLocationIcon = null;
  }
}
