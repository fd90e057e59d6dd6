/*
 * Connects the three bound view fields of FastShopGoodsFragment to views in an inflated layout and
 * clears them again. The constructor looks up each id under source and casts the result to the
 * field's type, and unbind sets the same fields back to null.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class FastShopGoodsFragment_ViewBinding implements Unbinder {
  private FastShopGoodsFragment target;

  @UiThread
  public FastShopGoodsFragment_ViewBinding(FastShopGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source, and the field name in the
    // message identifies which binding failed.
    target.goodsCategoryList = Utils.findRequiredViewAsType(source, R.id.goods_category_list, "field 'goodsCategoryList'", RecyclerView.class);
    target.goodsRecycleView = Utils.findRequiredViewAsType(source, R.id.goods_recycleView, "field 'goodsRecycleView'", RecyclerView.class);
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastShopGoodsFragment target = this.target;
    // An instance can be unbound only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsCategoryList = null;
    target.goodsRecycleView = null;
    target.errorloadingview = null;
  }
}
