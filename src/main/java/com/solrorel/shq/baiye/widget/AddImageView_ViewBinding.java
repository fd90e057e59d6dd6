/*
 * Finds six child views of an AddImageView by resource id and stores them in its fields, then sets
 * those fields back to null on unbind. Each lookup throws at once if its id is missing from the
 * layout or its view has another type, so the layout and the fields must change together.
 */
package com.solrorel.shq.baiye.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class AddImageView_ViewBinding implements Unbinder {
  private AddImageView target;

  public AddImageView_ViewBinding(AddImageView target) {
    // The view is both the target and the tree that is searched for its children.
    this(target, target);
  }

  public AddImageView_ViewBinding(AddImageView target, View source) {
    this.target = target;

    target.imageDelet = Utils.findRequiredViewAsType(source, R.id.image_delet, "field 'imageDelet'", ImageView.class);
    target.modifyText = Utils.findRequiredViewAsType(source, R.id.modify_text, "field 'modifyText'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    target.progressLL = Utils.findRequiredViewAsType(source, R.id.progressLL, "field 'progressLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddImageView target = this.target;
    // target is cleared before the fields, so a second call to unbind throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageDelet = null;
    target.modifyText = null;
    target.imageview = null;
    target.progressBar = null;
    target.progressTv = null;
    target.progressLL = null;
  }
}
