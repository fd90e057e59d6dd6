/*
 * Connects the views of a freight complaint-result layout to fields on the activity and sends
 * clicks from the back button and six image containers to the activity's one onViewClicked method.
 * The constructor looks up each view by resource id under a root view, checks its widget type, and
 * stores it on the target. Butterknife's Utils throws if a required id is missing or the view has
 * the wrong type. The seven clickable views are also held here so unbind can detach their
 * listeners. unbind clears all of this and works only once.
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

public class FreightReceiveOrderComplainedResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value is how unbind detects that
   * the bindings were already cleared.
   */
  private FreightReceiveOrderComplainedResultActivity target;

  /**
   * Held so unbind can remove this view's listener after the matching target field has been set to
   * null.
   */
  private View ivBackView;

  /**
   * This field and the five that follow do the same job for the three image containers and the
   * three state-image containers.
   */
  private View rlIamge1View;

  private View rlIamge2View;

  private View rlIamge3View;

  private View rlStateIamge1View;

  private View rlStateIamge2View;

  private View rlStateIamge3View;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs; otherwise the first required lookup throws.
   */
  public FreightReceiveOrderComplainedResultActivity_ViewBinding(FreightReceiveOrderComplainedResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any root view whose tree contains every id below; each lookup searches beneath
   * it.
   */
  public FreightReceiveOrderComplainedResultActivity_ViewBinding(final FreightReceiveOrderComplainedResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is absent, naming both the
    // field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView is separate from the lookup because the untyped view is also needed below for the
    // listener and the held reference.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view, so
        // onViewClicked must use v's id to tell the back button from the image containers.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not held here,
    // because unbind only needs to null the target's field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_complain_result_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_complain_result_money, "field 'tvMoney'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_complain_result_money2, "field 'tvMoney2'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_complain_result_explain, "field 'tvExplain'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_complain_result_state, "field 'tvState'", TextView.class);
    target.llComplainResult = Utils.findRequiredViewAsType(source, R.id.ll_freigt_receive_order_complain_result, "field 'llComplainResult'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_complain_result_content, "field 'tvContent'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_complain_result_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvGoodsMessage = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_complain_result_goods_message, "field 'tvGoodsMessage'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_complain_result_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_complain_result_driver, "field 'tvDriver'", TextView.class);
    target.tvCarCategory = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_complain_result_car_category, "field 'tvCarCategory'", TextView.class);
    target.tvComplainResult = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_complain_result, "field 'tvComplainResult'", TextView.class);
    target.rlComplainResult = Utils.findRequiredViewAsType(source, R.id.rl_freight_receive_order_complain_result, "field 'rlComplainResult'", RelativeLayout.class);
    // Each image view is bound on its own, while its RelativeLayout container takes the click.
    // Tapping the picture therefore reaches onViewClicked with the container, not the ImageView,
    // as v.
    target.ivIamge1 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_complain_iamge1, "field 'ivIamge1'", ImageView.class);
    // The local view variable is reused for each clickable view; its value is copied to the held
    // field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_complain_iamge1, "field 'rlIamge1' and method 'onViewClicked'");
    target.rlIamge1 = Utils.castView(view, R.id.rl_freigt_receive_order_complain_iamge1, "field 'rlIamge1'", RelativeLayout.class);
    rlIamge1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIamge2 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_complain_iamge2, "field 'ivIamge2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_complain_iamge2, "field 'rlIamge2' and method 'onViewClicked'");
    target.rlIamge2 = Utils.castView(view, R.id.rl_freigt_receive_order_complain_iamge2, "field 'rlIamge2'", RelativeLayout.class);
    rlIamge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIamge3 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_complain_iamge3, "field 'ivIamge3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_complain_iamge3, "field 'rlIamge3' and method 'onViewClicked'");
    target.rlIamge3 = Utils.castView(view, R.id.rl_freigt_receive_order_complain_iamge3, "field 'rlIamge3'", RelativeLayout.class);
    rlIamge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The state images follow the same image-plus-clickable-container pattern as the complaint
    // images above.
    target.ivStateIamge1 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_state_iamge1, "field 'ivStateIamge1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_state_iamge1, "field 'rlStateIamge1' and method 'onViewClicked'");
    target.rlStateIamge1 = Utils.castView(view, R.id.rl_freigt_receive_order_state_iamge1, "field 'rlStateIamge1'", RelativeLayout.class);
    rlStateIamge1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStateIamge2 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_state_iamge2, "field 'ivStateIamge2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_state_iamge2, "field 'rlStateIamge2' and method 'onViewClicked'");
    target.rlStateIamge2 = Utils.castView(view, R.id.rl_freigt_receive_order_state_iamge2, "field 'rlStateIamge2'", RelativeLayout.class);
    rlStateIamge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStateIamge3 = Utils.findRequiredViewAsType(source, R.id.iv_freigt_receive_order_state_iamge3, "field 'ivStateIamge3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_state_iamge3, "field 'rlStateIamge3' and method 'onViewClicked'");
    target.rlStateIamge3 = Utils.castView(view, R.id.rl_freigt_receive_order_state_iamge3, "field 'rlStateIamge3'", RelativeLayout.class);
    rlStateIamge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two containers are bound after the images; order among lookups does not matter, since
    // each one only reads the view tree.
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_freigt_receive_order_state, "field 'llState'", LinearLayout.class);
    target.llComplain = Utils.findRequiredViewAsType(source, R.id.ll_freigt_receive_order_complain, "field 'llComplain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the target's fields can still be cleared after this.target is set to
    // null.
    FreightReceiveOrderComplainedResultActivity target = this.target;
    // A second unbind fails here, before any field is touched, so clearing never runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the IllegalStateException check above catches any later call.
    this.target = null;

    // Clearing these fields stops the activity object from keeping the views alive after they are
    // gone from the screen.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvMoney2 = null;
    target.tvExplain = null;
    target.tvState = null;
    target.llComplainResult = null;
    target.tvContent = null;
    target.tvSerialNumber = null;
    target.tvGoodsMessage = null;
    target.tvPayWay = null;
    target.tvDriver = null;
    target.tvCarCategory = null;
    target.tvComplainResult = null;
    target.rlComplainResult = null;
    target.ivIamge1 = null;
    target.rlIamge1 = null;
    target.ivIamge2 = null;
    target.rlIamge2 = null;
    target.ivIamge3 = null;
    target.rlIamge3 = null;
    target.ivStateIamge1 = null;
    target.rlStateIamge1 = null;
    target.ivStateIamge2 = null;
    target.rlStateIamge2 = null;
    target.ivStateIamge3 = null;
    target.rlStateIamge3 = null;
    target.llState = null;
    target.llComplain = null;

    // Removing each listener matters because the anonymous listener holds the target. Without
    // this, a view still alive after unbind would keep the activity reachable and could call
    // onViewClicked on it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlIamge1View.setOnClickListener(null);
    rlIamge1View = null;
    rlIamge2View.setOnClickListener(null);
    rlIamge2View = null;
    rlIamge3View.setOnClickListener(null);
    rlIamge3View = null;
    rlStateIamge1View.setOnClickListener(null);
    rlStateIamge1View = null;
    rlStateIamge2View.setOnClickListener(null);
    rlStateIamge2View = null;
    rlStateIamge3View.setOnClickListener(null);
    rlStateIamge3View = null;
  }
}
