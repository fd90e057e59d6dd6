/*
 * Connects the fragment's mErrorLoadingView field to the view with id errorloadingview in the
 * given root view, and clears that field again on unbind.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class FreightReceiveOrderStatusFragment_ViewBinding implements Unbinder {
  private FreightReceiveOrderStatusFragment target;

  public FreightReceiveOrderStatusFragment_ViewBinding(FreightReceiveOrderStatusFragment target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not an
    // ErrorLoadingView.
    target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'mErrorLoadingView'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    FreightReceiveOrderStatusFragment target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorLoadingView = null;
  }
}
