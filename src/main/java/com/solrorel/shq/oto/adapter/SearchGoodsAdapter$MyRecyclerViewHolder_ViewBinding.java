/*
 * Binds the three views of a goods item into SearchGoodsAdapter.MyRecyclerViewHolder and clears
 * them on unbind. ButterKnife.bind in that holder's constructor reaches this class by name, so the
 * field names here must match the holder's.
 */
package com.solrorel.shq.oto.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;

public class SearchGoodsAdapter$MyRecyclerViewHolder_ViewBinding implements Unbinder {
    private SearchGoodsAdapter.MyRecyclerViewHolder target;

    @UiThread
    public SearchGoodsAdapter$MyRecyclerViewHolder_ViewBinding(SearchGoodsAdapter.MyRecyclerViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view class throws here, naming the field, when the holder is
        // created.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchGoodsAdapter.MyRecyclerViewHolder target = this.target;
        // Throws on a second unbind, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvGoodName = null;
        target.tvGoodsPrice = null;
    }
}
