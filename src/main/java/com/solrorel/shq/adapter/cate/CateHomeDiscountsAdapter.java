/*
 * Shows a fixed set of discount entries, where each position pairs title[position] and
 * subtitle[position] with the icon and text color at the same index. The row count is the title
 * array's length, so addAll must run before the adapter is attached. There is one icon and one
 * color for each of three positions, so both arrays are expected to have at most three entries. A
 * tap reports type 0 and the position to the listener.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.inters.OnClickHomeShopListener;

public class CateHomeDiscountsAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Parallel to color and to the title and subtitle arrays: index 0 of each describes the same
     * entry.
     */
    private int[] imgs = {R.mipmap.icon_cate_home_tehui, R.mipmap.icon_cate_home_zhekou, R.mipmap.icon_cate_home_remen};
    private int[] color = {R.color.orange, R.color.color_cate_zhekou, R.color.bg_title_red};
    private String[] title;
    private String[] subtitle;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnClickHomeShopListener listener;

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cate_home_discounts, parent, false);
        return new RecyclerViewHolder(view);
    }

    public CateHomeDiscountsAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        TextView textView = holder.getTextView(R.id.tv_cate_home_discounts_title);
        // Looks the color resource up by position, so the position must be below the three entries
        // of the color table.
        textView.setTextColor(mContext.getResources().getColor(color[position]));
        textView.setText(title[position]);
        holder.setTextView(R.id.tv_cate_home_discounts_subtitle, subtitle[position]);
        holder.getImageView(R.id.iv_cate_home_discounts).setImageResource(imgs[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickItemListener(0,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // This reads title directly, so addAll must have supplied an array before the RecyclerView
        // asks for a count.
        return title.length;
    }

    /**
     * Only stores the two references and does not notify observers, so it belongs before
     * setAdapter.
     */
    public void addAll(String[] title1, String[] subtitle1) {
        this.title = title1;
        this.subtitle = subtitle1;
    }

    public void setItemOnClickListener(OnClickHomeShopListener listener) {
        this.listener = listener;
    }
}
