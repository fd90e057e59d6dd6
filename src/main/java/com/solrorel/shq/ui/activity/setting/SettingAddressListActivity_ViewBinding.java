/*
 * Binds SettingAddressListActivity's address list screen via Butter Knife. The back icon and the
 * add-address row are clickable and call onViewClicked(View). The title, ListView, error/loading
 * view and progress bar are stored in fields. unbind clears the six fields and the two listeners
 * and may run only once.
 */
package com.solrorel.shq.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class SettingAddressListActivity_ViewBinding implements Unbinder {
  private SettingAddressListActivity target;

  private View ivBackView;

  /**
   * Kept only so unbind can remove the add-address row's listener.
   */
  private View rlAddAddressView;

  public SettingAddressListActivity_ViewBinding(SettingAddressListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAddressListActivity_ViewBinding(final SettingAddressListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvAddressList = Utils.findRequiredViewAsType(source, R.id.lv_addressList, "field 'lvAddressList'", ListView.class);
    // The row is looked up once, cast to RelativeLayout and remembered before its listener is set.
    view = Utils.findRequiredView(source, R.id.rl_addAddress, "field 'rlAddAddress' and method 'onViewClicked'");
    target.rlAddAddress = Utils.castView(view, R.id.rl_addAddress, "field 'rlAddAddress'", RelativeLayout.class);
    rlAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler, which receives the tapped view.
        target.onViewClicked(p0);
      }
    });
    target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'mErrorLoadingView'", ErrorLoadingView.class);
    // The field mProgressBar is bound to the id named ProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SettingAddressListActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lvAddressList = null;
    target.rlAddAddress = null;
    target.mErrorLoadingView = null;
    target.mProgressBar = null;

    // Detaching drops the listeners, which keep a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAddAddressView.setOnClickListener(null);
    rlAddAddressView = null;
  }
}
