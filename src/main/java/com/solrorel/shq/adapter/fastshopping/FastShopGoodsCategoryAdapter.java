/*
 * Shows goods category names as a selectable RecyclerView list with one row highlighted. The owner
 * chooses the highlighted row through setCheckPosition, which rebinds every row. Taps reach the
 * owner through the OnItemClickListener set with setOnItemClickListener. A tap does not change the
 * selection by itself, so the highlight moves only when the owner calls setCheckPosition.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.CustomTypes;

import java.util.List;

public class FastShopGoodsCategoryAdapter extends RecyclerView.Adapter<FastShopGoodsCategoryAdapter.MyViewHodler> {
    private Context mContext;
    private List<CustomTypes> mCustomTypes;
    /**
     * Index of the highlighted row, where -1 highlights none. As an int field it starts at 0, so
     * the first row is highlighted until setCheckPosition is called.
     */
    private int mSelectPosition;


    public FastShopGoodsCategoryAdapter(Context context, List<CustomTypes> customTypes) {
        this.mContext = context;
        this.mCustomTypes = customTypes;
    }

    @Override
    public FastShopGoodsCategoryAdapter.MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        FastShopGoodsCategoryAdapter.MyViewHodler viewHodler = new FastShopGoodsCategoryAdapter.MyViewHodler(LayoutInflater.from(mContext).inflate(R.layout.fast_shop_item_goods_category, parent, false));
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(final FastShopGoodsCategoryAdapter.MyViewHodler holder, final int position) {
        holder.goodsCategoryName.setText(mCustomTypes.get(position).getCustomTypeOne().getCustomTypeName());
        // Every branch sets both the background and the text colour, so a reused row does not keep
        // the highlight of the row it showed before.
        if (mSelectPosition!=-1){
            if (mSelectPosition==position){
                holder.root.setBackgroundResource(R.drawable.fast_shop_goods_category_list_bg_select);
                holder.goodsCategoryName.setTextColor(Color.parseColor("#e43a3d"));
            }else {
                holder.root.setBackgroundResource(R.drawable.fast_shop_goods_category_list_bg_normal);
                holder.goodsCategoryName.setTextColor(Color.parseColor("#212121"));
            }
        }else {
            holder.root.setBackgroundResource(R.drawable.fast_shop_goods_category_list_bg_normal);
            holder.goodsCategoryName.setTextColor(Color.parseColor("#212121"));
        }
        // The position is captured at bind time, and a tap with no listener set does nothing.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,position);

                }
            }
        });
    }
    /**
     * Any position that matches no row, such as -1, leaves every row unhighlighted after the
     * rebind.
     */
    public void setCheckPosition(int position) {
        this.mSelectPosition = position;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return mCustomTypes.size();
    }
    public class MyViewHodler extends RecyclerView.ViewHolder {
        public View root;
        public TextView goodsCategoryName;
        public MyViewHodler(View rootView) {
            super(rootView);
            goodsCategoryName = (TextView) rootView.findViewById(R.id.goodsCategoryNameTV);
            root = rootView;
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    FastShopGoodsCategoryAdapter.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(FastShopGoodsCategoryAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
