/*
 * Wires BaiduMap2's views from a root view into its fields and routes four taps through debouncing
 * listeners to target.onViewClicked. The map, the title, a Chronometer and two order TextViews are
 * only stored. unbind clears the nine fields, removes the four listeners through view1 to view4
 * and throws on a second call.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solrorel.shq.R;

/**
 * Binds the waiting-for-driver map screen; the jump bar, back arrow, cancel text and add-tips
 * text call onViewClicked.
 */
public class BaiduMap2_ViewBinding implements Unbinder {
  private BaiduMap2 target;

  /**
   * view1 to view4 hold the four click sources in wiring order: ll_baidu_map_jump, iv_back,
   * tv_right_text and tv_baidu_map_add_tips. unbind relies on this mapping to detach them.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  public BaiduMap2_ViewBinding(BaiduMap2 target) {
    // Binding from the decor view needs the content view already set, or the first lookup throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public BaiduMap2_ViewBinding(final BaiduMap2 target, View source) {
    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_baidu_map_waiting_time must be a Chronometer despite its prefix; a plain TextView in the
    // layout makes the cast throw.
    target.tvBaiduMapWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_baidu_map_waiting_time, "field 'tvBaiduMapWaitingTime'", Chronometer.class);
    target.tvBaiduMapOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_baidu_map_order_price, "field 'tvBaiduMapOrderPrice'", TextView.class);
    target.tvBaiduMapOrderType = Utils.findRequiredViewAsType(source, R.id.tv_baidu_map_order_type, "field 'tvBaiduMapOrderType'", TextView.class);
    // The jump layout is wired before the back key here, which is why it is held in view1.
    view = Utils.findRequiredView(source, R.id.ll_baidu_map_jump, "field 'llBaiduMapJump' and method 'onViewClicked'");
    target.llBaiduMapJump = Utils.castView(view, R.id.ll_baidu_map_jump, "field 'llBaiduMapJump'", LinearLayout.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the tapped view on unchanged, so onViewClicked can tell them
        // apart only by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baidu_map_add_tips, "field 'tvBaiduMapAddTips' and method 'onViewClicked'");
    target.tvBaiduMapAddTips = Utils.castView(view, R.id.tv_baidu_map_add_tips, "field 'tvBaiduMapAddTips'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaiduMap2 target = this.target;
    // Throwing on a cleared target keeps unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.tvTitle = null;
    target.tvBaiduMapWaitingTime = null;
    target.tvBaiduMapOrderPrice = null;
    target.tvBaiduMapOrderType = null;
    target.llBaiduMapJump = null;
    target.ivBack = null;
    target.tvRightText = null;
    target.tvBaiduMapAddTips = null;

    // Each listener is removed through its numbered field, and then that field is cleared so the
    // binding holds no view.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
