/*
 * Connects InvitationApplyActivity's view fields to the views in its layout, wires eleven of them
 * to the activity's onClick, and undoes all of it in unbind. The constructor looks up each view by
 * id under the given root, casts it to the field's type and assigns it to the target. Clickable
 * views are also kept in this object's view fields so that unbind can detach their listeners
 * later. unbind may be called once, after which the activity's bound fields are null again.
 */
package com.solrorel.shq.baiye.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.widget.AddImageView;
import com.solrorel.shq.baiye.widget.AddImageViewLinearLayout;
import com.solrorel.shq.baiye.widget.LinearLayoutInputView;

public class InvitationApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private InvitationApplyActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; each of the other view fields below
   * serves the same purpose for its view.
   */
  private View view2131297152;

  private View view2131298919;

  private View view2131298932;

  private View view2131298950;

  private View view2131298921;

  private View view2131298958;

  private View view2131297311;

  private View view2131297310;

  private View view2131296617;

  private View view2131298947;

  private View view2131298927;

  /**
   * Uses the window's decor view as root, so every id is searched in the whole activity window;
   * the content view must already be set or the required lookups throw.
   */
  @UiThread
  public InvitationApplyActivity_ViewBinding(InvitationApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationApplyActivity_ViewBinding(final InvitationApplyActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message; it names both the field and the onClick
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.heat_backe, "field 'heatBacke' and method 'onClick'");
    // castView throws IllegalStateException if the view found is not an ImageView, so a layout
    // mismatch fails here rather than at a later use.
    target.heatBacke = Utils.castView(view, R.id.heat_backe, "field 'heatBacke'", ImageView.class);
    view2131297152 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled by a posted runnable, so a fast double tap calls onClick once. Every
    // clickable view here forwards to the same target.onClick, which has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one call, and nothing is kept for them
    // for unbind.
    target.llBasetitle = Utils.findRequiredViewAsType(source, R.id.ll_basetitle, "field 'llBasetitle'", LinearLayout.class);
    target.tvBasetitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_title, "field 'tvBasetitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_bizLicence, "field 'shopBizLicence' and method 'onClick'");
    target.shopBizLicence = Utils.castView(view, R.id.shop_bizLicence, "field 'shopBizLicence'", AddImageView.class);
    view2131298919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_facadePhoto, "field 'shopFacadePhoto' and method 'onClick'");
    target.shopFacadePhoto = Utils.castView(view, R.id.shop_facadePhoto, "field 'shopFacadePhoto'", AddImageView.class);
    view2131298932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_provice, "field 'shopProvice' and method 'onClick'");
    target.shopProvice = Utils.castView(view, R.id.shop_provice, "field 'shopProvice'", TextView.class);
    view2131298950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These five fields and shopTlle below must be LinearLayoutInputView in the layout; any other
    // class fails the cast.
    target.shopUserName = Utils.findRequiredViewAsType(source, R.id.shop_user_name, "field 'shopUserName'", LinearLayoutInputView.class);
    target.shopPhone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shopPhone'", LinearLayoutInputView.class);
    target.shopRecommendName = Utils.findRequiredViewAsType(source, R.id.shop_recommend_name, "field 'shopRecommendName'", LinearLayoutInputView.class);
    target.shopRecommendPhone = Utils.findRequiredViewAsType(source, R.id.shop_recommend_phone, "field 'shopRecommendPhone'", LinearLayoutInputView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", LinearLayoutInputView.class);
    view = Utils.findRequiredView(source, R.id.shop_category, "field 'shopCategory' and method 'onClick'");
    target.shopCategory = Utils.castView(view, R.id.shop_category, "field 'shopCategory'", TextView.class);
    view2131298921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_timeRange, "field 'shopTimeRange' and method 'onClick'");
    target.shopTimeRange = Utils.castView(view, R.id.shop_timeRange, "field 'shopTimeRange'", TextView.class);
    view2131298958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shopTlle = Utils.findRequiredViewAsType(source, R.id.shop_tlle, "field 'shopTlle'", LinearLayoutInputView.class);
    // shopArea, shopRemarks and shopIntroduce are plain EditText fields with no listener attached
    // here.
    target.shopArea = Utils.findRequiredViewAsType(source, R.id.shop_area, "field 'shopArea'", EditText.class);
    target.shopRemarks = Utils.findRequiredViewAsType(source, R.id.shop_remarks, "field 'shopRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.invitation_agreement_ll, "field 'invitationAgreementLL' and method 'onClick'");
    target.invitationAgreementLL = Utils.castView(view, R.id.invitation_agreement_ll, "field 'invitationAgreementLL'", LinearLayout.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_agreement, "field 'invitationAgreement' and method 'onClick'");
    target.invitationAgreement = Utils.castView(view, R.id.invitation_agreement, "field 'invitationAgreement'", ImageView.class);
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The submit button goes through the same onClick as the pickers and image views, so that
    // handler sees it only by its id.
    view = Utils.findRequiredView(source, R.id.button_sumit, "field 'buttonSumit' and method 'onClick'");
    target.buttonSumit = Utils.castView(view, R.id.button_sumit, "field 'buttonSumit'", Button.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.addImage_layout = Utils.findRequiredViewAsType(source, R.id.addImage_layout, "field 'addImage_layout'", AddImageViewLinearLayout.class);
    target.shopIntroduce = Utils.findRequiredViewAsType(source, R.id.shop_introduce, "field 'shopIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_openTime, "field 'shopOpenTime' and method 'onClick'");
    target.shopOpenTime = Utils.castView(view, R.id.shop_openTime, "field 'shopOpenTime'", TextView.class);
    view2131298947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shopWayEntry = Utils.findRequiredViewAsType(source, R.id.shop_way_entry, "field 'shopWayEntry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_classification, "field 'shopClassification' and method 'onClick'");
    target.shopClassification = Utils.castView(view, R.id.shop_classification, "field 'shopClassification'", TextView.class);
    view2131298927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // info_head is kept as a plain View with no cast, so any view class in the layout satisfies
    // it.
    target.info_head = Utils.findRequiredView(source, R.id.info_head, "field 'info_head'");
    target.information_examine_icon = Utils.findRequiredViewAsType(source, R.id.information_examine_icon, "field 'information_examine_icon'", ImageView.class);
    target.information_examine_tips = Utils.findRequiredViewAsType(source, R.id.information_examine_tips, "field 'information_examine_tips'", TextView.class);
    target.information_examine_title = Utils.findRequiredViewAsType(source, R.id.information_examine_title, "field 'information_examine_title'", TextView.class);
    target.information_examine_other = Utils.findRequiredViewAsType(source, R.id.information_examine_other, "field 'information_examine_other'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the fields still be cleared after this.target is nulled.
    InvitationApplyActivity target = this.target;
    // A second unbind throws here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing starts, so the check above fails on any later call even if this
    // one throws midway.
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views once it is
    // unbound.
    target.heatBacke = null;
    target.llBasetitle = null;
    target.tvBasetitleTitle = null;
    target.shopBizLicence = null;
    target.shopFacadePhoto = null;
    target.shopProvice = null;
    target.shopUserName = null;
    target.shopPhone = null;
    target.shopRecommendName = null;
    target.shopRecommendPhone = null;
    target.shopName = null;
    target.shopCategory = null;
    target.shopTimeRange = null;
    target.shopTlle = null;
    target.shopArea = null;
    target.shopRemarks = null;
    target.invitationAgreementLL = null;
    target.invitationAgreement = null;
    target.buttonSumit = null;
    target.addImage_layout = null;
    target.shopIntroduce = null;
    target.shopOpenTime = null;
    target.shopWayEntry = null;
    target.shopClassification = null;
    target.info_head = null;
    target.information_examine_icon = null;
    target.information_examine_tips = null;
    target.information_examine_title = null;
    target.information_examine_other = null;

    // Each kept clickable view loses its listener, so the view no longer holds the listener that
    // captured target, and then this object drops the view; all eleven fields are non-null here
    // because the constructor set each of them.
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131298919.setOnClickListener(null);
    view2131298919 = null;
    view2131298932.setOnClickListener(null);
    view2131298932 = null;
    view2131298950.setOnClickListener(null);
    view2131298950 = null;
    view2131298921.setOnClickListener(null);
    view2131298921 = null;
    view2131298958.setOnClickListener(null);
    view2131298958 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131298947.setOnClickListener(null);
    view2131298947 = null;
    view2131298927.setOnClickListener(null);
    view2131298927 = null;
  }
}
