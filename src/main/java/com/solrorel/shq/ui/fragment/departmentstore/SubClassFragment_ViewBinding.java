/*
 * Writes three views found under source into a SubClassFragment's fields and clears them again on
 * unbind. No listeners are installed, so unbinding only nulls fields.
 */
package com.solrorel.shq.ui.fragment.departmentstore;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class SubClassFragment_ViewBinding implements Unbinder {
  private SubClassFragment target;

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view has another class.
   */
  public SubClassFragment_ViewBinding(SubClassFragment target, View source) {
    this.target = target;

    target.tvTopTpye = Utils.findRequiredViewAsType(source, R.id.tv_top_tpye, "field 'tvTopTpye'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", GridView.class);
    target.fastShopClassProgressBar = Utils.findRequiredViewAsType(source, R.id.fast_shop_class_progressBar, "field 'fastShopClassProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SubClassFragment target = this.target;
    // A second unbind finds this.target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTpye = null;
    target.listView = null;
    target.fastShopClassProgressBar = null;
  }
}
