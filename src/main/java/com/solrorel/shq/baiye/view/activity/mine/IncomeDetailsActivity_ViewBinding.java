/*
 * Binds the income-details screen's back row, list, refresh layout and title into
 * IncomeDetailsActivity. Only the back row forwards clicks to onViewClicked. Both constructors are
 * marked @UiThread, so they belong on the main thread that owns the views.
 */
package com.solrorel.shq.baiye.view.activity.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrorel.shq.R;

public class IncomeDetailsActivity_ViewBinding implements Unbinder {
  private IncomeDetailsActivity target;

  private View rlReturnBackView;

  @UiThread
  public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target) {
    // Uses the decor view as the root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailsActivity_ViewBinding(final IncomeDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    rlReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are looked up and cast without listeners; a missing id or a wrong type
    // throws here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeDetailsActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.tv_title = null;
    target.rl_return_back = null;

    // Detaching the listener drops the back row's hold on the activity.
    rlReturnBackView.setOnClickListener(null);
    rlReturnBackView = null;
  }
}
