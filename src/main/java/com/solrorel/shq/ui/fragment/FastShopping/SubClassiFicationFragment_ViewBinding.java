/*
 * Fills three view fields of SubClassiFicationFragment from the fragment's view tree and clears
 * them on unbind; no click handlers are attached. A required id that is missing, or a view of the
 * wrong type, throws while binding.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class SubClassiFicationFragment_ViewBinding implements Unbinder {
  private SubClassiFicationFragment target;

  public SubClassiFicationFragment_ViewBinding(SubClassiFicationFragment target, View source) {
    this.target = target;

    target.mTvTopTpye = Utils.findRequiredViewAsType(source, R.id.tv_top_tpye, "field 'mTvTopTpye'", TextView.class);
    // The view with id listView must be a GridView, or castView throws.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", GridView.class);
    target.mFastShopClassProgressBar = Utils.findRequiredViewAsType(source, R.id.fast_shop_class_progress_bar, "field 'mFastShopClassProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SubClassiFicationFragment target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTpye = null;
    target.mListView = null;
    target.mFastShopClassProgressBar = null;
  }
}
