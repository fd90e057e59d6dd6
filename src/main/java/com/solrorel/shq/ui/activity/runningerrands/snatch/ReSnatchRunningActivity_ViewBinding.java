/*
 * Binds ReSnatchRunningActivity's Baidu MapView, its start and end address texts, its title and
 * its right-hand text. Clicks on the back arrow and the right-hand text go to onViewClicked(View).
 * unbind nulls the fields, then detaches both listeners through the views kept here, and it works
 * only once.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solrorel.shq.R;

/**
 * Binds the views and clicks of the screen (ButterKnife generated form); a required lookup throws if its id is missing from the layout.
 */
public class ReSnatchRunningActivity_ViewBinding implements Unbinder {
  private ReSnatchRunningActivity target;

  private View view7ff07ea5;

  private View view7f3cfb0a;

  @UiThread
  public ReSnatchRunningActivity_ViewBinding(ReSnatchRunningActivity target) {
    // Lookups start at the window's decor view, so the activity's content must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSnatchRunningActivity_ViewBinding(final ReSnatchRunningActivity target, View source) {
    this.target = target;

    View view;
    // Like every field bound here, it is null after unbind, so the activity must not touch it
    // afterwards.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.tv_startAddress = Utils.findRequiredViewAsType(source, R.id.tv_startAddress, "field 'tv_startAddress'", TextView.class);
    target.tv_endAddress = Utils.findRequiredViewAsType(source, R.id.tv_endAddress, "field 'tv_endAddress'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7ff07ea5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right_text is both a field and a click target; this lookup yields the same view as the
    // field above.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
    view7f3cfb0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back arrow shares this handler, and the passed view's id tells the two apart.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReSnatchRunningActivity target = this.target;
    // A repeat unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tv_startAddress = null;
    target.tv_endAddress = null;
    target.tv_right_text = null;
    target.tvTitle = null;

    // Removing the listeners drops their captured reference to the activity.
    view7ff07ea5.setOnClickListener(null);
    view7ff07ea5 = null;
    view7f3cfb0a.setOnClickListener(null);
    view7f3cfb0a = null;
  }
}
