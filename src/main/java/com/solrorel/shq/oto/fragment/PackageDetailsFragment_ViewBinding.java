/*
 * Connects a PackageDetailsFragment to its layout: the constructor looks up eight views in the
 * given source view by resource id, stores each in the matching fragment field, and sends taps on
 * the consume button to the fragment's onViewClicked. unbind then clears those fields and the
 * button's listener, and may run only once.
 */
package com.solrorel.shq.oto.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.stx.xhb.xbanner.XBanner;

public class PackageDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null, so a null value also marks the bindings as
   * already released.
   */
  private PackageDetailsFragment target;

  /**
   * Kept apart from the fragment's field because unbind nulls that field first and still needs
   * this view to remove its click listener.
   */
  private View tvDetermineConsumptionView;

  public PackageDetailsFragment_ViewBinding(final PackageDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.rvPackageDetails = Utils.findRequiredViewAsType(source, R.id.rv_package_details, "field 'rvPackageDetails'", RecyclerView.class);
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retailPrice, "field 'tvRetailPrice'", TextView.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goodsDesc, "field 'tvGoodsDesc'", TextView.class);
    target.tvHj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tvHj'", TextView.class);
    target.tvTotalP = Utils.findRequiredViewAsType(source, R.id.tv_total_p, "field 'tvTotalP'", TextView.class);
    // The view is found untyped and then cast, because it serves both as the typed field and as
    // the click source; if the id is missing, the description string names both the field and the
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_DetermineConsumption, "field 'tvDetermineConsumption' and method 'onViewClicked'");
    target.tvDetermineConsumption = Utils.castView(view, R.id.tv_DetermineConsumption, "field 'tvDetermineConsumption'", TextView.class);
    tvDetermineConsumptionView = view;
    // ButterKnife's DebouncingOnClickListener drops further taps that arrive in quick succession,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PackageDetailsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.xBanner = null;
    target.rvPackageDetails = null;
    target.tvRetailPrice = null;
    target.tvGoodsDesc = null;
    target.tvHj = null;
    target.tvTotalP = null;
    target.tvDetermineConsumption = null;

    // The anonymous listener holds the fragment, so detaching it lets the released fragment be
    // collected while the view lives on.
    tvDetermineConsumptionView.setOnClickListener(null);
    tvDetermineConsumptionView = null;
  }
}
