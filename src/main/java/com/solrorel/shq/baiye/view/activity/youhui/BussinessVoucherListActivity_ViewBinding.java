/*
 * Binds the merchant voucher list screen into BussinessVoucherListActivity. The back row, the
 * right-hand title action and three rows rl0 to rl2 become click targets, and all of them share
 * onViewClicked. The three text labels, three indicator views, list and refresh layout are stored
 * as fields. Construction fails on the first missing id or wrong type. unbind clears every stored
 * field and detaches all five listeners, once only.
 */
package com.solrorel.shq.baiye.view.activity.youhui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrorel.shq.R;

public class BussinessVoucherListActivity_ViewBinding implements Unbinder {
  private BussinessVoucherListActivity target;

  private View rlReturnBackView;

  private View tvRightView;

  /**
   * rl0, rl1 and rl2 have no field in the activity, so these private references are the only
   * handles unbind has for detaching their listeners.
   */
  private View rl0View;

  private View rl1View;

  private View rl2View;

  public BussinessVoucherListActivity_ViewBinding(BussinessVoucherListActivity target) {
    // The content view must be set before binding, because the decor view is what gets searched.
    this(target, target.getWindow().getDecorView());
  }

  public BussinessVoucherListActivity_ViewBinding(final BussinessVoucherListActivity target,
      View source) {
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
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field smartRefresh is filled from the layout id refreshLayout, so renaming either side
    // must keep this pairing.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_text0 = Utils.findRequiredViewAsType(source, R.id.tv_text0, "field 'tv_text0'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    // The indicators are taken as plain View with no cast, so any view type with these ids is
    // accepted.
    target.view_indicator0 = Utils.findRequiredView(source, R.id.view_indicator0, "field 'view_indicator0'");
    target.view_indicator1 = Utils.findRequiredView(source, R.id.view_indicator1, "field 'view_indicator1'");
    target.view_indicator2 = Utils.findRequiredView(source, R.id.view_indicator2, "field 'view_indicator2'");
    // This view is looked up for its click only: the message names just the method, and nothing is
    // assigned on the activity.
    view = Utils.findRequiredView(source, R.id.rl0, "method 'onViewClicked'");
    rl0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1, "method 'onViewClicked'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "method 'onViewClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BussinessVoucherListActivity target = this.target;
    // A null target means the bindings were already cleared, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_return_back = null;
    target.tv_title = null;
    target.smartRefresh = null;
    target.recyclerView = null;
    target.tv_right = null;
    target.tv_text0 = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.view_indicator0 = null;
    target.view_indicator1 = null;
    target.view_indicator2 = null;

    rlReturnBackView.setOnClickListener(null);
    rlReturnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rl0View.setOnClickListener(null);
    rl0View = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
  }
}
