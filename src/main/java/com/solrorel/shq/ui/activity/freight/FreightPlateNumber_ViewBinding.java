/*
 * Binds the FreightPlateNumber screen's back icon, title text, title bar and PnListview list to
 * the activity's fields, and sends back icon clicks to its onViewClicked. The back icon is the
 * only view with a listener, so unbind removes just that one after nulling the four fields. unbind
 * throws if called twice.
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

public class FreightPlateNumber_ViewBinding implements Unbinder {
  private FreightPlateNumber target;

  /**
   * Held so unbind can detach the listener after target.ivBack is nulled.
   */
  private View ivBackView;

  public FreightPlateNumber_ViewBinding(FreightPlateNumber target) {
    // Searches the decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FreightPlateNumber_ViewBinding(final FreightPlateNumber target, View source) {
    this.target = target;

    View view;
    // Throws at once if iv_back is missing from the layout, before any other field is set.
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
    // Throws if the layout has no PnListview or that view is not a ListView.
    target.PnListview = Utils.findRequiredViewAsType(source, R.id.PnListview, "field 'PnListview'", ListView.class);
  }

  @Override
  public void unbind() {
    FreightPlateNumber target = this.target;
    // A null target means unbind already ran, so the call fails instead of touching the nulled
    // listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.PnListview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
