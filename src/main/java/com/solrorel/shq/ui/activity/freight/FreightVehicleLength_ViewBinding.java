/*
 * Binds FreightVehicleLength: the title bar and the list view VLL, with only the back key wired to
 * target.onViewClicked through a debouncing listener. unbind clears those four fields and that one
 * listener, and throws if called again.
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

public class FreightVehicleLength_ViewBinding implements Unbinder {
  private FreightVehicleLength target;

  private View ivBackView;

  public FreightVehicleLength_ViewBinding(FreightVehicleLength target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightVehicleLength_ViewBinding(final FreightVehicleLength target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // VLL is only stored; the binding attaches no item listener to it, so any item handling has to
    // be set up by the activity.
    target.VLL = Utils.findRequiredViewAsType(source, R.id.VLL, "field 'VLL'", ListView.class);
  }

  @Override
  public void unbind() {
    FreightVehicleLength target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.VLL = null;

    // iv_back is the one view with a listener, so it is the only one detached here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
