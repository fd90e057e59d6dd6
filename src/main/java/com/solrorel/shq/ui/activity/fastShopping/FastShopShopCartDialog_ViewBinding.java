/*
 * Connects the cart dialog's view fields to views found by id in its window, and clears them on
 * unbind. The constructor fills every field from one root view. unbind may run only once: it drops
 * its reference to the dialog first, so a second call throws.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.MaxListView;

public class FastShopShopCartDialog_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value here marks the bindings as already cleared.
     */
    private FastShopShopCartDialog target;

    public FastShopShopCartDialog_ViewBinding(FastShopShopCartDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the dialog's content must
        // already be in the window when this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public FastShopShopCartDialog_ViewBinding(FastShopShopCartDialog target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, raises an exception
        // naming the field. A layout change that drops or retypes one of these views therefore
        // fails here, at bind time.
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.lvShopCat = Utils.findRequiredViewAsType(source, R.id.lv_shopCat, "field 'lvShopCat'", MaxListView.class);
        target.llShopCat = Utils.findRequiredViewAsType(source, R.id.ll_shopCat, "field 'llShopCat'", LinearLayout.class);
        target.tvShopDetailsShoppingCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_shopping_cart_number, "field 'tvShopDetailsShoppingCartNumber'", TextView.class);
        target.tvShopDetailsGoPay = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_go_pay, "field 'tvShopDetailsGoPay'", TextView.class);
        target.rll = Utils.findRequiredViewAsType(source, R.id.rll, "field 'rll'", RelativeLayout.class);
        target.ivShoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
        target.tvShoppingCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_number, "field 'tvShoppingCartNumber'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_Root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FastShopShopCartDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind stops at the check above instead of
        // running through the nulling again.
        this.target = null;

        target.ivEmpty = null;
        target.tvEmpty = null;
        target.llEmpty = null;
        target.lvShopCat = null;
        target.llShopCat = null;
        target.tvShopDetailsShoppingCartNumber = null;
        target.tvShopDetailsGoPay = null;
        target.rll = null;
        target.ivShoppingCart = null;
        target.tvShoppingCartNumber = null;
        target.rlRoot = null;
    }
}
