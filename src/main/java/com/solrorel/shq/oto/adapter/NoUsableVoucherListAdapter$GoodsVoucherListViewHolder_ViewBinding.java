/*
 * Fills the seven view fields of the NoUsableVoucherListAdapter row holder from its inflated item
 * view and clears them on unbind. The six fields shared with the other voucher holder use the same
 * ids, plus tvBky; the constructor runs from ButterKnife.bind in the holder, and unbind follows it
 * once.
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

public class NoUsableVoucherListAdapter$GoodsVoucherListViewHolder_ViewBinding implements Unbinder {
    private NoUsableVoucherListAdapter.GoodsVoucherListViewHolder target;

    @UiThread
    public NoUsableVoucherListAdapter$GoodsVoucherListViewHolder_ViewBinding(NoUsableVoucherListAdapter.GoodsVoucherListViewHolder target, View source) {
        this.target = target;

        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discountAmount, "field 'tvDiscountAmount'", TextView.class);
        target.tvMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_maxAmount, "field 'tvMaxAmount'", TextView.class);
        target.tvQName = Utils.findRequiredViewAsType(source, R.id.tv_qName, "field 'tvQName'", TextView.class);
        target.tvSyShop = Utils.findRequiredViewAsType(source, R.id.tv_syShop, "field 'tvSyShop'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        target.ivSelection= Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'ivSelection'", ImageView.class);

        // tv_bky must exist in the inflated row; otherwise this lookup throws and the holder
        // cannot be built.
        target.tvBky = Utils.findRequiredViewAsType(source, R.id.tv_bky, "field 'tvBky'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoUsableVoucherListAdapter.GoodsVoucherListViewHolder target = this.target;
        // Reading the target into a local and nulling the field first means a repeated call throws
        // instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiscountAmount = null;
        target.tvMaxAmount = null;
        target.tvQName = null;
        target.tvSyShop = null;
        target.tvStartTime = null;
        target.ivSelection = null;

        target.tvBky = null;
    }
}
