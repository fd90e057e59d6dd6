/*
 * Connects FreightOrderComplainResultActivity's view fields to its layout and routes clicks on
 * five views to the activity's onViewClicked. The constructor resolves each id under a root view,
 * casts it to the field's declared type and writes it into the activity. The clickable views,
 * which are the back button, the explanation text and the three image slots, are also kept here so
 * their listeners can be removed later. unbind clears the activity's fields and those listeners,
 * and it may be called only once per binding.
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

import com.solrorel.shq.R;

public class FreightOrderComplainResultActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a null value marks the binding as already released.
   */
  private FreightOrderComplainResultActivity target;

  /**
   * Only views that get a listener are kept, because unbind has to reach them to detach it.
   */
  private View view7f090454;

  private View view7f090cba;

  private View view7f09093c;

  private View view7f09093d;

  private View view7f09093e;

  public FreightOrderComplainResultActivity_ViewBinding(FreightOrderComplainResultActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the window when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FreightOrderComplainResultActivity_ViewBinding(
      final FreightOrderComplainResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException carrying the description string, and a wrong
    // widget type fails in castView, so the layout and the field declarations must agree.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_complain_result_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_complain_result_money, "field 'tvMoney'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_complain_result_money2, "field 'tvMoney2'", TextView.class);
    // The explanation text gets the same listener as the other clickable views. What a click does
    // is decided only by the id switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_freight_order_complain_result_explain, "field 'tvExplain' and method 'onViewClicked'");
    target.tvExplain = Utils.castView(view, R.id.tv_freight_order_complain_result_explain, "field 'tvExplain'", TextView.class);
    view7f090cba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_complain_result_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvGoodsMessage = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_complain_result_goods_message, "field 'tvGoodsMessage'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_complain_result_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_complain_result_driver, "field 'tvDriver'", TextView.class);
    target.tvCarCategory = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_complain_result_car_category, "field 'tvCarCategory'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_freigt_order_complain_result_content, "field 'tvContent'", TextView.class);
    target.llComplainResult = Utils.findRequiredViewAsType(source, R.id.ll_freight_order_complain_result, "field 'llComplainResult'", LinearLayout.class);
    target.rlComplainResult = Utils.findRequiredViewAsType(source, R.id.rl_freight_order_complain_result, "field 'rlComplainResult'", RelativeLayout.class);
    target.tvComplainResult = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_complain_result, "field 'tvComplainResult'", TextView.class);
    // Each image slot pairs an ImageView with the RelativeLayout around it. Only the layout is
    // clickable; the image itself is bound without a listener.
    target.ivIamge1 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_complain_iamge1, "field 'ivIamge1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_complain_iamge1, "field 'rlIamge1' and method 'onViewClicked'");
    target.rlIamge1 = Utils.castView(view, R.id.rl_freigt_receive_order_complain_iamge1, "field 'rlIamge1'", RelativeLayout.class);
    view7f09093c = view;
    // Each listener captures the final target parameter rather than the field. It therefore keeps
    // calling the activity after unbind nulls the field, until the listener itself is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIamge2 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_complain_iamge2, "field 'ivIamge2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_complain_iamge2, "field 'rlIamge2' and method 'onViewClicked'");
    target.rlIamge2 = Utils.castView(view, R.id.rl_freigt_receive_order_complain_iamge2, "field 'rlIamge2'", RelativeLayout.class);
    view7f09093d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIamge3 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_complain_iamge3, "field 'ivIamge3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_complain_iamge3, "field 'rlIamge3' and method 'onViewClicked'");
    target.rlIamge3 = Utils.castView(view, R.id.rl_freigt_receive_order_complain_iamge3, "field 'rlIamge3'", RelativeLayout.class);
    view7f09093e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llComplain wraps all three image slots, and the activity hides it when there are no proof
    // images.
    target.llComplain = Utils.findRequiredViewAsType(source, R.id.ll_freigt_receive_order_complain, "field 'llComplain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FreightOrderComplainResultActivity target = this.target;
    // Reading target and then nulling it first makes a second unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvMoney2 = null;
    target.tvExplain = null;
    target.tvSerialNumber = null;
    target.tvGoodsMessage = null;
    target.tvPayWay = null;
    target.tvDriver = null;
    target.tvCarCategory = null;
    target.tvContent = null;
    target.llComplainResult = null;
    target.rlComplainResult = null;
    target.tvComplainResult = null;
    target.ivIamge1 = null;
    target.rlIamge1 = null;
    target.ivIamge2 = null;
    target.rlIamge2 = null;
    target.ivIamge3 = null;
    target.rlIamge3 = null;
    target.llComplain = null;

    // Listeners are removed through the stored views in the same order they were attached. Each
    // stored field is then nulled, so this binding holds no view references afterwards.
    view7f090454.setOnClickListener(null);
    view7f090454 = null;
    view7f090cba.setOnClickListener(null);
    view7f090cba = null;
    view7f09093c.setOnClickListener(null);
    view7f09093c = null;
    view7f09093d.setOnClickListener(null);
    view7f09093d = null;
    view7f09093e.setOnClickListener(null);
    view7f09093e = null;
  }
}
