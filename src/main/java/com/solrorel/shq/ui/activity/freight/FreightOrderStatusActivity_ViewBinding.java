/*
 * Binds the freight order status screen's title bar and error/loading view to a
 * FreightOrderStatusActivity. Clicks on the back icon and on the right-hand title text go to its
 * onViewClicked. Lookups use ids such as tv_title and rl_title, so the layout must contain those
 * exact ids. unbind clears the fields, detaches both listeners and may be called only once.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class FreightOrderStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as an earlier release.
   */
  private FreightOrderStatusActivity target;

  /**
   * Kept so unbind can detach this view's listener after the activity's own field is nulled.
   */
  private View ivBackView;

  private View tvRightTextView;

  public FreightOrderStatusActivity_ViewBinding(FreightOrderStatusActivity target) {
    // The decor view is the search root, so this constructor works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public FreightOrderStatusActivity_ViewBinding(final FreightOrderStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws immediately if iv_back is missing; the description string is the text that error
    // reports.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a repeat tap before the first click is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The error/loading view is found under error_loading_view and must be an ErrorLoadingView or
    // the cast throws.
    target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'mErrorLoadingView'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    FreightOrderStatusActivity target = this.target;
    // Without this guard a second call would hit the already nulled view fields and fail with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.rlTitle = null;
    target.mErrorLoadingView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
