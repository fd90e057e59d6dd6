/*
 * Shows a fixed row of discount cells. Each cell takes its image and title colour from arrays
 * indexed by position, and its title and subtitle text from arrays set through addAll. A click on
 * any cell reports type 0 and the cell's position to the listener.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.inters.OnClickHomeShopListener;

/**
 * 快购的首页的三张图，三个类型
 */
public class FastShopHomeDiscountsAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * imgs and color are matched to title by position, so the title and subtitle arrays must have
     * no more than three entries.
     */
    private int[] imgs = {R.mipmap.fast_shop_new_shopping, R.mipmap.fast_shop_time_limit_discount, R.mipmap.fast_shop_hot_shopping};
    private int[] color = {R.color.orange, R.color.color_cate_zhekou, R.color.bg_title_red};
    private String[] title;
    private String[] subtitle;
    private OnClickHomeShopListener listener;


    public FastShopHomeDiscountsAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cate_home_discounts, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        TextView titleTV = holder.getTextView(R.id.tv_cate_home_discounts_title);
        // ContextCompat turns the colour resource id into a colour value before it is applied.
        titleTV.setTextColor(ContextCompat.getColor(mContext, color[position]));
        titleTV.setText(title[position]);
        holder.setTextView(R.id.tv_cate_home_discounts_subtitle, subtitle[position]);
        holder.getImageView(R.id.iv_cate_home_discounts).setImageResource(imgs[position]);
        //根据位置的不同，设置不同的监听器回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {   
            @Override
            public void onClick(View v) {
                // Every cell reports type 0, so the listener can tell the cells apart only by
                // position.
                listener.onClickItemListener(0, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from title, so addAll must be called before the adapter is attached to a
        // RecyclerView.
        return title.length;
    }

    public void addAll(String[] title, String[] subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public void setItemOnClickListener(OnClickHomeShopListener listener) {
        this.listener = listener;
    }
}
