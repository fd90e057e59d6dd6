package com.solrorel.shq.ui.activity.freight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightHomeReceive_ViewBinding implements Unbinder {
  private FreightHomeReceive target;

  private View inTheOrderView;

  private View supplyOfGoodsView;

  private View orderFormView;

  private View announcementView;

  private View orderReceivingMeView;

  @UiThread
  public FreightHomeReceive_ViewBinding(FreightHomeReceive target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightHomeReceive_ViewBinding(final FreightHomeReceive target, View source) {
    this.target = target;

    View view;
    target.Frv = Utils.findRequiredViewAsType(source, R.id.freighr_receive_vp, "field 'Frv'", ViewPager.class);
    target.dd5 = Utils.findRequiredViewAsType(source, R.id.dd5, "field 'dd5'", ImageView.class);
    target.imageview1 = Utils.findRequiredViewAsType(source, R.id.imageviewSupplyOfGoods, "field 'imageview1'", ImageView.class);
    target.imageview2 = Utils.findRequiredViewAsType(source, R.id.imageviewOrderForm, "field 'imageview2'", ImageView.class);
    target.imageview3 = Utils.findRequiredViewAsType(source, R.id.imageviewAnnouncement, "field 'imageview3'", ImageView.class);
    target.imageview4 = Utils.findRequiredViewAsType(source, R.id.imageviewOrderReceivingMe, "field 'imageview4'", ImageView.class);
    target.mTvDot = Utils.findRequiredViewAsType(source, R.id.nav_tv_dot, "field 'mTvDot'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tvSupplyOfGoods, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tvOrderForm, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tvAnnouncement, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tvOrderReceivingMe, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.InTheOrder, "field 'ito' and method 'onViewClicked'");
    target.ito = Utils.castView(view, R.id.InTheOrder, "field 'ito'", RelativeLayout.class);
    inTheOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SupplyOfGoods, "field 'SupplyOfGoods' and method 'onViewClicked'");
    target.SupplyOfGoods = Utils.castView(view, R.id.SupplyOfGoods, "field 'SupplyOfGoods'", RelativeLayout.class);
    supplyOfGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.OrderForm, "field 'OrderForm' and method 'onViewClicked'");
    target.OrderForm = Utils.castView(view, R.id.OrderForm, "field 'OrderForm'", RelativeLayout.class);
    orderFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Announcement, "field 'Announcement' and method 'onViewClicked'");
    target.Announcement = Utils.castView(view, R.id.Announcement, "field 'Announcement'", RelativeLayout.class);
    announcementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.OrderReceivingMe, "field 'OrderReceivingMe' and method 'onViewClicked'");
    target.OrderReceivingMe = Utils.castView(view, R.id.OrderReceivingMe, "field 'OrderReceivingMe'", RelativeLayout.class);
    orderReceivingMeView = view;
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
    FreightHomeReceive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Frv = null;
    target.dd5 = null;
    target.imageview1 = null;
    target.imageview2 = null;
    target.imageview3 = null;
    target.imageview4 = null;
    target.mTvDot = null;
    target.textView5 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.ito = null;
    target.SupplyOfGoods = null;
    target.OrderForm = null;
    target.Announcement = null;
    target.OrderReceivingMe = null;

    inTheOrderView.setOnClickListener(null);
    inTheOrderView = null;
    supplyOfGoodsView.setOnClickListener(null);
    supplyOfGoodsView = null;
    orderFormView.setOnClickListener(null);
    orderFormView = null;
    announcementView.setOnClickListener(null);
    announcementView = null;
    orderReceivingMeView.setOnClickListener(null);
    orderReceivingMeView = null;
  }
}
