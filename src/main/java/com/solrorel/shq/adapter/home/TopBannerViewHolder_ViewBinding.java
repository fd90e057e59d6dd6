/*
 * Binds the XBanner and the background ImageView of a TopBannerViewHolder from its view by id,
 * using ButterKnife's helper, and clears both fields again on unbind.
 */
package com.solrorel.shq.adapter.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.stx.xhb.xbanner.XBanner;

public class TopBannerViewHolder_ViewBinding implements Unbinder {
  private TopBannerViewHolder target;

  public TopBannerViewHolder_ViewBinding(TopBannerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // is of another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopBannerViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivBackground = null;
  }
}
