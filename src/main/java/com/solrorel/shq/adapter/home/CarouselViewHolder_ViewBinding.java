/*
 * Attaches and detaches CarouselViewHolder's XBanner field by view id. unbind can run only once.
 */
package com.solrorel.shq.adapter.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.stx.xhb.xbanner.XBanner;

public class CarouselViewHolder_ViewBinding implements Unbinder {
  private CarouselViewHolder target;

  public CarouselViewHolder_ViewBinding(CarouselViewHolder target, View source) {
    this.target = target;

    // This throws if the xBanner id is absent or the view is not an XBanner.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xbanner'", XBanner.class);
  }

  @Override
  public void unbind() {
    CarouselViewHolder target = this.target;
    // A repeated unbind fails here, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
  }
}
