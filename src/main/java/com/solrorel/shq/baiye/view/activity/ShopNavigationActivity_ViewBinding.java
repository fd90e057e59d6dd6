/*
 * Connects the views of a shop navigation screen to the activity's fields through Butterknife, and
 * sends clicks on four of them to the activity's single onClick method. The constructor looks up
 * each view in the given root and casts it to the field's type. It keeps the clickable views so
 * that unbind can later detach their listeners and drop every reference. Binding happens once per
 * instance, and a second unbind throws.
 */
package com.solrorel.shq.baiye.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solrorel.shq.R;

public class ShopNavigationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShopNavigationActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so their listeners can be
   * removed in unbind. The back view has no field on the target at all.
   */
  private View view2131298943;

  private View view2131298945;

  private View view2131298229;

  private View view2131298942;

  public ShopNavigationActivity_ViewBinding(ShopNavigationActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShopNavigationActivity_ViewBinding(final ShopNavigationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_nvg_card, "field 'shop_nvg_card' and method 'onClick'");
    target.shop_nvg_card = Utils.castView(view, R.id.shop_nvg_card, "field 'shop_nvg_card'", RelativeLayout.class);
    view2131298943 = view;
    // The debouncing listener ignores a quick second tap until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shop_nvg_card_time = Utils.findRequiredViewAsType(source, R.id.shop_nvg_card_time, "field 'shop_nvg_card_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_nvg_wak, "field 'shop_nvg_wak' and method 'onClick'");
    target.shop_nvg_wak = Utils.castView(view, R.id.shop_nvg_wak, "field 'shop_nvg_wak'", RelativeLayout.class);
    view2131298945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shop_nvg_wak_time = Utils.findRequiredViewAsType(source, R.id.shop_nvg_wak_time, "field 'shop_nvg_wak_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nvg_baidu, "field 'nvg_baidu' and method 'onClick'");
    target.nvg_baidu = Utils.castView(view, R.id.nvg_baidu, "field 'nvg_baidu'", TextView.class);
    view2131298229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.shop_map, "field 'mapView'", MapView.class);
    // The back control is looked up only for its click; no target field receives it.
    view = Utils.findRequiredView(source, R.id.shop_nvg_back, "method 'onClick'");
    view2131298942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopNavigationActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_nvg_card = null;
    target.shop_nvg_card_time = null;
    target.shop_nvg_wak = null;
    target.shop_nvg_wak_time = null;
    target.nvg_baidu = null;
    target.mapView = null;

    // Listeners are detached before the views are dropped, because each anonymous listener holds
    // the target and would otherwise keep the activity reachable through its view.
    view2131298943.setOnClickListener(null);
    view2131298943 = null;
    view2131298945.setOnClickListener(null);
    view2131298945 = null;
    view2131298229.setOnClickListener(null);
    view2131298229 = null;
    view2131298942.setOnClickListener(null);
    view2131298942 = null;
  }
}
