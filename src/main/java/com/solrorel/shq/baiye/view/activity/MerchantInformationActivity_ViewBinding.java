/*
 * Connects a MerchantInformationActivity to the views of its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. For twelve of
 * those views it also installs a debouncing click listener that forwards to the activity's single
 * onClick, and it keeps those twelve views in its own fields so unbind can detach the listeners
 * later. unbind clears every activity field and every listener, and it can run only once; a second
 * call throws.
 */
package com.solrorel.shq.baiye.view.activity;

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

public class MerchantInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MerchantInformationActivity target;

  /**
   * The views that received click listeners, held only so unbind can remove those listeners. Each
   * is the same object as the matching field on the activity.
   */
  private View clickedHeatBacke, clickedBasetitleOk, clickedBizLicence, clickedFacadePhoto, clickedProvice, clickedCategory,
      clickedTimeRange, clickedAgreementLL, clickedAgreement, clickedSumit, clickedOpenTime, clickedClassification;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window content. The activity's content view must already be set when this runs, or the
   * required lookups throw.
   */
  public MerchantInformationActivity_ViewBinding(MerchantInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. An id that is absent throws IllegalStateException naming
   * the field, and a view of the wrong class fails the cast. The layout under source must
   * therefore contain every id below with a compatible type.
   */
  public MerchantInformationActivity_ViewBinding(final MerchantInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each view tied to both a field and onClick is looked up once into view, cast for the field,
    // remembered for unbind and then given a listener. The same four steps repeat for every
    // clickable view below.
    view = Utils.findRequiredView(source, R.id.heat_backe, "field 'heatBacke' and method 'onClick'");
    target.heatBacke = Utils.castView(view, R.id.heat_backe, "field 'heatBacke'", ImageView.class);
    clickedHeatBacke = view;
    // The debouncing listener ignores further clicks, on this or any other debouncing listener,
    // until the main thread has handled the current one. A rapid double tap therefore reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one entry point, so the activity must tell them apart
        // by v.getId().
        target.onClick(v);
      }
    });
    target.llBasetitle= Utils.findRequiredViewAsType(source, R.id.ll_basetitle, "field 'llBasetitle'", LinearLayout.class);
    target.tvBasetitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_title, "field 'tvBasetitleTitle'", TextView.class);
    // Stored as a plain View with no cast, so a view of any class with this id is accepted.
    target.info_head = Utils.findRequiredView(source, R.id.info_head, "field 'info_head'");
    view = Utils.findRequiredView(source, R.id.tv_basetitle_ok, "field 'tv_basetitle_ok' and method 'onClick'");
    target.tv_basetitle_ok = Utils.castView(view, R.id.tv_basetitle_ok, "field 'tv_basetitle_ok'", TextView.class);
    clickedBasetitleOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shop_remarks_ll = Utils.findRequiredViewAsType(source, R.id.shop_remarks_ll, "field 'shop_remarks_ll'", LinearLayout.class);
    target.information_examine_icon = Utils.findRequiredViewAsType(source, R.id.information_examine_icon, "field 'information_examine_icon'", ImageView.class);
    target.information_examine_tips = Utils.findRequiredViewAsType(source, R.id.information_examine_tips, "field 'information_examine_tips'", TextView.class);
    target.information_examine_title = Utils.findRequiredViewAsType(source, R.id.information_examine_title, "field 'information_examine_title'", TextView.class);
    target.information_examine_other = Utils.findRequiredViewAsType(source, R.id.information_examine_other, "field 'information_examine_other'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_bizLicence, "field 'shopBizLicence' and method 'onClick'");
    target.shopBizLicence = Utils.castView(view, R.id.shop_bizLicence, "field 'shopBizLicence'", AddImageView.class);
    clickedBizLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_facadePhoto, "field 'shopFacadePhoto' and method 'onClick'");
    target.shopFacadePhoto = Utils.castView(view, R.id.shop_facadePhoto, "field 'shopFacadePhoto'", AddImageView.class);
    clickedFacadePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_provice, "field 'shopProvice' and method 'onClick'");
    target.shopProvice = Utils.castView(view, R.id.shop_provice, "field 'shopProvice'", TextView.class);
    clickedProvice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields with no listener use findRequiredViewAsType, which does the lookup and the cast in
    // one step.
    target.shopUserName = Utils.findRequiredViewAsType(source, R.id.shop_user_name, "field 'shopUserName'", LinearLayoutInputView.class);
    target.shopPhone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shopPhone'", LinearLayoutInputView.class);
    target.shopRecommendName = Utils.findRequiredViewAsType(source, R.id.shop_recommend_name, "field 'shopRecommendName'", LinearLayoutInputView.class);
    target.shopRecommendPhone = Utils.findRequiredViewAsType(source, R.id.shop_recommend_phone, "field 'shopRecommendPhone'", LinearLayoutInputView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", LinearLayoutInputView.class);
    view = Utils.findRequiredView(source, R.id.shop_category, "field 'shopCategory' and method 'onClick'");
    target.shopCategory = Utils.castView(view, R.id.shop_category, "field 'shopCategory'", TextView.class);
    clickedCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_timeRange, "field 'shopTimeRange' and method 'onClick'");
    target.shopTimeRange = Utils.castView(view, R.id.shop_timeRange, "field 'shopTimeRange'", TextView.class);
    clickedTimeRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopTlle = Utils.findRequiredViewAsType(source, R.id.shop_tlle, "field 'shopTlle'", LinearLayoutInputView.class);
    target.shopArea = Utils.findRequiredViewAsType(source, R.id.shop_area, "field 'shopArea'", EditText.class);
    target.shopRemarks = Utils.findRequiredViewAsType(source, R.id.shop_remarks, "field 'shopRemarks'", EditText.class);

    // The agreement row and the agreement image each get their own listener, so onClick receives
    // the id of whichever view was actually tapped.
    view = Utils.findRequiredView(source, R.id.invitation_agreement_ll, "field 'invitationAgreementLL' and method 'onClick'");
    target.invitationAgreementLL = Utils.castView(view, R.id.invitation_agreement_ll, "field 'invitationAgreementLL'", LinearLayout.class);
    clickedAgreementLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_agreement, "field 'invitationAgreement' and method 'onClick'");
    target.invitationAgreement = Utils.castView(view, R.id.invitation_agreement, "field 'invitationAgreement'", ImageView.class);
    clickedAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sumit, "field 'buttonSumit' and method 'onClick'");
    target.buttonSumit = Utils.castView(view, R.id.button_sumit, "field 'buttonSumit'", Button.class);
    clickedSumit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A custom container with no listener attached here; any clicks inside it are handled by its
    // own code, not by this binding.
    target.addImage_layout = Utils.findRequiredViewAsType(source, R.id.addImage_layout, "field 'addImage_layout'", AddImageViewLinearLayout.class);
    target.shopIntroduce = Utils.findRequiredViewAsType(source, R.id.shop_introduce, "field 'shopIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_openTime, "field 'shopOpenTime' and method 'onClick'");
    target.shopOpenTime = Utils.castView(view, R.id.shop_openTime, "field 'shopOpenTime'", TextView.class);
    clickedOpenTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopWayEntry = Utils.findRequiredViewAsType(source, R.id.shop_way_entry, "field 'shopWayEntry'", TextView.class);

    view = Utils.findRequiredView(source, R.id.shop_classification, "field 'shopClassification' and method 'onClick'");
    target.shopClassification = Utils.castView(view, R.id.shop_classification, "field 'shopClassification'", TextView.class);
    clickedClassification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });


  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the assignments below still have an
    // activity to write to.
    MerchantInformationActivity target = this.target;
    // Guards against a second unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object
    // lives on. Any code that reads these fields after unbind sees null.
    target.heatBacke = null;
    target.llBasetitle = null;
    target.tvBasetitleTitle = null;
    target.info_head = null;
    target.tv_basetitle_ok = null;
    target.shop_remarks_ll = null;
    target.information_examine_icon = null;
    target.information_examine_tips = null;
    target.information_examine_title = null;
    target.information_examine_other = null;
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

    // Each anonymous listener captures the activity. Removing the listeners stops a view that
    // outlives the binding from keeping the activity reachable or delivering clicks to it.
    clickedHeatBacke.setOnClickListener(null);
    clickedHeatBacke = null;
    clickedBasetitleOk.setOnClickListener(null);
    clickedBasetitleOk = null;
    clickedBizLicence.setOnClickListener(null);
    clickedBizLicence = null;
    clickedFacadePhoto.setOnClickListener(null);
    clickedFacadePhoto = null;
    clickedProvice.setOnClickListener(null);
    clickedProvice = null;
    clickedCategory.setOnClickListener(null);
    clickedCategory = null;
    clickedTimeRange.setOnClickListener(null);
    clickedTimeRange = null;
    clickedAgreementLL.setOnClickListener(null);
    clickedAgreementLL = null;
    clickedAgreement.setOnClickListener(null);
    clickedAgreement = null;
    clickedSumit.setOnClickListener(null);
    clickedSumit = null;
    clickedOpenTime.setOnClickListener(null);
    clickedOpenTime = null;
    clickedClassification.setOnClickListener(null);
    clickedClassification = null;
  }
}
