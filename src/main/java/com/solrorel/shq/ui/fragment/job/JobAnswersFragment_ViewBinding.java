/*
 * Binds JobAnswersFragment's two view fields for ButterKnife. The constructor looks up each
 * required view by id in the inflated layout and assigns it, cast to the field's type. unbind()
 * later sets those fields to null.
 */
package com.solrorel.shq.ui.fragment.job;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class JobAnswersFragment_ViewBinding implements Unbinder {
  private JobAnswersFragment target;

  @UiThread
  public JobAnswersFragment_ViewBinding(JobAnswersFragment target, View source) {
    this.target = target;

    target.lv_answers = Utils.findRequiredViewAsType(source, R.id.lv_answers, "field 'lv_answers'", ListView.class);
    target.error_loading_view = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'error_loading_view'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    JobAnswersFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_answers = null;
    target.error_loading_view = null;
  }
}
