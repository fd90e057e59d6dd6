/*
 * Looks up the completed freight order detail screen's views by resource id, stores them in the
 * activity's fields, and sends clicks on five of them to the activity's one onViewClicked method.
 * The one-argument constructor searches the window's decor view, so the activity's layout must
 * already be set when it runs; the two-argument form works from any root view. Each click-bound
 * view is also kept in a private field here so that unbind can remove its listener later. unbind
 * nulls every activity field the constructor set, and it may be called only once per binding.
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
import com.solrorel.shq.widget.StarRatingBar;
import com.solrorel.shq.widget.freight.CircleTextView;

public class FreightOrderCompleteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null is also how a
   * repeated unbind is detected.
   */
  private FreightOrderCompleteDetailActivity target;

  /**
   * This field and the four like it below hold only the views that got click listeners, so unbind
   * can detach those listeners; the constructor sets all five.
   */
  private View view2131297364;

  private View view2131297518;

  private View view2131299282;

  private View view2131299584;

  private View view2131296813;

  public FreightOrderCompleteDetailActivity_ViewBinding(FreightOrderCompleteDetailActivity target) {
    // The decor view is the lookup root, so if this runs before the activity's content is
    // inflated, the required-view lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public FreightOrderCompleteDetailActivity_ViewBinding(final FreightOrderCompleteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not under source, and the
    // quoted description becomes part of that error. The view is then cast to the field's type and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297364 = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread has reset the
    // debounce flag shared by all such listeners, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets share this handler, and the activity tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding need no local handle, so one call both finds and casts them; a
    // wrong widget type in the layout makes the cast step throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_time, "field 'tvTime'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_price, "field 'tvPrice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_freigt_order_detail_complete_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_freigt_order_detail_complete_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_freigt_order_detail_complete_action, "field 'tvAction'", TextView.class);
    view2131299584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_freight_order_detail_status, "field 'ctvStatus' and method 'onViewClicked'");
    target.ctvStatus = Utils.castView(view, R.id.ctv_freight_order_detail_status, "field 'ctvStatus'", CircleTextView.class);
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChauffeur = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_chauffeur, "field 'tvChauffeur'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_phone, "field 'tvPhone'", TextView.class);
    target.tvCarCategory = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_car_category, "field 'tvCarCategory'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvGoodAddress = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_good_address, "field 'tvGoodAddress'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_comment, "field 'tvComment'", TextView.class);
    target.rlChauffeur = Utils.findRequiredViewAsType(source, R.id.rl_freight_order_detail_chauffeur, "field 'rlChauffeur'", RelativeLayout.class);
    target.srbStar = Utils.findRequiredViewAsType(source, R.id.srb_freight_order_star, "field 'srbStar'", StarRatingBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_distance, "field 'tvDistance'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvExtraVal = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_extraVal, "field 'tvExtraVal'", TextView.class);
    target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_abnormal, "field 'tvAbnormal'", TextView.class);
    target.tvAppointmentTime2 = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time2, "field 'tvAppointmentTime2'", TextView.class);
    target.llAppointmentTime2 = Utils.findRequiredViewAsType(source, R.id.ll_appointment_time2, "field 'llAppointmentTime2'", LinearLayout.class);
    target.llyy = Utils.findRequiredViewAsType(source, R.id.ll_yy, "field 'llyy'", LinearLayout.class);
    target.tvCancellationReasons = Utils.findRequiredViewAsType(source, R.id.tv_Cancellation_Reasons, "field 'tvCancellationReasons'", TextView.class);
    // This view gets only a click listener and is not stored in any activity field, so unbind
    // clears its listener and nothing else.
    view = Utils.findRequiredView(source, R.id.tv_btn_price_detail, "method 'onViewClicked'");
    view2131299282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightOrderCompleteDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, which makes double teardown
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails the check above.
    this.target = null;

    // Nulling the view references lets the layout tree be reclaimed while the activity object
    // itself may still be referenced.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMessage = null;
    target.rlTitle = null;
    target.tvTime = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvPrice = null;
    target.tvState = null;
    target.tvAction = null;
    target.ctvStatus = null;
    target.tvChauffeur = null;
    target.tvPhone = null;
    target.tvCarCategory = null;
    target.tvOrderNumber = null;
    target.tvGoodAddress = null;
    target.tvPayWay = null;
    target.tvComment = null;
    target.rlChauffeur = null;
    target.srbStar = null;
    target.tvDistance = null;
    target.tvCarNumber = null;
    target.tvExtraVal = null;
    target.tvAbnormal = null;
    target.tvAppointmentTime2 = null;
    target.llAppointmentTime2 = null;
    target.llyy = null;
    target.tvCancellationReasons = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the view no longer holds the activity.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131299584.setOnClickListener(null);
    view2131299584 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131299282.setOnClickListener(null);
    view2131299282 = null;
  }
}
