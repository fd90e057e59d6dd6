/*
 * Wires a CardRecordAdapter.AlbumHolder to the views inside one inflated item layout, and releases
 * them later. The constructor looks up seven TextViews and one ImageView by id under the given
 * root and stores them in the holder's fields. unbind nulls the same eight fields. Construction
 * must come first, and unbind may run only once per instance: a second call finds target already
 * null and throws.
 */
package com.solrorel.shq.baiye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CardRecordAdapter$AlbumHolder_ViewBinding implements Unbinder {
  private CardRecordAdapter.AlbumHolder target;

  @UiThread
  public CardRecordAdapter$AlbumHolder_ViewBinding(CardRecordAdapter.AlbumHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view is not
    // of the requested class, so the layout must contain all eight ids.
    target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_card_status = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tv_card_status'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    target.img_card_status = Utils.findRequiredViewAsType(source, R.id.img_card_status, "field 'img_card_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRecordAdapter.AlbumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the null check above.
    this.target = null;

    target.tv_card_type = null;
    target.tv_card_name = null;
    target.tv_card_status = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_price = null;
    target.tv_card_number = null;
    target.img_card_status = null;
  }
}
