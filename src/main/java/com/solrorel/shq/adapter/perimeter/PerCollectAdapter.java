/*
 * Binds the user's collected items (cover image, title, price with unit) into a RecyclerView with
 * header and footer rows. One edit flag decides whether check marks show. Each item's own flag
 * holds its checked state, so the selection lives in the data rather than the views and survives
 * recycling.
 */
package com.solrorel.shq.adapter.perimeter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.perimeter.CollectDataRoot;
import com.solrorel.shq.utils.GlideImgManager;

/**
 * 周边-我的收藏. In edit mode (setVisibility(true)) each row shows a check mark; tapping it flips
 * the row's flag, which the screen reads to know what to delete.
 */
public class PerCollectAdapter extends BaseRecyclerAdapter<CollectDataRoot.CollectList> {
    /**
     * Edit mode; false shows no check marks. setVisibility only stores it, so rows already on
     * screen change only after the caller refreshes the list.
     */
    private boolean visibility;

    public PerCollectAdapter(Context context) {
        super(context, BOTH_HEADER_FOOTER);
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_per_collect, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final CollectDataRoot.CollectList item, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        GlideImgManager.glideLoader(mContext, item.getCover_img(), R.mipmap.no_image, R.mipmap.no_image, viewHolder.ivImage);
        viewHolder.tvName.setText(item.getTitle());
        // Price and unit join as "¥12/kg"; with no unit it is just "¥12".
        viewHolder.tvPrice.setText("¥" + item.getPrice() + (item.getUnits() == null ? "" : "/" + item.getUnits()));
        viewHolder.ivCheck.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // Any non-zero flag counts as checked.
        viewHolder.ivCheck.setImageResource(item.getFlag() != 0 ? R.drawable.checktr : R.drawable.checkf);
        viewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle writes 0 or 1 into the item and redraws only this row's icon, without
                // a rebind.
                item.setFlag(item.getFlag() != 0 ? 0 : 1);
                viewHolder.ivCheck.setImageResource(item.getFlag() != 0 ? R.drawable.checktr : R.drawable.checkf);
            }
        });
    }

    /**
     * Finds the four views once per inflated row, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck, ivImage;
        TextView tvName, tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_item_per_collect_check);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_item_per_collect_img);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_per_collect_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_item_per_collect_price);
        }
    }
}
