/*
 * Binds FreightMotorcycleType's title bar and its ListView MLL to fields. Only the back arrow is
 * wired, through a debouncing listener, to onViewClicked(View). unbind clears the four fields and
 * that one listener.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightMotorcycleType_ViewBinding implements Unbinder {
  private FreightMotorcycleType target;

  /**
   * Only the back arrow has a listener, so it is the only view unbind has to detach.
   */
  private View ivBackView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public FreightMotorcycleType_ViewBinding(FreightMotorcycleType target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightMotorcycleType_ViewBinding(final FreightMotorcycleType target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // MLL is looked up under motorcycletype_listvie and must be a ListView or an
    // IllegalStateException is thrown. No listener is attached to it here.
    target.MLL = Utils.findRequiredViewAsType(source, R.id.motorcycletype_listvie, "field 'MLL'", ListView.class);
  }

  @Override
  public void unbind() {
    FreightMotorcycleType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws at the check instead of touching cleared state.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.MLL = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
