/*
 * Connects the business-details screen's fields to the views in its layout. The two-argument
 * constructor finds each view by resource id under the source view, casts it to the expected
 * widget type and stores it in the matching field of the activity. The one-argument form uses the
 * activity window's decor view as the source. unbind later nulls those same fields and forgets the
 * activity, so the constructor and unbind must stay in step, field for field.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.StarRatingBar;

public class FastShopBusinessDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as already released.
   */
  private FastShopBusinessDeatilsActivity target;
  
  public FastShopBusinessDeatilsActivity_ViewBinding( FastShopBusinessDeatilsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }
  
  public FastShopBusinessDeatilsActivity_ViewBinding( FastShopBusinessDeatilsActivity target, View source) {
    this.target = target;
    
    // findRequiredViewAsType throws if the id is absent or the view there is of another type, and
    // the quoted field name appears in that error message. The fields are written directly, so
    // they must stay non-private and in this package.
    target.IvXQSearchreturn = Utils.findRequiredViewAsType(source, R.id.Iv_XQ_searchreturn, "field 'IvXQSearchreturn'", ImageButton.class);
    target.ivKGShopPicture = Utils.findRequiredViewAsType(source, R.id.iv_KG_shopPicture, "field 'ivKGShopPicture'", ImageView.class);
    target.starratingbarOne = Utils.findRequiredViewAsType(source, R.id.starratingbar_one, "field 'starratingbarOne'", StarRatingBar.class);
    target.tvMNotService = Utils.findRequiredViewAsType(source, R.id.tv_mNot_service, "field 'tvMNotService'", TextView.class);
    target.tvShopOrders = Utils.findRequiredViewAsType(source, R.id.tv_shopOrders, "field 'tvShopOrders'", TextView.class);
    target.distribution = Utils.findRequiredViewAsType(source, R.id.distribution, "field 'distribution'", TextView.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    target.tvShopEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate, "field 'tvShopEvaluate'", TextView.class);
    target.tvEvaluateScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_score, "field 'tvEvaluateScore'", TextView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopAddress, "field 'tvShopAddress'", TextView.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shopTime, "field 'tvShopTime'", TextView.class);
    target.tvShopSales = Utils.findRequiredViewAsType(source, R.id.tv_shopSales, "field 'tvShopSales'", TextView.class);
    // The field name drops the '_one' suffix of its id; the second number goes to tvShopPhoneTwo
    // further down.
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shopPhone_one, "field 'tvShopPhone'", TextView.class);
    target.lvMyListView = Utils.findRequiredViewAsType(source, R.id.lv_myListView, "field 'lvMyListView'", MyListView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvShopPhoneTwo = Utils.findRequiredViewAsType(source, R.id.tv_shopPhone_two, "field 'tvShopPhoneTwo'", TextView.class);
  }
  
  @Override
  public void unbind() {
    FastShopBusinessDeatilsActivity target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released, while the local copy is still
    // used to reach the activity below.
    this.target = null;
    
    // Nulls every field set in the constructor so the activity no longer holds its views; a field
    // added above needs a matching line here.
    target.IvXQSearchreturn = null;
    target.ivKGShopPicture = null;
    target.starratingbarOne = null;
    target.tvMNotService = null;
    target.tvShopOrders = null;
    target.distribution = null;
    target.tvAnnouncement = null;
    target.tvShopEvaluate = null;
    target.tvEvaluateScore = null;
    target.tvEvaluateCount = null;
    target.ivEvaluate = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopTime = null;
    target.tvShopSales = null;
    target.tvShopPhone = null;
    target.lvMyListView = null;
    target.ivQrCode = null;
    target.tvShopPhoneTwo = null;
  }
}
