/*
 * Binds sixteen views from ShopListActivity's layout to the activity's fields with ButterKnife,
 * then clears them again. Construction looks up each view by resource id under a root view and
 * casts it to the field's type; unbind later sets every one of those fields to null. No click
 * listeners are attached here, so any handlers are wired elsewhere. The binder and the activity
 * share the target fields, and unbind is meant to follow construction exactly once.
 */
package com.solrorel.shq.ui.activity.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import android.support.v7.widget.RecyclerView;
import com.baidu.mapapi.map.MapView;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class ShopListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private ShopListActivity target;

  /**
   * Searches the activity's window decor view, so the activity must already have its content view
   * set or the required lookups fail.
   */
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent under source, or the view found is not of the
   * requested class, ButterKnife throws an IllegalStateException naming the field from the quoted
   * description, and the fields after the failing one stay unset.
   */
  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

    target.tv_show_or_hide_list = Utils.findRequiredViewAsType(source, R.id.tv_show_or_hide_list, "field 'tv_show_or_hide_list'", TextView.class);
    target.ll_shop_list = Utils.findRequiredViewAsType(source, R.id.ll_shop_list, "field 'll_shop_list'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rl_editt_search = Utils.findRequiredViewAsType(source, R.id.rl_editt_search, "field 'rl_editt_search'", RelativeLayout.class);
    target.et_editt_name = Utils.findRequiredViewAsType(source, R.id.et_editt_name, "field 'et_editt_name'", EditText.class);
    target.iv_editt_search = Utils.findRequiredViewAsType(source, R.id.iv_editt_search, "field 'iv_editt_search'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Field names need not match ids: loadingView comes from errorloadingview and mMapView below
    // from bmapView, so renaming either side means changing the pair here.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'loadingView'", ErrorLoadingView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'refreshLayout'", RecyclerRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Drops the activity's view references so this binder no longer fills them; a second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    ShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.tv_show_or_hide_list = null;
    target.ll_shop_list = null;
    target.iv_back = null;
    target.rl_editt_search = null;
    target.et_editt_name = null;
    target.iv_editt_search = null;
    target.tv_title = null;
    target.rl_search = null;
    target.tv_name = null;
    target.tv_location = null;
    target.iv_location = null;
    target.scrollView = null;
    target.loadingView = null;
    target.mMapView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
