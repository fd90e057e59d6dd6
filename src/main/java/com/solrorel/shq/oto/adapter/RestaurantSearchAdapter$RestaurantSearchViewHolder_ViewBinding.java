/*
 * Looks up the seven views of a RestaurantSearchViewHolder's item layout and stores them in the
 * holder's fields, then sets them back to null on unbind. ButterKnife.bind(this, itemView) in the
 * holder's constructor reaches this class through its name, so the class name and the holder's
 * field names must stay in step with each other.
 */
package com.solrorel.shq.oto.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.widget.StarBar;
import com.solrorel.shq.widget.RoundImageView;

public class RestaurantSearchAdapter$RestaurantSearchViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    private RestaurantSearchAdapter.RestaurantSearchViewHolder target;

    @UiThread
    public RestaurantSearchAdapter$RestaurantSearchViewHolder_ViewBinding(RestaurantSearchAdapter.RestaurantSearchViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view is not of the requested class, so a layout change fails as soon as the holder is
        // created.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_ShopName, "field 'tvShopName'", TextView.class);
        target.sbX = Utils.findRequiredViewAsType(source, R.id.sb_x, "field 'sbX'", StarBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_salesVolume, "field 'tvSalesVolume'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RestaurantSearchAdapter.RestaurantSearchViewHolder target = this.target;
        // A second unbind lands here and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvShopName = null;
        target.sbX = null;
        target.tvScore = null;
        target.tvSalesVolume = null;
        target.tvDistance = null;
        target.rvCommodity = null;
    }
}
