/*
 * Fills ConnectionAdapter.AlbumHolder's seven view fields from the row view: the avatar, name,
 * role icon, mobile, join time, invite count and inviter text. Each view is found by id and
 * checked for its expected type. unbind clears all seven fields and can run only once.
 */
package com.solrorel.shq.baiye.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ConnectionAdapter$AlbumHolder_ViewBinding implements Unbinder {
  private ConnectionAdapter.AlbumHolder target;

  public ConnectionAdapter$AlbumHolder_ViewBinding(ConnectionAdapter.AlbumHolder target,
      View source) {
    // The holder is kept so unbind can later null the same fields.
    this.target = target;

    // Each lookup throws if its id is missing from item_connection or the view is of another type.
    target.img_headview = Utils.findRequiredViewAsType(source, R.id.img_headview, "field 'img_headview'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.img_role = Utils.findRequiredViewAsType(source, R.id.img_role, "field 'img_role'", ImageView.class);
    target.tv_user_mobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tv_user_mobile'", TextView.class);
    target.tv_crate_time = Utils.findRequiredViewAsType(source, R.id.tv_crate_time, "field 'tv_crate_time'", TextView.class);
    target.tv_inviter_number = Utils.findRequiredViewAsType(source, R.id.tv_inviter_number, "field 'tv_inviter_number'", TextView.class);
    target.tv_user_inviter = Utils.findRequiredViewAsType(source, R.id.tv_user_inviter, "field 'tv_user_inviter'", TextView.class);
  }

  @Override
  public void unbind() {
    ConnectionAdapter.AlbumHolder target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled so the holder no longer refers to the row's views.
    target.img_headview = null;
    target.tv_user_name = null;
    target.img_role = null;
    target.tv_user_mobile = null;
    target.tv_crate_time = null;
    target.tv_inviter_number = null;
    target.tv_user_inviter = null;
  }
}
