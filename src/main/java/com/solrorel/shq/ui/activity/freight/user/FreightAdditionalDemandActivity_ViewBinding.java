/*
 * Binds the additional-demand screen of FreightAdditionalDemandActivity: a back icon, a title,
 * five check boxes and a confirm button. The back icon and the button both send clicks to
 * onViewClicked(View), so the activity tells them apart by the view passed in. unbind nulls every
 * bound field, then removes the two listeners. It throws if called again.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightAdditionalDemandActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private FreightAdditionalDemandActivity target;

  private View ivBackView;

  private View btnAdditionalDemandDetermineView;

  /**
   * Roots the lookups at the decor view, so the layout must be inflated before this runs.
   */
  public FreightAdditionalDemandActivity_ViewBinding(FreightAdditionalDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightAdditionalDemandActivity_ViewBinding(final FreightAdditionalDemandActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeat clicks in quick succession are filtered out before reaching the activity. The
    // listener holds the activity until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The five check boxes are bound without listeners here, so toggling them never reaches
    // onViewClicked. Each lookup fails if its view is not a CheckBox.
    target.cbAdditionalDemandCarry = Utils.findRequiredViewAsType(source, R.id.cb_additional_demand_carry, "field 'cbAdditionalDemandCarry'", CheckBox.class);
    target.cbAdditionalDemandReturnJourney = Utils.findRequiredViewAsType(source, R.id.cb_additional_demand_return_journey, "field 'cbAdditionalDemandReturnJourney'", CheckBox.class);
    target.cbAdditionalDemandPhotoReceipt = Utils.findRequiredViewAsType(source, R.id.cb_additional_demand_photo_receipt, "field 'cbAdditionalDemandPhotoReceipt'", CheckBox.class);
    target.cbAdditionalDemandPrintReceipt = Utils.findRequiredViewAsType(source, R.id.cb_additional_demand_print_receipt, "field 'cbAdditionalDemandPrintReceipt'", CheckBox.class);
    target.cbAdditionalDemandSmallCart = Utils.findRequiredViewAsType(source, R.id.cb_additional_demand_small_cart, "field 'cbAdditionalDemandSmallCart'", CheckBox.class);
    // The lookup and the cast are split because this view needs both a field and a listener.
    view = Utils.findRequiredView(source, R.id.btn_additional_demand_determine, "field 'btnAdditionalDemandDetermine' and method 'onViewClicked'");
    target.btnAdditionalDemandDetermine = Utils.castView(view, R.id.btn_additional_demand_determine, "field 'btnAdditionalDemandDetermine'", Button.class);
    btnAdditionalDemandDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightAdditionalDemandActivity target = this.target;
    // Prevents a double unbind: target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.cbAdditionalDemandCarry = null;
    target.cbAdditionalDemandReturnJourney = null;
    target.cbAdditionalDemandPhotoReceipt = null;
    target.cbAdditionalDemandPrintReceipt = null;
    target.cbAdditionalDemandSmallCart = null;
    target.btnAdditionalDemandDetermine = null;

    // Only views that received listeners are kept in fields here, so only these two need
    // detaching.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnAdditionalDemandDetermineView.setOnClickListener(null);
    btnAdditionalDemandDetermineView = null;
  }
}
