/*
 * Binds a dial-record screen's title bar, back image and title text into the activity. A tap on
 * the back image calls the activity's no-argument onViewClicked(). unbind() clears the three
 * fields and then detaches that listener, and it must be called only once.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class PerDialRecordActivity_ViewBinding implements Unbinder {
  private PerDialRecordActivity target;

  /**
   * Kept separately from target.ivBack so unbind() can still remove the listener after that field
   * has been nulled.
   */
  private View ivBackView;

  public PerDialRecordActivity_ViewBinding(PerDialRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerDialRecordActivity_ViewBinding(final PerDialRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since only the back image is wired to this method.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PerDialRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Without this, the listener would keep a reference to the activity through the captured
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
