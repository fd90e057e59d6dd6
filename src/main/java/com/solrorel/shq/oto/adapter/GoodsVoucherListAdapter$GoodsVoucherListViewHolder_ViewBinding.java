/*
 * Fills the six view fields of a voucher row holder from its inflated item view and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor reaches the constructor here,
 * which stores each typed view; unbind then drops the target and nulls every field it set.
 */
package com.solrorel.shq.oto.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class GoodsVoucherListAdapter$GoodsVoucherListViewHolder_ViewBinding implements Unbinder {
    private GoodsVoucherListAdapter.GoodsVoucherListViewHolder target;

    @UiThread
    public GoodsVoucherListAdapter$GoodsVoucherListViewHolder_ViewBinding(GoodsVoucherListAdapter.GoodsVoucherListViewHolder target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view has another type; the quoted
        // field name is used in that error message.
        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discountAmount, "field 'tvDiscountAmount'", TextView.class);
        target.tvMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_maxAmount, "field 'tvMaxAmount'", TextView.class);
        target.tvQName = Utils.findRequiredViewAsType(source, R.id.tv_qName, "field 'tvQName'", TextView.class);
        target.tvSyShop = Utils.findRequiredViewAsType(source, R.id.tv_syShop, "field 'tvSyShop'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        target.ivSelection= Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'ivSelection'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsVoucherListAdapter.GoodsVoucherListViewHolder target = this.target;
        // A second call finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiscountAmount = null;
        target.tvMaxAmount = null;
        target.tvQName = null;
        target.tvSyShop = null;
        target.tvStartTime = null;
        target.ivSelection = null;

    }
}
