/*
 * Fills a MultipleViewHolder's icon and name fields from the iv_icon and tv_name views under
 * source. unbind nulls them again so the holder no longer references those views.
 */
package com.solrorel.shq.adapter.home.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.CircleImageView;

public class NewMultipleEntryAdapter$MultipleViewHolder_ViewBinding implements Unbinder {
  private NewMultipleEntryAdapter.MultipleViewHolder target;

  public NewMultipleEntryAdapter$MultipleViewHolder_ViewBinding(NewMultipleEntryAdapter.MultipleViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMultipleEntryAdapter.MultipleViewHolder target = this.target;
    // Only one unbind is allowed; the next call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
