/*
 * Assigns the image, name, price and quantity views of FoodAndDrinkOrderChildViewHolder from the
 * row layout when the holder is built, and sets them back to null on unbind. A missing id or a
 * view of the wrong type makes binding fail.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;

public class FoodAndDrinkOrderChildViewHolder_ViewBinding implements Unbinder {
    private FoodAndDrinkOrderChildViewHolder target;

    public FoodAndDrinkOrderChildViewHolder_ViewBinding(FoodAndDrinkOrderChildViewHolder target, View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
        target.tcComboName = Utils.findRequiredViewAsType(source, R.id.tc_combo_name, "field 'tcComboName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodAndDrinkOrderChildViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind throws IllegalStateException at
        // the check above.
        this.target = null;

        target.ivPhoto = null;
        target.tcComboName = null;
        target.tvMoney = null;
        target.tvNumber = null;
    }
}
