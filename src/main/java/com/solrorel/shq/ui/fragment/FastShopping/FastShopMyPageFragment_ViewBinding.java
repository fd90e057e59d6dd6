/*
 * Binds the fragment's annotated view fields for ButterKnife. The constructor looks up each id in
 * the source view and assigns it, and findRequiredViewAsType throws if a view is missing or has
 * the wrong type. unbind nulls every field so the fragment stops holding its views.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.CircleImageView;

public class FastShopMyPageFragment_ViewBinding implements Unbinder {
  private FastShopMyPageFragment target;

  public FastShopMyPageFragment_ViewBinding(FastShopMyPageFragment target, View source) {
    this.target = target;

    // The quoted field description only feeds the error message that is raised when the lookup
    // fails.
    target.ivCurrencyTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_currency_title_back, "field 'ivCurrencyTitleBack'", ImageView.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llChoiceShop = Utils.findRequiredViewAsType(source, R.id.ll_choice_shop, "field 'llChoiceShop'", LinearLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.lvItem = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvItem'", ListView.class);
  }

  @Override
  public void unbind() {
    FastShopMyPageFragment target = this.target;
    // Clearing target first makes a second unbind call throw rather than silently null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCurrencyTitleBack = null;
    target.ivHeadPortrait = null;
    target.tvShopName = null;
    target.tvPhone = null;
    target.llChoiceShop = null;
    target.ivMessage = null;
    target.lvItem = null;
  }
}
