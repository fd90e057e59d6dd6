/*
 * Finds the car type list screen's refresh layout, recycler view, error view and title bar in the
 * given root view and stores them in a FreightCarType's fields. Clicks on the back icon and on the
 * right-hand title text both go to the same onViewClicked, which must tell them apart by view id.
 * unbind nulls every field and removes both listeners, and throws if called a second time.
 */
package com.solrorel.shq.ui.activity.freight;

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

public class FreightCarType_ViewBinding implements Unbinder {
  private FreightCarType target;

  /**
   * Saved so unbind can remove the click listener; the activity's own ivBack field is cleared
   * separately.
   */
  private View ivBackView;

  private View tvRightTextView;

  public FreightCarType_ViewBinding(FreightCarType target) {
    // Searches from the decor view, so the activity's layout must already be set into the window.
    this(target, target.getWindow().getDecorView());
  }

  public FreightCarType_ViewBinding(final FreightCarType target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks, throwing if the id is absent or the view
    // is not a RecyclerRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Both clickable views share one handler; the debounced listener ignores a repeat tap made
    // before the previous one is handled.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.mErrorLoadingView, "field 'mErrorLoadingView'", ErrorLoadingView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FreightCarType target = this.target;
    // Without this guard a second call would dereference the nulled listener views and fail with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.mErrorLoadingView = null;
    target.mRecyclerView = null;

    // Removing listeners breaks the reference from each view back to target that the anonymous
    // listener holds.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
