/*
 * Shows category names as a tappable list and highlights the row whose menu id equals the stored
 * selection string. setCheckPosition stores that id and redraws every row. setOnSelectPosition
 * must be called before the first tap, because each row's click handler calls the listener with no
 * null check.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateShopGoodsDataBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;

public class CateShopsCategoryAdapter extends BaseRecyclerAdapter<CateShopGoodsDataBean> {

    private OnClickHomeShopListener mOnItemClickListener;
    /**
     * Holds a menu id that is compared with getMenuId, not a row index. While it is null or empty,
     * no row is highlighted.
     */
    private String selectPosition;

    public CateShopsCategoryAdapter(Context context) {
        super(context, NEITHER);
    }

    /**
     * 设置item选中记录
     */
    public void setCheckPosition(String position) {
        selectPosition = position;
        // Redraws everything because the old highlighted row must lose its style as well as the
        // new one gaining it.
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_simple_text2, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, CateShopGoodsDataBean mContent, final int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        final LinearLayout ll_root_view = (LinearLayout) recyclerViewHolder.get(R.id.ll_root_view);
        TextView textView = recyclerViewHolder.getTextView(R.id.textView);
        // The empty check comes first, so an unset selection falls to the normal style without
        // calling equals. Both branches set the colour and the background, so recycled rows never
        // keep a stale highlight.
        if (!TextUtils.isEmpty(selectPosition) && mContent.getMenuId().equals(selectPosition)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
            textView.setBackgroundResource(R.drawable.fast_shop_goods_category_list_bg_select);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.job_main_text_color));
            textView.setBackgroundResource(R.drawable.fast_shop_goods_category_list_bg_normal);
        }
        textView.setText(mContent.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row reports the fixed code 18 with its bound position, and the listener
                // decides what that means.
                mOnItemClickListener.onClickItemListener(18, position);
            }
        });
    }

    public void setOnSelectPosition(OnClickHomeShopListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
