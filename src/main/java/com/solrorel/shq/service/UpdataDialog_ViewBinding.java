/*
 * Looks up five views of the dialog by id and stores them in its fields. unbind sets those fields
 * back to null and may be called only once per binding.
 */
package com.solrorel.shq.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class UpdataDialog_ViewBinding implements Unbinder {
  private UpdataDialog target;

  public UpdataDialog_ViewBinding(UpdataDialog target) {
    // Uses the window's decor view as the root of every lookup, so the dialog's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdataDialog_ViewBinding(UpdataDialog target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view of another type fails here instead of leaving the
    // field null.
    target.qure = Utils.findRequiredViewAsType(source, R.id.qure, "field 'qure'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.updata_layout = Utils.findRequiredViewAsType(source, R.id.updata_layout, "field 'updata_layout'", LinearLayout.class);
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UpdataDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qure = null;
    target.cancle = null;
    target.updata_layout = null;
    target.progress_layout = null;
    target.progressBar = null;
  }
}
