/*
 * Connects JobCloseCompanyActivity to its views. The constructor looks up each bound view by id,
 * stores it in the activity's fields, and gives the Add text a debounced click listener that calls
 * onViewClicked. unbind then clears those fields and the listener, and throws if it is called a
 * second time.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class JobCloseCompanyActivity_ViewBinding implements Unbinder {
  private JobCloseCompanyActivity target;

  private View tvRightTextView;

  public JobCloseCompanyActivity_ViewBinding(JobCloseCompanyActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public JobCloseCompanyActivity_ViewBinding(final JobCloseCompanyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted name
    // appears in that error message.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.errorLoadingView = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'errorLoadingView'", ErrorLoadingView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    // Kept so that unbind can remove the click listener after the activity's field is cleared.
    tvRightTextView = view;
    // The debouncing listener drops a click that follows too closely on an earlier one, so a
    // double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    JobCloseCompanyActivity target = this.target;
    // target doubles as the bound flag; it is cleared next, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tv_title = null;
    target.iv_back = null;
    target.lvList = null;
    target.errorLoadingView = null;
    target.tvRightText = null;
    target.ivMessage = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
