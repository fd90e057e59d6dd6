/*
 * Binds the fragment's two lists and its error view to views in the inflated layout by id, and
 * clears those fields on unbind. A missing id fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class CateGoodsListFragment_ViewBinding implements Unbinder {
  private CateGoodsListFragment target;

  public CateGoodsListFragment_ViewBinding(CateGoodsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.goodsCategoryList = Utils.findRequiredViewAsType(source, R.id.goods_category_list, "field 'goodsCategoryList'", RecyclerView.class);
    target.goodsRecycleView = Utils.findRequiredViewAsType(source, R.id.goods_recycleView, "field 'goodsRecycleView'", RecyclerView.class);
    target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'mErrorLoadingView'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    CateGoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsCategoryList = null;
    target.goodsRecycleView = null;
    target.mErrorLoadingView = null;
  }
}
