/*
 * Shows order proof images in a grid-like list. Each cell loads its image URL through the hosting
 * activity's image loader. Tapping a cell opens BigImageActivity with the whole URL list and the
 * tapped index, so the large view can start at that image.
 */
package com.solrorel.shq.adapter.runningerrands.snacht;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.ui.activity.fastShopping.BigImageActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.UIHelper;

import java.util.ArrayList;

/**
 * 订单凭证图片列表，点击查看大图
 */

public class RESnachtOrderProofsAdapter extends BaseRecyclerAdapter<String> {

    public RESnachtOrderProofsAdapter(Context ctx) {
        super(ctx, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.item_re_snatch_order_img, parent, false);
        // Resizes each cell as soon as it is inflated, before the holder is created.
        UIHelper.setHeightOrWidth(inflate,1,4);
        return new RecyclerViewHolder(inflate);
    }



    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, String s, int position) {
        RecyclerViewHolder vh = (RecyclerViewHolder) holder;

        ImageView rl_re_snacht_order_img = vh.getImageView(R.id.rl_re_snacht_order_img);

        // mContext must be a BaseActivity, or this cast throws a ClassCastException. The adapter
        // borrows that activity's image loader.
        ImageLoader.loadImage(((BaseActivity)mContext).getImageLoader(), rl_re_snacht_order_img, s);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,BigImageActivity.class);
                // The item list is cast to ArrayList because putStringArrayListExtra needs one, so
                // it must be an ArrayList at runtime.
                intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) getItems());
                // The index is the position given at bind time, captured by the anonymous
                // listener.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });

    }




}
