/*
 * Connects FreightReceiveOrderComplainedActivity to its layout. The constructor looks up each
 * bound view under a root view, stores it in the activity's matching field, and routes clicks on
 * the back icon, the three image tiles and the commit text to onViewClicked. unbind reverses this:
 * it nulls the activity's view fields, detaches every click listener it set, and can be called
 * only once.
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

public class FreightReceiveOrderComplainedActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it being null marks the bindings as cleared.
   */
  private FreightReceiveOrderComplainedActivity target;

  /**
   * Views that received a click listener are kept so that unbind can detach those listeners.
   */
  private View ivBackClickView;
  private View rlIamge1ClickView;
  private View rlIamge2ClickView;
  private View rlIamge3ClickView;
  private View tvCommitClickView;

  public FreightReceiveOrderComplainedActivity_ViewBinding(FreightReceiveOrderComplainedActivity target) {
    // With no root given, the lookup starts from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FreightReceiveOrderComplainedActivity_ViewBinding(final FreightReceiveOrderComplainedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description text names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Saved before the listener is set, so unbind can later remove that same listener.
    ivBackClickView = view;
    // Every clickable view forwards to the one onViewClicked, which tells them apart by view id.
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are just found and cast to the field's type in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvCategoryValue = Utils.findRequiredViewAsType(source, R.id.tv_freigt_receive_order_complain_category_value, "field 'tvCategoryValue'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_freigt_receive_order_complain_reason, "field 'tvReason'", TextView.class);
    target.ivIamge1 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_complain_iamge1, "field 'ivIamge1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_complain_iamge1, "field 'rlIamge1' and method 'onViewClicked'");
    target.rlIamge1 = Utils.castView(view, R.id.rl_freigt_receive_order_complain_iamge1, "field 'rlIamge1'", RelativeLayout.class);
    rlIamge1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIamge2 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_complain_iamge2, "field 'ivIamge2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_complain_iamge2, "field 'rlIamge2' and method 'onViewClicked'");
    target.rlIamge2 = Utils.castView(view, R.id.rl_freigt_receive_order_complain_iamge2, "field 'rlIamge2'", RelativeLayout.class);
    rlIamge2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIamge3 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_complain_iamge3, "field 'ivIamge3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_complain_iamge3, "field 'rlIamge3' and method 'onViewClicked'");
    target.rlIamge3 = Utils.castView(view, R.id.rl_freigt_receive_order_complain_iamge3, "field 'rlIamge3'", RelativeLayout.class);
    rlIamge3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freigt_receive_order_detai_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_freigt_receive_order_detai_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightReceiveOrderComplainedActivity target = this.target;
    // A second unbind, or any unbind after clearing, throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvCategoryValue = null;
    target.tvReason = null;
    target.ivIamge1 = null;
    target.rlIamge1 = null;
    target.ivIamge2 = null;
    target.rlIamge2 = null;
    target.ivIamge3 = null;
    target.rlIamge3 = null;
    target.tvCommit = null;

    // Removing each listener drops the anonymous listener's reference to the activity through
    // target.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    rlIamge1ClickView.setOnClickListener(null);
    rlIamge1ClickView = null;
    rlIamge2ClickView.setOnClickListener(null);
    rlIamge2ClickView = null;
    rlIamge3ClickView.setOnClickListener(null);
    rlIamge3ClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}
