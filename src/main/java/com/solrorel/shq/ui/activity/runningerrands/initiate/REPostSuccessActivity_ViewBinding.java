package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class REPostSuccessActivity_ViewBinding implements Unbinder {
  private REPostSuccessActivity target;

  private View tvRePostsuccess5View;

  private View tvRePostsuccess6View;

  public REPostSuccessActivity_ViewBinding(REPostSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public REPostSuccessActivity_ViewBinding(final REPostSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_re_postsuccess1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_re_postsuccess2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_re_postsuccess3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_re_postsuccess4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_postsuccess5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv_re_postsuccess5, "field 'tv5'", TextView.class);
    tvRePostsuccess5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_postsuccess6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = Utils.castView(view, R.id.tv_re_postsuccess6, "field 'tv6'", TextView.class);
    tvRePostsuccess6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_re_postsuccess1, "field 'll1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    REPostSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.ll1 = null;

    tvRePostsuccess5View.setOnClickListener(null);
    tvRePostsuccess5View = null;
    tvRePostsuccess6View.setOnClickListener(null);
    tvRePostsuccess6View = null;
  }
}
