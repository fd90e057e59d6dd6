/*
 * Binds the freight order fragment's title bar and vehicle-type list. It looks up the title text,
 * the back arrow and the right-hand text, and both the back arrow and the right-hand text send
 * clicks to the fragment's onViewClicked. The error view, RecyclerView and refresh layout are
 * stored without listeners. unbind clears the six fields and the two listeners and can run only
 * once.
 */
package com.solrorel.shq.ui.fragment.freight;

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

public class FreightPlaceAnOrderFragment_ViewBinding implements Unbinder {
  private FreightPlaceAnOrderFragment target;

  /**
   * Kept so that unbind can remove the listener after target.ivBack has been nulled.
   */
  private View ivBackView;

  private View tvRightTextView;

  public FreightPlaceAnOrderFragment_ViewBinding(final FreightPlaceAnOrderFragment target,
      View source) {
    this.target = target;

    View view;
    // tvTitle is stored with no listener; only ivBack and tvRightText below are clickable.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view, either the back arrow or the right-hand text, and
        // has to branch on it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names and ids differ here; for example, mErrorLoadingView comes from
    // ev_fragment_publish_order.
    target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.ev_fragment_publish_order, "field 'mErrorLoadingView'", ErrorLoadingView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_freight_vehicle_type, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rrv_freight_vehicle_type, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FreightPlaceAnOrderFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvRightText = null;
    target.mErrorLoadingView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
