/*
 * Binds twelve views of InvitePageActivity's layout into the activity's fields, among them a
 * RecyclerView, a RecyclerRefreshLayout, several TextViews, a Button and an ErrorLoadingView. Only
 * the back view gets a click listener, which calls the activity's onViewClicked with no argument.
 * unbind nulls the twelve fields and removes that one listener, and it throws if the binding is
 * already cleared.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class InvitePageActivity_ViewBinding implements Unbinder {
  private InvitePageActivity target;

  /**
   * The single clickable view, kept so unbind can remove its listener after the activity's ivBack
   * field is nulled.
   */
  private View ivBackView;

  public InvitePageActivity_ViewBinding(InvitePageActivity target) {
    // The default search root is the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InvitePageActivity_ViewBinding(final InvitePageActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target; it is found once and cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, so the handler cannot tell which view fired; this binding attaches it
        // to the back view only.
        target.onViewClicked();
      }
    });
    // Bound as a field only; this binding attaches no listener to it.
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.mInvitelist = Utils.findRequiredViewAsType(source, R.id.mInvitelist, "field 'mInvitelist'", RecyclerView.class);
    target.zanwushujuTv = Utils.findRequiredViewAsType(source, R.id.zanwushuju_tv, "field 'zanwushujuTv'", TextView.class);
    // The field name and the id differ; the layout has to contain the id shibai_tv for this lookup
    // to succeed.
    target.shujushibaiTv = Utils.findRequiredViewAsType(source, R.id.shibai_tv, "field 'shujushibaiTv'", TextView.class);
    target.mRecyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.mRecyclerrefreshlayout, "field 'mRecyclerrefreshlayout'", RecyclerRefreshLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.errorLoadingView = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'errorLoadingView'", ErrorLoadingView.class);
    target.activityInvitePage = Utils.findRequiredViewAsType(source, R.id.activity_invite_page, "field 'activityInvitePage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvitePageActivity target = this.target;
    // A second unbind throws here instead of hitting the null ivBackView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRightText = null;
    target.ivMessage = null;
    target.mInvitelist = null;
    target.zanwushujuTv = null;
    target.shujushibaiTv = null;
    target.mRecyclerrefreshlayout = null;
    target.button = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.errorLoadingView = null;
    target.activityInvitePage = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
