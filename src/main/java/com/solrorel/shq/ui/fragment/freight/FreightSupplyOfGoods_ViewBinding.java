/*
 * Wires the fragment's view fields and click handlers to the inflated layout. The constructor
 * looks up each required view by its resource id, casts it to the field's type and assigns it to
 * the target. It also attaches debouncing click listeners to the back button and the three filter
 * bars, and every one of them forwards the tap to onViewClicked. unbind reverses this by nulling
 * the fields and removing the listeners, and it may run only once.
 */
package com.solrorel.shq.ui.fragment.freight;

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

public class FreightSupplyOfGoods_ViewBinding implements Unbinder {
  private FreightSupplyOfGoods target;

  /**
   * These fields keep the four clickable views that received listeners so unbind can detach them;
   * each name carries that view's resource id.
   */
  private View view2131297364;

  private View view2131298038;

  private View view2131298040;

  private View view2131298039;

  /**
   * A missing required view makes the lookup throw at bind time, with the given field description
   * in the message, instead of leaving a null field.
   */
  public FreightSupplyOfGoods_ViewBinding(final FreightSupplyOfGoods target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split here because the same view is also kept for listener
    // removal; plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297364 = view;
    // The debouncing listener passes the tapped view, so onViewClicked can tell the four views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSupplyOfGoodsFullOrder = Utils.findRequiredViewAsType(source, R.id.iv_supply_of_goods_full_order, "field 'ivSupplyOfGoodsFullOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_supply_of_goods_full_order, "field 'llSupplyOfGoodsFullOrder' and method 'onViewClicked'");
    target.llSupplyOfGoodsFullOrder = Utils.castView(view, R.id.ll_supply_of_goods_full_order, "field 'llSupplyOfGoodsFullOrder'", LinearLayout.class);
    view2131298038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSupplyOfGoodsWithin5Kilometres = Utils.findRequiredViewAsType(source, R.id.iv_supply_of_goods_within_5_kilometres, "field 'ivSupplyOfGoodsWithin5Kilometres'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_supply_of_goods_within_5_kilometres, "field 'llSupplyOfGoodsWithin5Kilometres' and method 'onViewClicked'");
    target.llSupplyOfGoodsWithin5Kilometres = Utils.castView(view, R.id.ll_supply_of_goods_within_5_kilometres, "field 'llSupplyOfGoodsWithin5Kilometres'", LinearLayout.class);
    view2131298040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSupplyOfGoodsPrice = Utils.findRequiredViewAsType(source, R.id.iv_supply_of_goods_price, "field 'ivSupplyOfGoodsPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_supply_of_goods_price, "field 'llSupplyOfGoodsPrice' and method 'onViewClicked'");
    target.llSupplyOfGoodsPrice = Utils.castView(view, R.id.ll_supply_of_goods_price, "field 'llSupplyOfGoodsPrice'", LinearLayout.class);
    view2131298039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSupplyOfGoodsFullOrder = Utils.findRequiredViewAsType(source, R.id.tv_supply_of_goods_full_order, "field 'tvSupplyOfGoodsFullOrder'", TextView.class);
    target.tvSupplyOfGoodsWithin5Kilometres = Utils.findRequiredViewAsType(source, R.id.tv_supply_of_goods_within_5_kilometres, "field 'tvSupplyOfGoodsWithin5Kilometres'", TextView.class);
    target.tvSupplyOfGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_supply_of_goods_price, "field 'tvSupplyOfGoodsPrice'", TextView.class);
    // The list, refresh layout and error view are assigned here, and they must be in place before
    // the fragment's init code and response handlers use them.
    target.perCollectList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'perCollectList'", RecyclerView.class);
    target.mRecyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'mRecyclerrefreshlayout'", RecyclerRefreshLayout.class);
    target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'mErrorLoadingView'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    FreightSupplyOfGoods target = this.target;
    // A second call finds target already null and throws, which makes the binding single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs later, such as a
    // late HTTP reply, sees null views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSupplyOfGoodsFullOrder = null;
    target.llSupplyOfGoodsFullOrder = null;
    target.ivSupplyOfGoodsWithin5Kilometres = null;
    target.llSupplyOfGoodsWithin5Kilometres = null;
    target.ivSupplyOfGoodsPrice = null;
    target.llSupplyOfGoodsPrice = null;
    target.tvSupplyOfGoodsFullOrder = null;
    target.tvSupplyOfGoodsWithin5Kilometres = null;
    target.tvSupplyOfGoodsPrice = null;
    target.perCollectList = null;
    target.mRecyclerrefreshlayout = null;
    target.mErrorLoadingView = null;

    // Listeners are removed as well as references, so the views no longer hold a path back into
    // the fragment.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131298038.setOnClickListener(null);
    view2131298038 = null;
    view2131298040.setOnClickListener(null);
    view2131298040 = null;
    view2131298039.setOnClickListener(null);
    view2131298039 = null;
  }
}
