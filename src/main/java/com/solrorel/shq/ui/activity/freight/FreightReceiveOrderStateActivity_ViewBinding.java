/*
 * Binds the order-state screen: the title bar, three image slots that each have a clickable
 * container and an inner ImageView, a comment EditText and a commit text. The constructor resolves
 * every view from the given root and writes it to the matching field of
 * FreightReceiveOrderStateActivity. The back key, the three containers and the commit text each
 * get a debouncing listener that forwards to target.onViewClicked. unbind reverses this: it nulls
 * the fields, strips the five listeners and disables itself.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * Holds the bound activity until unbind, plus its own copies of the five clicked views, so their
 * listeners can still be removed after the activity's fields are cleared.
 */
public class FreightReceiveOrderStateActivity_ViewBinding implements Unbinder {
  private FreightReceiveOrderStateActivity target;

  private View ivBackView;

  private View rlFreigtReceiveOrderStateIamge1View;

  private View rlFreigtReceiveOrderStateIamge2View;

  private View rlFreigtReceiveOrderStateIamge3View;

  private View tvFreigtReceiveOrderDetailStateCommitView;

  public FreightReceiveOrderStateActivity_ViewBinding(FreightReceiveOrderStateActivity target) {
    // Uses the window's decor view as root, so the content view must already be set; any required
    // id absent from the layout throws IllegalStateException naming the field given in the
    // description string.
    this(target, target.getWindow().getDecorView());
  }

  public FreightReceiveOrderStateActivity_ViewBinding(final FreightReceiveOrderStateActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged; it is the only input that tells the shared
        // onViewClicked which of the five controls fired.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Each image slot is bound twice. The container here is both a field and a click source, while
    // the ImageView inside it, bound below, is a plain field.
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_state_iamge1, "field 'rlIamge1' and method 'onViewClicked'");
    target.rlIamge1 = Utils.castView(view, R.id.rl_freigt_receive_order_state_iamge1, "field 'rlIamge1'", RelativeLayout.class);
    rlFreigtReceiveOrderStateIamge1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_state_iamge2, "field 'rlIamge2' and method 'onViewClicked'");
    target.rlIamge2 = Utils.castView(view, R.id.rl_freigt_receive_order_state_iamge2, "field 'rlIamge2'", RelativeLayout.class);
    rlFreigtReceiveOrderStateIamge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_state_iamge3, "field 'rlIamge3' and method 'onViewClicked'");
    target.rlIamge3 = Utils.castView(view, R.id.rl_freigt_receive_order_state_iamge3, "field 'rlIamge3'", RelativeLayout.class);
    rlFreigtReceiveOrderStateIamge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The inner ImageViews are only stored; clicks are wired on their containers above.
    target.ivIamge1 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_state_iamge1, "field 'ivIamge1'", ImageView.class);
    target.ivIamge2 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_state_iamge2, "field 'ivIamge2'", ImageView.class);
    target.ivIamge3 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_state_iamge3, "field 'ivIamge3'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_freigt_receive_order_state_set_comment_content, "field 'etContent'", EditText.class);
    // castView checks that the commit view is a TextView and throws IllegalStateException if the
    // layout uses another type.
    view = Utils.findRequiredView(source, R.id.tv_freigt_receive_order_detail_state_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_freigt_receive_order_detail_state_commit, "field 'tvCommit'", TextView.class);
    tvFreigtReceiveOrderDetailStateCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightReceiveOrderStateActivity target = this.target;
    // The code copies target first and then clears this.target. A repeated unbind therefore throws
    // instead of nulling the fields twice, and the local copy still lets the fields below be
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlIamge1 = null;
    target.rlIamge2 = null;
    target.rlIamge3 = null;
    target.ivIamge1 = null;
    target.ivIamge2 = null;
    target.ivIamge3 = null;
    target.etContent = null;
    target.tvCommit = null;

    // Removing each listener drops the anonymous class that captured target, so a view that
    // outlives the binding no longer keeps the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlFreigtReceiveOrderStateIamge1View.setOnClickListener(null);
    rlFreigtReceiveOrderStateIamge1View = null;
    rlFreigtReceiveOrderStateIamge2View.setOnClickListener(null);
    rlFreigtReceiveOrderStateIamge2View = null;
    rlFreigtReceiveOrderStateIamge3View.setOnClickListener(null);
    rlFreigtReceiveOrderStateIamge3View = null;
    tvFreigtReceiveOrderDetailStateCommitView.setOnClickListener(null);
    tvFreigtReceiveOrderDetailStateCommitView = null;
  }
}
