/*
 * Finds the XBanner and the background ImageView in a top banner item by id and assigns them to
 * NewTopBannerViewHolder's fields, and unbind nulls them again.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.stx.xhb.xbanner.XBanner;

public class NewTopBannerViewHolder_ViewBinding implements Unbinder {
  private NewTopBannerViewHolder target;


  public NewTopBannerViewHolder_ViewBinding(NewTopBannerViewHolder target, View source) {
    this.target = target;

  target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewTopBannerViewHolder target = this.target;
    // Once target has been cleared by an earlier unbind, a repeated call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
      target.ivBackground = null;
  }
}
