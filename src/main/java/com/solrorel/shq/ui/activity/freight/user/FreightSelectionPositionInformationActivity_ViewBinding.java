package com.solrorel.shq.ui.activity.freight.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightSelectionPositionInformationActivity_ViewBinding implements Unbinder {
  private FreightSelectionPositionInformationActivity target;

  private View ivBackView;

  private View tvSelectionPositionInfomationPoasitionView;

  private View etSelectionPositionInfomationDetermineView;

  public FreightSelectionPositionInformationActivity_ViewBinding(
      FreightSelectionPositionInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightSelectionPositionInformationActivity_ViewBinding(
      final FreightSelectionPositionInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selection_position_infomation_poasition, "method 'onViewClicked'");
    tvSelectionPositionInfomationPoasitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_selection_position_infomation_determine, "method 'onViewClicked'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectionPositionInfomationPoasitionView.setOnClickListener(null);
    tvSelectionPositionInfomationPoasitionView = null;
    etSelectionPositionInfomationDetermineView.setOnClickListener(null);
    etSelectionPositionInfomationDetermineView = null;
  }
}
