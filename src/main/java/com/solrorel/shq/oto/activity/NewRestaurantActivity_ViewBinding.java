/*
 * Binds NewRestaurantActivity's tab container, bottom bar, and the icon, label and clickable row
 * of each of the three tabs from the layout. Each row's clicks go to the activity's onClick, whose
 * id switch picks the tab. The three click views are also kept here so unbind can detach their
 * listeners after it clears every bound field.
 */
package com.solrorel.shq.oto.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class NewRestaurantActivity_ViewBinding implements Unbinder {
  private NewRestaurantActivity target;

  private View llGroupHomeBottomClick;
  private View llGroupOrderBottomClick;
  private View llStoreManagementBottomClick;

  public NewRestaurantActivity_ViewBinding(NewRestaurantActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewRestaurantActivity_ViewBinding(final NewRestaurantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given field description if the id is missing or the
    // view has another type.
    target.groupMainTabContent = Utils.findRequiredViewAsType(source, R.id.group_main_tab_content, "field 'groupMainTabContent'", FrameLayout.class);
    target.ivGroupHomeBottom = Utils.findRequiredViewAsType(source, R.id.iv_group_home_bottom, "field 'ivGroupHomeBottom'", ImageView.class);
    target.tvGroupHomeBottom = Utils.findRequiredViewAsType(source, R.id.tv_group_home_bottom, "field 'tvGroupHomeBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_home_bottom, "field 'llGroupHomeBottom' and method 'onClick'");
    target.llGroupHomeBottom = Utils.castView(view, R.id.ll_group_home_bottom, "field 'llGroupHomeBottom'", LinearLayout.class);
    // Kept so unbind can remove this row's listener.
    llGroupHomeBottomClick = view;
    // Rapid repeated clicks are filtered before onClick receives the row, whose id the activity
    // maps to tab 0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGroupOrderBottom = Utils.findRequiredViewAsType(source, R.id.iv_group_order_bottom, "field 'ivGroupOrderBottom'", ImageView.class);
    target.tvGroupOrderBottom = Utils.findRequiredViewAsType(source, R.id.tv_group_order_bottom, "field 'tvGroupOrderBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_order_bottom, "field 'llGroupOrderBottom' and method 'onClick'");
    target.llGroupOrderBottom = Utils.castView(view, R.id.ll_group_order_bottom, "field 'llGroupOrderBottom'", LinearLayout.class);
    llGroupOrderBottomClick = view;
    // This row's id maps to tab 2, the orders fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity marks this container's children selected by tab index, so it is bound as a
    // plain LinearLayout.
    target.bottomId = Utils.findRequiredViewAsType(source, R.id.bottomId, "field 'bottomId'", LinearLayout.class);
    target.ivStoreManagementBottom = Utils.findRequiredViewAsType(source, R.id.iv_store_management_bottom, "field 'ivStoreManagementBottom'", ImageView.class);
    target.tvStoreManagementBottom = Utils.findRequiredViewAsType(source, R.id.tv_store_management_bottom, "field 'tvStoreManagementBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_management_bottom, "field 'llStoreManagementBottom' and method 'onClick'");
    target.llStoreManagementBottom = Utils.castView(view, R.id.ll_store_management_bottom, "field 'llStoreManagementBottom'", LinearLayout.class);
    llStoreManagementBottomClick = view;
    // This row's id maps to tab 1, store management.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewRestaurantActivity target = this.target;
    // Calling unbind twice throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds the views after unbinding.
    target.groupMainTabContent = null;
    target.ivGroupHomeBottom = null;
    target.tvGroupHomeBottom = null;
    target.llGroupHomeBottom = null;
    target.ivGroupOrderBottom = null;
    target.tvGroupOrderBottom = null;
    target.llGroupOrderBottom = null;
    target.bottomId = null;
    target.ivStoreManagementBottom = null;
    target.tvStoreManagementBottom = null;
    target.llStoreManagementBottom = null;

    // Listeners are detached before the saved views are released, so the views stop calling back
    // into the activity.
    llGroupHomeBottomClick.setOnClickListener(null);
    llGroupHomeBottomClick = null;
    llGroupOrderBottomClick.setOnClickListener(null);
    llGroupOrderBottomClick = null;
    llStoreManagementBottomClick.setOnClickListener(null);
    llStoreManagementBottomClick = null;
  }
}
