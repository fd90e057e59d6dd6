/*
 * Fills AlbumHolder's two text view fields from the row view by id, and on unbind clears them
 * again.
 */
package com.solrorel.shq.baiye.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class AdressAdapter$AlbumHolder_ViewBinding implements Unbinder {
  private AdressAdapter.AlbumHolder target;

  public AdressAdapter$AlbumHolder_ViewBinding(AdressAdapter.AlbumHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
  }

  @Override
  public void unbind() {
    AdressAdapter.AlbumHolder target = this.target;
    // A second unbind throws, because target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_first = null;
    target.tv_adress = null;
  }
}
