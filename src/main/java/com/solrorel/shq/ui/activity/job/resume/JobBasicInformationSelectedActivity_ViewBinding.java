/*
 * Fills four view fields of a JobBasicInformationSelectedActivity and forwards clicks on the back
 * view to its onViewClicked method; unbind clears the fields and that listener. Construction
 * throws IllegalStateException if any required id is missing from the source view or belongs to a
 * view of the wrong class.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class JobBasicInformationSelectedActivity_ViewBinding implements Unbinder {
  private JobBasicInformationSelectedActivity target;

  private View view2131624287;

  public JobBasicInformationSelectedActivity_ViewBinding(
      JobBasicInformationSelectedActivity target) {
    // This searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JobBasicInformationSelectedActivity_ViewBinding(
      final JobBasicInformationSelectedActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.error_loading_view = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'error_loading_view'", ErrorLoadingView.class);
    // The back view is the only clickable one here and has no activity field, so it is kept in
    // view2131624287 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131624287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JobBasicInformationSelectedActivity target = this.target;
    // Repeat calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.mRecyclerView = null;
    target.error_loading_view = null;

    view2131624287.setOnClickListener(null);
    view2131624287 = null;
  }
}
