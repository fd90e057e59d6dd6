/*
 * Binds CateOrderFragment's header views and order pager, and clears them on unbind. Several ids
 * differ from the field names: ib_right fills tvRightText as a TextView, tv_Navttile fills
 * tvTitle, view_pager fills orderViewPager and ib_back fills ivBack.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CateOrderFragment_ViewBinding implements Unbinder {
  private CateOrderFragment target;

  public CateOrderFragment_ViewBinding(CateOrderFragment target, View source) {
    this.target = target;

    // The view with id ib_right must be a TextView, or the cast throws.
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'tvRightText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Navttile, "field 'tvTitle'", TextView.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'orderViewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ivBack'", ImageView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
  }

  @Override
  public void unbind() {
    CateOrderFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightText = null;
    target.tvTitle = null;
    target.orderViewPager = null;
    target.ivBack = null;
    target.iv_message = null;
  }
}
