/*
 * Binds the shop details screen's views to the activity's fields and releases them on unbind.
 * These cover the image pager indicator, product text and prices, the discount block, shop info
 * with a map view, the cart bar and the back button. Both constructors end in the two-argument
 * form, which looks up each view under one root and assigns it in a fixed order. unbind clears the
 * held activity, then nulls each field. The fields are null before binding and after unbinding, so
 * the activity must not use them outside that span.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solrorel.shq.R;
import com.solrorel.shq.widget.autoScrollViewPager.viewPagerIndicator.CirclePageIndicator;

public class FastShopShopDeatilsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; kept only so unbind can reach them, and set to null
     * once unbind has run.
     */
    private FastShopShopDeatilsActivity target;

    public FastShopShopDeatilsActivity_ViewBinding(FastShopShopDeatilsActivity target) {
        // Looks views up from the activity window's decor view, so the activity's content view
        // must already be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public FastShopShopDeatilsActivity_ViewBinding(FastShopShopDeatilsActivity target, View source) {
        this.target = target;

        // Lookups run top to bottom and any one can throw. If a view is missing, the fields above
        // it are already assigned when the exception leaves the constructor, and the rest keep
        // their earlier values.
        target.indexPont = Utils.findRequiredViewAsType(source, R.id.index_pont, "field 'indexPont'", CirclePageIndicator.class);
        target.tvShopDetailsTradeName = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_trade_name, "field 'tvShopDetailsTradeName'", TextView.class);
        target.tvShopDetailsIsDiscount = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_is_discount, "field 'tvShopDetailsIsDiscount'", TextView.class);
        target.tvShopDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_content, "field 'tvShopDetailsContent'", TextView.class);
        // Unlike the others, this view is bound as a plain View with no type check, so any widget
        // under view_v is accepted.
        target.viewV = Utils.findRequiredView(source, R.id.view_v, "field 'viewV'");
        target.tvShopDetailsSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_sales_volume, "field 'tvShopDetailsSalesVolume'", TextView.class);
        target.tvShopDetailsPresentPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_present_price, "field 'tvShopDetailsPresentPrice'", TextView.class);
        target.tvShopDetailsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_original_price, "field 'tvShopDetailsOriginalPrice'", TextView.class);
        target.btnShopDetailsJoinShoppingCart = Utils.findRequiredViewAsType(source, R.id.btn_shop_details_join_shopping_cart, "field 'btnShopDetailsJoinShoppingCart'", Button.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvShopDetailsDiscountDetails = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_discount_details, "field 'tvShopDetailsDiscountDetails'", TextView.class);
        target.rlShopDetailsDiscountLayout = Utils.findRequiredViewAsType(source, R.id.rl_shop_details_discount_layout, "field 'rlShopDetailsDiscountLayout'", RelativeLayout.class);
        target.tvShopDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_info, "field 'tvShopDetailsInfo'", TextView.class);
        target.llShopDetailsInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_info, "field 'llShopDetailsInfo'", LinearLayout.class);
        target.tvShopDetailsEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_evaluate, "field 'tvShopDetailsEvaluate'", TextView.class);
        target.llShopDetailsShopEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_shop_evaluate, "field 'llShopDetailsShopEvaluate'", LinearLayout.class);
        target.tvShopDetailsShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_shop_name, "field 'tvShopDetailsShopName'", TextView.class);
        target.llShopDetailsShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_shop_info, "field 'llShopDetailsShopInfo'", LinearLayout.class);
        // Only the reference to the map view is stored; nothing in this class calls the map view's
        // own methods.
        target.bdkgBaiduMapView = Utils.findRequiredViewAsType(source, R.id.bdkg_baidu_map_view, "field 'bdkgBaiduMapView'", MapView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        target.tvShopDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_address, "field 'tvShopDetailsAddress'", TextView.class);
        target.tvShopMetro = Utils.findRequiredViewAsType(source, R.id.tv_shop_metro, "field 'tvShopMetro'", TextView.class);
        target.tvShopDetailsMetro = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_metro, "field 'tvShopDetailsMetro'", TextView.class);
        target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
        target.tvShopDetailsTelephone = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_telephone, "field 'tvShopDetailsTelephone'", TextView.class);
        target.bdkgScrollView = Utils.findRequiredViewAsType(source, R.id.bdkg_scroll_view, "field 'bdkgScrollView'", ScrollView.class);
        // The view with id include_bottom_shop_car must be a TextView or a subclass of it. A
        // layout where that id names another kind of view fails the type check when binding.
        target.includeBottomShopCar = Utils.findRequiredViewAsType(source, R.id.include_bottom_shop_car, "field 'includeBottomShopCar'", TextView.class);
        // These cart bar ids also appear in the cart dialog's binding. Each binding searches its
        // own root, so the activity and the dialog get separate view instances for the same ids.
        target.tvShopDetailsShoppingCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_shopping_cart_number, "field 'tvShopDetailsShoppingCartNumber'", TextView.class);
        target.tvShopDetailsGoPay = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_go_pay, "field 'tvShopDetailsGoPay'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.tvShoppingCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_number, "field 'tvShoppingCartNumber'", TextView.class);
        target.shopCartMain = Utils.findRequiredViewAsType(source, R.id.shopCartMain, "field 'shopCartMain'", RelativeLayout.class);
        target.ibtnShopDetailsBack = Utils.findRequiredViewAsType(source, R.id.ibtn_shop_details_back, "field 'ibtnShopDetailsBack'", ImageButton.class);
        target.rlShopDetailsRoot = Utils.findRequiredViewAsType(source, R.id.rl_shop_details_root, "field 'rlShopDetailsRoot'", RelativeLayout.class);
        // Bound last even though its field belongs with the other shop details. The order only
        // matters for which fields are already set if an earlier lookup throws.
        target.tvShopDetailsTelephoneTwo = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_telephone_two, "field 'tvShopDetailsTelephoneTwo'", TextView.class);
    }

    @Override
    public void unbind() {
        FastShopShopDeatilsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes a second unbind throw at the check above.
        this.target = null;

        // Nulling the fields releases the activity's hold on the view tree. Each line pairs with
        // one lookup in the constructor, so a field added there needs a matching line here.
        target.indexPont = null;
        target.tvShopDetailsTradeName = null;
        target.tvShopDetailsIsDiscount = null;
        target.tvShopDetailsContent = null;
        target.viewV = null;
        target.tvShopDetailsSalesVolume = null;
        target.tvShopDetailsPresentPrice = null;
        target.tvShopDetailsOriginalPrice = null;
        target.btnShopDetailsJoinShoppingCart = null;
        target.tvDiscount = null;
        target.tvShopDetailsDiscountDetails = null;
        target.rlShopDetailsDiscountLayout = null;
        target.tvShopDetailsInfo = null;
        target.llShopDetailsInfo = null;
        target.tvShopDetailsEvaluate = null;
        target.llShopDetailsShopEvaluate = null;
        target.tvShopDetailsShopName = null;
        target.llShopDetailsShopInfo = null;
        target.bdkgBaiduMapView = null;
        target.tvShopAddress = null;
        target.tvShopDetailsAddress = null;
        target.tvShopMetro = null;
        target.tvShopDetailsMetro = null;
        target.tvShopPhone = null;
        target.tvShopDetailsTelephone = null;
        target.bdkgScrollView = null;
        target.includeBottomShopCar = null;
        target.tvShopDetailsShoppingCartNumber = null;
        target.tvShopDetailsGoPay = null;
        target.rl = null;
        target.tvShoppingCartNumber = null;
        target.shopCartMain = null;
        target.ibtnShopDetailsBack = null;
        target.rlShopDetailsRoot = null;
        target.tvShopDetailsTelephoneTwo = null;
    }
}
