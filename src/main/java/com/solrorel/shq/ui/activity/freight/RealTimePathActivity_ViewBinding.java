/*
 * Binds RealTimePathActivity: a Baidu MapView, a title bar with a back key and right-hand text,
 * and a panel made of a CircleImageView, three TextViews, a StarRatingBar, a phone ImageView and a
 * LinearLayout. The back key, the right-hand text and the phone icon get debouncing listeners that
 * forward the tapped view to target.onViewClicked. unbind nulls the twelve fields, detaches those
 * three listeners and throws if repeated.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solrorel.shq.R;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.widget.StarRatingBar;

public class RealTimePathActivity_ViewBinding implements Unbinder {
  private RealTimePathActivity target;

  private View ivBackView;

  private View tvRightTextView;

  private View ivFreightOrderRealtimePhoneView;

  public RealTimePathActivity_ViewBinding(RealTimePathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealTimePathActivity_ViewBinding(final RealTimePathActivity target, View source) {
    this.target = target;

    View view;
    // The map is bound first and checked by type, so if bmapView is not a MapView the constructor
    // throws before any listener is set.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here rlTitle reads rl_carrier_head_title, not rl_title as on the other freight screens, so
    // this layout must carry that id.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_carrier_head_title, "field 'rlTitle'", RelativeLayout.class);
    target.cvImage = Utils.findRequiredViewAsType(source, R.id.cv_freight_order_realtime_image, "field 'cvImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_realtime_name, "field 'tvName'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_realtime_car, "field 'tvCar'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_realtime_prompt, "field 'tvPrompt'", TextView.class);
    // srbStar and the other panel views are only stored; filling them is left to the activity.
    target.srbStar = Utils.findRequiredViewAsType(source, R.id.srb_freight_order_realtime_star, "field 'srbStar'", StarRatingBar.class);
    // The phone icon sends its clicks to the same onViewClicked as the title-bar controls, and
    // only the view passed in tells them apart.
    view = Utils.findRequiredView(source, R.id.iv_freight_order_realtime_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_freight_order_realtime_phone, "field 'ivPhone'", ImageView.class);
    ivFreightOrderRealtimePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDriverMessage = Utils.findRequiredViewAsType(source, R.id.ll_freight_order_realtime_message, "field 'llDriverMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RealTimePathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling mMapView only drops the reference; the binding calls no MapView lifecycle method.
    target.mMapView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.rlTitle = null;
    target.cvImage = null;
    target.tvName = null;
    target.tvCar = null;
    target.tvPrompt = null;
    target.srbStar = null;
    target.ivPhone = null;
    target.llDriverMessage = null;

    // Each private view field is used only here, to remove the listener and then drop the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    ivFreightOrderRealtimePhoneView.setOnClickListener(null);
    ivFreightOrderRealtimePhoneView = null;
  }
}
