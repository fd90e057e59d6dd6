/*
 * Fills the logo, name, score, per-capita price and shop-tag views of a recommendation row holder
 * from its item view, and nulls them on unbind. The logo field needs the custom RoundImageView; a
 * plain ImageView under ivImgUrl would fail the typed lookup.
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
import com.solrorel.shq.widget.RoundImageView;

public class RecommendListAdapter$MyRecyclerViewHolder_ViewBinding implements Unbinder {
    private RecommendListAdapter.MyRecyclerViewHolder target;

    @UiThread
    public RecommendListAdapter$MyRecyclerViewHolder_ViewBinding(RecommendListAdapter.MyRecyclerViewHolder target, View source) {
        this.target = target;

        target.ivImgUrl = Utils.findRequiredViewAsType(source, R.id.ivImgUrl, "field 'ivImgUrl'", RoundImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);

        target.tvPerCapita = Utils.findRequiredViewAsType(source, R.id.tv_per_capita, "field 'tvPerCapita'", TextView.class);

        // Every lookup here throws if its id is missing from the row layout.
        target.ivShopTag= Utils.findRequiredViewAsType(source, R.id.iv_ShopTag, "field 'ivShopTag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendListAdapter.MyRecyclerViewHolder target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImgUrl = null;
        target.tvShopName = null;
        target.tvPingfen = null;
       

        target.tvPerCapita = null;
        target.ivShopTag = null;


    }
}
