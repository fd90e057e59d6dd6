/*
 * Binds the views of a SearchAddressActivity to its fields and sends clicks on three of them to
 * the activity's onClick. unbind later undoes this. The constructor looks up each id under the
 * given root view and casts it to the expected widget type. It keeps the three clickable views in
 * its own fields, because unbind needs them to detach their listeners after the activity's fields
 * are nulled. unbind may run only once; a second call throws, because target has already been
 * cleared.
 */
package com.solrorel.shq.baiye.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  private View viewHeatBacke;

  private View viewAddressCity;

  private View viewAddressSearchTv;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window's view tree.
   */
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, with a message naming the field, if the id is absent or the view
   * has the wrong type. A layout missing any of these ids therefore stops binding at that point.
   */
  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.heat_backe, "field 'heat_backe' and method 'onClick'");
    target.heat_backe = Utils.castView(view, R.id.heat_backe, "field 'heat_backe'", ImageView.class);
    viewHeatBacke = view;
    // The debouncing listener passes the click on to doClick. All three clickable views call the
    // same target.onClick, which must tell them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_basetitle_title = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_title, "field 'tv_basetitle_title'", TextView.class);
    target.llBasetitle = Utils.findRequiredViewAsType(source, R.id.ll_basetitle, "field 'llBasetitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.address_city, "field 'address_city' and method 'onClick'");
    target.address_city = Utils.castView(view, R.id.address_city, "field 'address_city'", TextView.class);
    viewAddressCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address_search = Utils.findRequiredViewAsType(source, R.id.address_search, "field 'address_search'", EditText.class);
    target.address_search_recycleview = Utils.findRequiredViewAsType(source, R.id.address_search_recycleview, "field 'address_search_recycleview'", RecyclerView.class);
    target.address_smartRefresh = Utils.findRequiredViewAsType(source, R.id.address_smartRefresh, "field 'address_smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.address_search_tv, "field 'address_search_tv' and method 'onClick'");
    target.address_search_tv = Utils.castView(view, R.id.address_search_tv, "field 'address_search_tv'", TextView.class);
    viewAddressSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAddressActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here, before any activity field is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heat_backe = null;
    target.tv_basetitle_title = null;
    target.llBasetitle = null;
    target.address_city = null;
    target.address_search = null;
    target.address_search_recycleview = null;
    target.address_smartRefresh = null;
    target.address_search_tv = null;

    // Listeners are removed through the saved views rather than the activity fields, because those
    // fields were set to null just above.
    viewHeatBacke.setOnClickListener(null);
    viewHeatBacke = null;
    viewAddressCity.setOnClickListener(null);
    viewAddressCity = null;
    viewAddressSearchTv.setOnClickListener(null);
    viewAddressSearchTv = null;
  }
}
