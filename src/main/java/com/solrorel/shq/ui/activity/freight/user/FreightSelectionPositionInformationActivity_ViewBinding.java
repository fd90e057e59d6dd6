/*
 * Binds FreightSelectionPositionInformationActivity's location-entry form: back icon, title, a
 * position picker text, name, phone and detailed-location inputs, and a confirm button. The back
 * icon, the picker and the button send clicks to onViewClicked(View), which must tell them apart
 * by the view argument. The three inputs get no listeners. unbind nulls the seven fields, then
 * detaches the three listeners, and throws if repeated.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightSelectionPositionInformationActivity_ViewBinding implements Unbinder {
  private FreightSelectionPositionInformationActivity target;

  private View ivBackView;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View tvSelectionPositionInfomationPoasitionView;

  private View etSelectionPositionInfomationDetermineView;

  /**
   * The lookup root is the decor view, so the layout must be in place before this constructor
   * runs.
   */
  public FreightSelectionPositionInformationActivity_ViewBinding(
      FreightSelectionPositionInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightSelectionPositionInformationActivity_ViewBinding(
      final FreightSelectionPositionInformationActivity target, View source) {
    this.target = target;

    View view;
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
    // findRequiredView throws with this descriptive text if the id is absent. castView then fails
    // on a non-TextView.
    view = Utils.findRequiredView(source, R.id.tv_selection_position_infomation_poasition, "field 'tvSelectionPositionInfomationPoasition' and method 'onViewClicked'");
    target.tvSelectionPositionInfomationPoasition = Utils.castView(view, R.id.tv_selection_position_infomation_poasition, "field 'tvSelectionPositionInfomationPoasition'", TextView.class);
    tvSelectionPositionInfomationPoasitionView = view;
    // Debounced: rapid repeat taps are ignored. The listener captures target until unbind detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three text inputs are bound without listeners, so editing them never triggers
    // onViewClicked.
    target.etSelectionPositionInfomationName = Utils.findRequiredViewAsType(source, R.id.et_selection_position_infomation_name, "field 'etSelectionPositionInfomationName'", EditText.class);
    target.etSelectionPositionInfomationPhone = Utils.findRequiredViewAsType(source, R.id.et_selection_position_infomation_phone, "field 'etSelectionPositionInfomationPhone'", EditText.class);
    target.etSelectionPositionInfomationDetailedLocation = Utils.findRequiredViewAsType(source, R.id.et_selection_position_infomation_detailed_location, "field 'etSelectionPositionInfomationDetailedLocation'", EditText.class);
    // This view is cast to Button, and the cast fails if the layout declares another type for this
    // id.
    view = Utils.findRequiredView(source, R.id.et_selection_position_infomation_determine, "field 'etSelectionPositionInfomationDetermine' and method 'onViewClicked'");
    target.etSelectionPositionInfomationDetermine = Utils.castView(view, R.id.et_selection_position_infomation_determine, "field 'etSelectionPositionInfomationDetermine'", Button.class);
    etSelectionPositionInfomationDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightSelectionPositionInformationActivity target = this.target;
    // Rejects a repeat unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSelectionPositionInfomationPoasition = null;
    target.etSelectionPositionInfomationName = null;
    target.etSelectionPositionInfomationPhone = null;
    target.etSelectionPositionInfomationDetailedLocation = null;
    target.etSelectionPositionInfomationDetermine = null;

    // Detaches the three listeners so these views no longer reach the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectionPositionInfomationPoasitionView.setOnClickListener(null);
    tvSelectionPositionInfomationPoasitionView = null;
    etSelectionPositionInfomationDetermineView.setOnClickListener(null);
    etSelectionPositionInfomationDetermineView = null;
  }
}
