/*
 * Binds UpgradeFragment's views from a caller-supplied root. The choose image, agreement text,
 * upgrade button and right-hand title action are stored and routed to onViewClicked. The notice,
 * title, back row, level name and upgrade image are stored without listeners. unbind clears all
 * nine fields and the four listeners, once.
 */
package com.solrorel.shq.baiye.view.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solrorel.shq.R;

public class UpgradeFragment_ViewBinding implements Unbinder {
  private UpgradeFragment target;

  private View imgChooseView;

  private View tvXieyiView;

  private View tvUpgradeView;

  private View tvRightView;

  /**
   * source must contain every id looked up below; the first missing one makes construction throw.
   */
  public UpgradeFragment_ViewBinding(final UpgradeFragment target, View source) {
    this.target = target;

    View view;
    // img_choose is clickable, so clicks on the image reach onViewClicked with the ImageView as
    // p0.
    view = Utils.findRequiredView(source, R.id.img_choose, "field 'img_choose' and method 'onViewClicked'");
    target.img_choose = Utils.castView(view, R.id.img_choose, "field 'img_choose'", ImageView.class);
    imgChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tv_upgrade' and method 'onViewClicked'");
    target.tv_upgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tv_upgrade'", TextView.class);
    tvUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // rl_return_back is stored here with no click listener, unlike the activity bindings, where it
    // calls onViewClicked.
    target.rl_return_back = Utils.findRequiredViewAsType(source, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.img_upgrade = Utils.findRequiredViewAsType(source, R.id.img_upgrade, "field 'img_upgrade'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpgradeFragment target = this.target;
    // A null target means the bindings are already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_choose = null;
    target.tv_xieyi = null;
    target.tv_notice = null;
    target.tv_upgrade = null;
    target.tv_right = null;
    target.tv_title = null;
    target.rl_return_back = null;
    target.tv_level_name = null;
    target.img_upgrade = null;

    // Only the four views given listeners in the constructor need detaching.
    imgChooseView.setOnClickListener(null);
    imgChooseView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvUpgradeView.setOnClickListener(null);
    tvUpgradeView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
