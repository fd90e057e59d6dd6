/*
 * Wires a CateringShopDetailsActivity to the views under a given root. Each listed field of the
 * activity is filled by looking up its view id, and eight of those views also get a click listener
 * that forwards to the activity's onViewClicked. The two constructors differ only in the root: the
 * single-argument one uses the activity window's decor view. The clickable views are also kept in
 * fields of this object, so unbind can detach their listeners after it has cleared every field it
 * set on the activity. Binding happens once, in the constructor, and unbind may run once; a second
 * unbind throws.
 */
package com.solrorel.shq.oto.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CateringShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CateringShopDetailsActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove the listener
   * even after the activity's own field for that view has been nulled.
   */
  private View ivBackView;
  private View linCollectView;
  private View tvMoreDiscountCouponView;
  private View tvNavigationView;
  private View tvPhoneView;
  private View tvVarietyView;
  private View tvCommentView;
  private View linMoreCommentView;

  public CateringShopDetailsActivity_ViewBinding(CateringShopDetailsActivity target) {
    // Binds against the whole window, so every required id must already exist somewhere in the
    // content view set on the activity; call it only after the layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  public CateringShopDetailsActivity_ViewBinding(final CateringShopDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying this description when the id is not found
    // under source. A layout missing any of these ids therefore stops the binding at that point
    // and leaves the later fields unset.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView; if the layout uses another widget type
    // under this id, it throws instead of assigning.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive while an earlier one is still
    // pending, so a fast double tap reaches onViewClicked once. The activity tells the sources
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views the activity only reads or updates are fetched and cast in one call, with no listener
    // and no field kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_collect, "field 'linCollect' and method 'onViewClicked'");
    target.linCollect = Utils.castView(view, R.id.lin_collect, "field 'linCollect'", LinearLayout.class);
    linCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", TextView.class);
    target.tvAverageConsumption = Utils.findRequiredViewAsType(source, R.id.tv_average_consumption, "field 'tvAverageConsumption'", TextView.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    // Same steps as for ivBack: look up, cast, remember the view for unbind, then forward its
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_more_discount_coupon, "field 'tvMoreDiscountCoupon' and method 'onViewClicked'");
    target.tvMoreDiscountCoupon = Utils.castView(view, R.id.tv_more_discount_coupon, "field 'tvMoreDiscountCoupon'", TextView.class);
    tvMoreDiscountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressShop = Utils.findRequiredViewAsType(source, R.id.tv_address_shop, "field 'tvAddressShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onViewClicked'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    tvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_variety, "field 'tvVariety' and method 'onViewClicked'");
    target.tvVariety = Utils.castView(view, R.id.tv_variety, "field 'tvVariety'", TextView.class);
    tvVarietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVarietyLine = Utils.findRequiredViewAsType(source, R.id.tv_variety_line, "field 'tvVarietyLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentLine = Utils.findRequiredViewAsType(source, R.id.tv_comment_line, "field 'tvCommentLine'", TextView.class);
    // The two RecyclerViews are only bound here; their layout managers and adapters are left for
    // the activity to set.
    target.rlvVariety = Utils.findRequiredViewAsType(source, R.id.rlv_variety, "field 'rlvVariety'", RecyclerView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    // Three parallel groups with the suffixes F, S and T follow, each made of two TextViews and a
    // LinearLayout, bound in that order.
    target.tvPreferentialContentF = Utils.findRequiredViewAsType(source, R.id.tv_preferential_content_f, "field 'tvPreferentialContentF'", TextView.class);
    target.tvYouhuiF = Utils.findRequiredViewAsType(source, R.id.tv_youhui_f, "field 'tvYouhuiF'", TextView.class);
    target.linYouhuiF = Utils.findRequiredViewAsType(source, R.id.lin_youhui_f, "field 'linYouhuiF'", LinearLayout.class);
    target.tvPreferentialContentS = Utils.findRequiredViewAsType(source, R.id.tv_preferential_content_s, "field 'tvPreferentialContentS'", TextView.class);
    target.tvYouhuiS = Utils.findRequiredViewAsType(source, R.id.tv_youhui_s, "field 'tvYouhuiS'", TextView.class);
    target.linYouhuiS = Utils.findRequiredViewAsType(source, R.id.lin_youhui_s, "field 'linYouhuiS'", LinearLayout.class);
    target.tvPreferentialContentT = Utils.findRequiredViewAsType(source, R.id.tv_preferential_content_t, "field 'tvPreferentialContentT'", TextView.class);
    target.tvYouhuiT = Utils.findRequiredViewAsType(source, R.id.tv_youhui_t, "field 'tvYouhuiT'", TextView.class);
    target.linYouhuiT = Utils.findRequiredViewAsType(source, R.id.lin_youhui_t, "field 'linYouhuiT'", LinearLayout.class);
    target.linYouhui = Utils.findRequiredViewAsType(source, R.id.lin_youhui, "field 'linYouhui'", LinearLayout.class);
    target.tvShopPingfen = Utils.findRequiredViewAsType(source, R.id.tv_shop_pingfen, "field 'tvShopPingfen'", TextView.class);
    // The last of the eight clickable views; all eight share the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.lin_more_comment, "field 'linMoreComment' and method 'onViewClicked'");
    target.linMoreComment = Utils.castView(view, R.id.lin_more_comment, "field 'linMoreComment'", LinearLayout.class);
    linMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linComment = Utils.findRequiredViewAsType(source, R.id.lin_comment, "field 'linComment'", LinearLayout.class);
    target.rlYouhui = Utils.findRequiredViewAsType(source, R.id.rl_youhui, "field 'rlYouhui'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CateringShopDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity no longer references its views
    // after unbinding; reading them afterwards yields null.
    target.ivBack = null;
    target.tvTitle = null;
    target.imgCollect = null;
    target.tvCollect = null;
    target.linCollect = null;
    target.rlTitle = null;
    target.tvShopName = null;
    target.imgShopLogo = null;
    target.tvShopStatus = null;
    target.tvAverageConsumption = null;
    target.tvAnnouncement = null;
    target.tvMoreDiscountCoupon = null;
    target.tvAddressShop = null;
    target.tvNavigation = null;
    target.tvPhone = null;
    target.tvVariety = null;
    target.tvVarietyLine = null;
    target.tvComment = null;
    target.tvCommentLine = null;
    target.rlvVariety = null;
    target.rlvComment = null;
    target.tvPreferentialContentF = null;
    target.tvYouhuiF = null;
    target.linYouhuiF = null;
    target.tvPreferentialContentS = null;
    target.tvYouhuiS = null;
    target.linYouhuiS = null;
    target.tvPreferentialContentT = null;
    target.tvYouhuiT = null;
    target.linYouhuiT = null;
    target.linYouhui = null;
    target.tvShopPingfen = null;
    target.linMoreComment = null;
    target.linComment = null;
    target.rlYouhui = null;

    // Listeners are detached through the saved views, because the activity's fields are already
    // null at this point. Without this step the anonymous listeners would keep a reference to the
    // activity through the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linCollectView.setOnClickListener(null);
    linCollectView = null;
    tvMoreDiscountCouponView.setOnClickListener(null);
    tvMoreDiscountCouponView = null;
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvVarietyView.setOnClickListener(null);
    tvVarietyView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    linMoreCommentView.setOnClickListener(null);
    linMoreCommentView = null;
  }
}
