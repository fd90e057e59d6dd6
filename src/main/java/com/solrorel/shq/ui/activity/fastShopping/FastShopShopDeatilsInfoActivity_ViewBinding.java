/*
 * Binds the back button, title, title bar and shop-details list of a
 * FastShopShopDeatilsInfoActivity, and releases those four references on unbind.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FastShopShopDeatilsInfoActivity_ViewBinding implements Unbinder {
  private FastShopShopDeatilsInfoActivity target;

  public FastShopShopDeatilsInfoActivity_ViewBinding(FastShopShopDeatilsInfoActivity target) {
    // Looks views up in the window's decor view; call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FastShopShopDeatilsInfoActivity_ViewBinding(FastShopShopDeatilsInfoActivity target,
      View source) {
    this.target = target;

    // ibBack is read from iv_back as an ImageButton, so the view carrying that id in this layout
    // must be an ImageButton or a subclass, or binding throws.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.lvBdkgShopsDetailsInfo = Utils.findRequiredViewAsType(source, R.id.lv_bdkg_shops_details_info, "field 'lvBdkgShopsDetailsInfo'", ListView.class);
  }

  @Override
  public void unbind() {
    FastShopShopDeatilsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.lvBdkgShopsDetailsInfo = null;
  }
}
