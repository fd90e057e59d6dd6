/*
 * Binds six views of ReSnatchFragment and one debounced click. iv_back is found once, kept as an
 * ImageView field and given a listener that calls the fragment's onViewClicked, which takes no
 * argument. iv_message is only a field here. unbind nulls the six fields and clears that listener.
 */
package com.solrorel.shq.ui.fragment.runningerrands.snatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class ReSnatchFragment_ViewBinding implements Unbinder {
  private ReSnatchFragment target;

  private View ivBackView;

  public ReSnatchFragment_ViewBinding(final ReSnatchFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mRecyclerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRecyclerRefreshLayout, "field 'mRecyclerRefreshLayout'", RecyclerRefreshLayout.class);
    // The errorloadingview field comes from id iv_error_message; the lookup throws unless that
    // view is an ErrorLoadingView.
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.iv_error_message, "field 'errorloadingview'", ErrorLoadingView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since iv_back is the only click source in this binding.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReSnatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mRecyclerRefreshLayout = null;
    target.errorloadingview = null;
    target.iv_back = null;
    target.tvTitle = null;
    target.iv_message = null;

    // The listener is cleared last, after the fields; ivBackView exists only for this.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
