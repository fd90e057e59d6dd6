/*
 * Wires the five views of a NewBannerTitleViewHolder from its item view and clears them again. The
 * constructor looks each one up by resource id and stores it in the holder's field. unbind nulls
 * the same fields and drops the holder, so it may run only once per binding.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.stx.xhb.xbanner.XBanner;

public class NewBannerTitleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which marks the binding as cleared.
   */
  private NewBannerTitleViewHolder target;

  @UiThread
  public NewBannerTitleViewHolder_ViewBinding(NewBannerTitleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleNameSmall = Utils.findRequiredViewAsType(source, R.id.tv_title_name_small, "field 'tvTitleNameSmall'", TextView.class);
    target.tvNameMore = Utils.findRequiredViewAsType(source, R.id.tv_name_more, "field 'tvNameMore'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBannerTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvTitleNameSmall = null;
    target.tvNameMore = null;
    target.rlTitle = null;
    target.banner = null;
  }
}
