/*
 * Finds the five coupon text views by id and assigns them to DiscountCouponViewHolder's fields
 * when the holder is built. unbind sets them back to null. Binding fails if any id is missing from
 * the layout or its view is not a TextView.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class DiscountCouponViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind. It is the guard that makes a second unbind throw.
     */
    private DiscountCouponViewHolder target;

    public DiscountCouponViewHolder_ViewBinding(DiscountCouponViewHolder target, View source) {
        this.target = target;

        target.tvDiscountsTitle = Utils.findRequiredViewAsType(source, R.id.tv_discounts_title, "field 'tvDiscountsTitle'", TextView.class);
        target.tvDiscountsCondition = Utils.findRequiredViewAsType(source, R.id.tv_discounts_condition, "field 'tvDiscountsCondition'", TextView.class);
        target.tvDiscountsActivity = Utils.findRequiredViewAsType(source, R.id.tv_discounts_activity, "field 'tvDiscountsActivity'", TextView.class);
        target.tvDiscountsTime = Utils.findRequiredViewAsType(source, R.id.tv_discounts_time, "field 'tvDiscountsTime'", TextView.class);
        target.tvDiscountsStatus = Utils.findRequiredViewAsType(source, R.id.tv_discounts_status, "field 'tvDiscountsStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscountCouponViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any repeated call stops at the check above.
        this.target = null;

        target.tvDiscountsTitle = null;
        target.tvDiscountsCondition = null;
        target.tvDiscountsActivity = null;
        target.tvDiscountsTime = null;
        target.tvDiscountsStatus = null;
    }
}
