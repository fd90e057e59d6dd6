/*
 * Binds the views of an AddressActivity layout to that activity's fields and routes clicks on four
 * of them to its onClick. The constructor looks up every view by id in the source view, failing if
 * any is missing or of the wrong type. It keeps the four clickable views so unbind can detach
 * their listeners later. unbind may run at most once: it clears the activity's fields, then
 * removes the listeners.
 */
package com.solrorel.shq.baiye.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solrorel.shq.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View heatBackeClickView;
  private View tvBasetitleOkClickView;
  private View addressCityClickView;
  private View addressSearchClickView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent, so a
    // layout that drops a view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.heat_backe, "field 'heat_backe' and method 'onClick'");
    target.heat_backe = Utils.castView(view, R.id.heat_backe, "field 'heat_backe'", ImageView.class);
    heatBackeClickView = view;
    // The debouncing listener filters out rapid repeat clicks and forwards the rest to the
    // activity's shared onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_basetitle_title = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_title, "field 'tv_basetitle_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_basetitle_ok, "field 'tv_basetitle_ok' and method 'onClick'");
    target.tv_basetitle_ok = Utils.castView(view, R.id.tv_basetitle_ok, "field 'tv_basetitle_ok'", TextView.class);
    tvBasetitleOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llBasetitle = Utils.findRequiredViewAsType(source, R.id.ll_basetitle, "field 'llBasetitle'", LinearLayout.class);
    target.address_map = Utils.findRequiredViewAsType(source, R.id.address_map, "field 'address_map'", MapView.class);
    target.address_recyclerview = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'address_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address_city, "field 'address_city' and method 'onClick'");
    target.address_city = Utils.castView(view, R.id.address_city, "field 'address_city'", TextView.class);
    addressCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_search, "field 'address_search' and method 'onClick'");
    target.address_search = Utils.castView(view, R.id.address_search, "field 'address_search'", TextView.class);
    addressSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heat_backe = null;
    target.tv_basetitle_title = null;
    target.tv_basetitle_ok = null;
    target.llBasetitle = null;
    target.address_map = null;
    target.address_recyclerview = null;
    target.address_city = null;
    target.address_search = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    heatBackeClickView.setOnClickListener(null);
    heatBackeClickView = null;
    tvBasetitleOkClickView.setOnClickListener(null);
    tvBasetitleOkClickView = null;
    addressCityClickView.setOnClickListener(null);
    addressCityClickView = null;
    addressSearchClickView.setOnClickListener(null);
    addressSearchClickView = null;
  }
}
