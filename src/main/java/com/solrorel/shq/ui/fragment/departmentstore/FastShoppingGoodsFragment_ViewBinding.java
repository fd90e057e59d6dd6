/*
 * Binds FastShoppingGoodsFragment's three views by id from the inflated layout and clears them
 * again on unbind.
 */
package com.solrorel.shq.ui.fragment.departmentstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FastShoppingGoodsFragment_ViewBinding implements Unbinder {
  private FastShoppingGoodsFragment target;

  /**
   * findRequiredViewAsType fails at bind time if a view with that id is missing or of another
   * type, and names the field in its message.
   */
  public FastShoppingGoodsFragment_ViewBinding(FastShoppingGoodsFragment target, View source) {
    this.target = target;

    target.tvWuShop = Utils.findRequiredViewAsType(source, R.id.tv_wuShop, "field 'tvWuShop'", TextView.class);
    target.goodsCategoryList = Utils.findRequiredViewAsType(source, R.id.goods_category_list, "field 'goodsCategoryList'", RecyclerView.class);
    target.goodsRecycleView = Utils.findRequiredViewAsType(source, R.id.goods_recycleView, "field 'goodsRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FastShoppingGoodsFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWuShop = null;
    target.goodsCategoryList = null;
    target.goodsRecycleView = null;
  }
}
