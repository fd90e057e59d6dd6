/*
 * Connects ReSnatchGPSActivity's two buttons to fields and to onViewClicked(View). Each button is
 * resolved twice, once for its field and once for its click. The click views are kept so unbind
 * can detach their listeners.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * Binds the views and clicks of the screen (ButterKnife generated form); a required lookup throws if its id is missing from the layout.
 */
public class ReSnatchGPSActivity_ViewBinding implements Unbinder {
  private ReSnatchGPSActivity target;

  private View view7f96a24e;

  private View view7f90ce97;

  @UiThread
  public ReSnatchGPSActivity_ViewBinding(ReSnatchGPSActivity target) {
    // Lookups start at the window's decor view, so the activity's content must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSnatchGPSActivity_ViewBinding(final ReSnatchGPSActivity target, View source) {
    this.target = target;

    View view;
    target.btnReSnatchGpsN = Utils.findRequiredViewAsType(source, R.id.btn_re_snatch_gps_n, "field 'btnReSnatchGpsN'", Button.class);
    target.btnReSnatchGpsS = Utils.findRequiredViewAsType(source, R.id.btn_re_snatch_gps_s, "field 'btnReSnatchGpsS'", Button.class);
    // This is the same id as the field above, so it is the same Button. The separate lookup only
    // changes the description used in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_re_snatch_gps_n, "method 'onViewClicked'");
    view7f96a24e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The two buttons share this handler, and the id of the passed view distinguishes them.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_re_snatch_gps_s, "method 'onViewClicked'");
    view7f90ce97 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReSnatchGPSActivity target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReSnatchGpsN = null;
    target.btnReSnatchGpsS = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f96a24e.setOnClickListener(null);
    view7f96a24e = null;
    view7f90ce97.setOnClickListener(null);
    view7f90ce97 = null;
  }
}
