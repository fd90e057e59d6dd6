/*
 * Binds FreightGoodsInformationAcitivity's goods-information form: title bar, weight and
 * item-count inputs, volume fields, category row and confirm button. Four views forward clicks to
 * onViewClicked(View). The confirm button instead calls the no-argument onViewClicked(). Every
 * clickable view is also kept here, so unbind can detach its listener after nulling the activity's
 * fields. A second unbind throws.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightGoodsInformationAcitivity_ViewBinding implements Unbinder {
  private FreightGoodsInformationAcitivity target;

  private View ivBackView;

  /**
   * Each stores a clickable view solely so unbind can reset its listener.
   */
  private View tvGoodsInformationLargeObjectVolumeView;

  private View btnGoodsInformationDetermineView;

  private View llFreightCategoryView;

  private View tvGoodsInformationLargeObjectVolumeToView;

  /**
   * Uses the decor view as root, so the content view has to be set first.
   */
  public FreightGoodsInformationAcitivity_ViewBinding(FreightGoodsInformationAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightGoodsInformationAcitivity_ViewBinding(final FreightGoodsInformationAcitivity target,
      View source) {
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
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvGoodsInformation = Utils.findRequiredViewAsType(source, R.id.tv_goods_information, "field 'tvGoodsInformation'", TextView.class);
    target.tvGoodsInformationWeightOfGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods_information_weight_of_goods, "field 'tvGoodsInformationWeightOfGoods'", EditText.class);
    // The volume text view needs both a field and a listener, so the lookup and the cast are
    // separate steps.
    view = Utils.findRequiredView(source, R.id.tv_goods_information_large_object_volume, "field 'tvGoodsInformationLargeObjectVolume' and method 'onViewClicked'");
    target.tvGoodsInformationLargeObjectVolume = Utils.castView(view, R.id.tv_goods_information_large_object_volume, "field 'tvGoodsInformationLargeObjectVolume'", TextView.class);
    tvGoodsInformationLargeObjectVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an EditText without a listener. The cast fails if the view with this id is another
    // type.
    target.tvGoodsInformationNumberOfLargeItems = Utils.findRequiredViewAsType(source, R.id.tv_goods_information_number_of_large_items_to, "field 'tvGoodsInformationNumberOfLargeItems'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_goods_information_determine, "field 'btnGoodsInformationDetermine' and method 'onViewClicked'");
    target.btnGoodsInformationDetermine = Utils.castView(view, R.id.btn_goods_information_determine, "field 'btnGoodsInformationDetermine'", Button.class);
    btnGoodsInformationDetermineView = view;
    // Unlike the other listeners, this one calls the no-argument onViewClicked overload, so that
    // handler gets no view to tell which widget was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_freight_category, "field 'llFreightCategory' and method 'onViewClicked'");
    target.llFreightCategory = Utils.castView(view, R.id.ll_freight_category, "field 'llFreightCategory'", LinearLayout.class);
    llFreightCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: no activity field receives this view, yet unbind still detaches its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_goods_information_large_object_volume_to, "method 'onViewClicked'");
    tvGoodsInformationLargeObjectVolumeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightGoodsInformationAcitivity target = this.target;
    // target is nulled on the first call, so this check throws on any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvGoodsInformation = null;
    target.tvGoodsInformationWeightOfGoods = null;
    target.tvGoodsInformationLargeObjectVolume = null;
    target.tvGoodsInformationNumberOfLargeItems = null;
    target.btnGoodsInformationDetermine = null;
    target.llFreightCategory = null;

    // Removing each debounced listener drops its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGoodsInformationLargeObjectVolumeView.setOnClickListener(null);
    tvGoodsInformationLargeObjectVolumeView = null;
    btnGoodsInformationDetermineView.setOnClickListener(null);
    btnGoodsInformationDetermineView = null;
    llFreightCategoryView.setOnClickListener(null);
    llFreightCategoryView = null;
    tvGoodsInformationLargeObjectVolumeToView.setOnClickListener(null);
    tvGoodsInformationLargeObjectVolumeToView = null;
  }
}
