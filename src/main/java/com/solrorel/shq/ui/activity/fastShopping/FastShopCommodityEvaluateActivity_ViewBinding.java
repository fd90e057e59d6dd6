/*
 * Fills the review screen's package-private view fields by finding each resource id under the
 * given root view and casting it to the field's widget type, then clears them again in unbind.
 * ButterKnife.bind(this) in the activity's initView creates this class. That is why the activity's
 * fields carry no annotations yet are set before any listener is attached to them.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class FastShopCommodityEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which resets it so a repeated unbind can be detected.
   */
  private FastShopCommodityEvaluateActivity target;
  
  public FastShopCommodityEvaluateActivity_ViewBinding( FastShopCommodityEvaluateActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }
  
  public FastShopCommodityEvaluateActivity_ViewBinding( FastShopCommodityEvaluateActivity target, View source) {
    this.target = target;
    
    // The back arrow is bound from iv_searchreturn, the id that the activity's onClick compares
    // against. Each lookup throws if the layout lacks the id or holds a different widget type
    // there.
    target.IvKGSearchreturn = Utils.findRequiredViewAsType(source, R.id.iv_searchreturn, "field 'IvKGSearchreturn'", ImageView.class);
    target.tvKGTitle = Utils.findRequiredViewAsType(source, R.id.tv_KG_title, "field 'tvKGTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.llGood = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    target.tvMedium = Utils.findRequiredViewAsType(source, R.id.tv_medium, "field 'tvMedium'", TextView.class);
    target.llMedium = Utils.findRequiredViewAsType(source, R.id.ll_medium, "field 'llMedium'", LinearLayout.class);
    target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    target.llNegative = Utils.findRequiredViewAsType(source, R.id.ll_negative, "field 'llNegative'", LinearLayout.class);
    target.ivXuanZhe = Utils.findRequiredViewAsType(source, R.id.iv_xuanZhe, "field 'ivXuanZhe'", ImageView.class);
    target.llXuanZhe = Utils.findRequiredViewAsType(source, R.id.ll_xuanZhe, "field 'llXuanZhe'", LinearLayout.class);
    target.idWuPingJia = Utils.findRequiredViewAsType(source, R.id.id_wuPingJia, "field 'idWuPingJia'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Must be found here, because initView sets its listener and colours right after binding.
    target.recyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'recyclerrefreshlayout'", RecyclerRefreshLayout.class);
  }
  
  @Override
  public void unbind() {
    FastShopCommodityEvaluateActivity target = this.target;
    // Unbinding twice is treated as an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    // Mirrors the constructor field for field, so the activity lets go of every view.
    target.IvKGSearchreturn = null;
    target.tvKGTitle = null;
    target.tvAll = null;
    target.llAll = null;
    target.tvGood = null;
    target.llGood = null;
    target.tvMedium = null;
    target.llMedium = null;
    target.tvNegative = null;
    target.llNegative = null;
    target.ivXuanZhe = null;
    target.llXuanZhe = null;
    target.idWuPingJia = null;
    target.recyclerview = null;
    target.recyclerrefreshlayout = null;
  }
}
