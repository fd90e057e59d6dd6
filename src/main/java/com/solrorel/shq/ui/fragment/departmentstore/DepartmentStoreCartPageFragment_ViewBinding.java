/*
 * Binds the cart fragment's views by resource id and sends taps on the check-all row, the checkout
 * text and the delete text to the fragment's onViewClicked. The constructor fills the fragment's
 * fields and keeps the three clickable views so that unbind can later detach their listeners.
 * unbind nulls every bound field and listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.solrorel.shq.ui.fragment.departmentstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class DepartmentStoreCartPageFragment_ViewBinding implements Unbinder {
  private DepartmentStoreCartPageFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View checkAllView;

  private View clearingView;

  private View deleteView;

  /**
   * Each required lookup fails if the id is missing from source, and the description string names
   * the field and method in that error.
   */
  public DepartmentStoreCartPageFragment_ViewBinding(final DepartmentStoreCartPageFragment target,
      View source) {
    this.target = target;

    View view;
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'RecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RecyclerRefreshLayout.class);
    target.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_checkAll, "field 'ivCheckAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_checkAll, "field 'llCheckAll' and method 'onViewClicked'");
    target.llCheckAll = Utils.castView(view, R.id.ll_checkAll, "field 'llCheckAll'", LinearLayout.class);
    checkAllView = view;
    // DebouncingOnClickListener ignores a tap that follows the previous one too closely, so a
    // double tap cannot call onViewClicked twice, for example sending two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearing, "field 'tvClearing' and method 'onViewClicked'");
    target.tvClearing = Utils.castView(view, R.id.tv_clearing, "field 'tvClearing'", TextView.class);
    clearingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_totalPrices, "field 'tvTotalPrices'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shoppingCart, "field 'tvShoppingCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled at once, so a second unbind finds
    // null and throws.
    DepartmentStoreCartPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorloadingview = null;
    target.RecyclerView = null;
    target.refresh = null;
    target.ivCheckAll = null;
    target.llCheckAll = null;
    target.tvClearing = null;
    target.tvTotalPrices = null;
    target.llSelect = null;
    target.tvShoppingCart = null;
    target.tvDelete = null;

    // Removing the listeners drops their references to the fragment.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    clearingView.setOnClickListener(null);
    clearingView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
