/*
 * Builds the rows of a running-errands "my info" list in which the row type is chosen by position,
 * not by the bean. Position 2 holds a nested horizontal grid of icons and labels. Position 3 is a
 * thin separator line, and every other position falls back to the base adapter's type and a titled
 * entry row. Clicks from the nested grid pass through this adapter's OnClickOrderListener
 * implementation, and clicks on entry rows go straight to the OnClickHomeShopListener set by
 * setOnClickItemListener. That listener must be set before any click, since neither path checks it
 * for null.
 */
package com.solrorel.shq.adapter.runningerrands.snacht;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.runningerrands.ReSnachtMyInfoBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.inters.OnClickOrderListener;

/**
 * 跑腿-抢单-（我的）
 */
public class ReSnachtMyInfoAdapter extends BaseRecyclerAdapter<ReSnachtMyInfoBean> implements OnClickOrderListener {
    /**
     * These values are matched against positions in getItemViewType and also returned as view
     * types; ITEM_DATA_INFO (3) is also the click type the nested grid reports.
     */
    private final int ITEM_CUT_LINE = 1;//分割线
    private final int ITEM_SELF_INFO = 2;
    private final int ITEM_DATA_INFO = 3;
    /**
     * Receives every click from this list, including nested-grid clicks forwarded by
     * onClickItemListener(int, int, int).
     */
    private OnClickHomeShopListener onClickItemListener;
    public ReSnachtMyInfoAdapter(Context context) {
        super(context, ONLY_HEADER);
    }

    @Override
    public int getItemViewType(int position) {
        // Switches on position: position 2 gives type 2 (grid), position 3 gives type 1
        // (separator), and any other position, e.g. 0 or 4, takes the base adapter's type.
        switch (position) {//注意判断条件处理，确保Item判断正确
            case ITEM_SELF_INFO:
                return ITEM_SELF_INFO;
            case ITEM_DATA_INFO:
                return ITEM_CUT_LINE;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = null;
        // Any view type other than the grid or separator inflates the entry-row layout.
        if (ITEM_SELF_INFO == viewType) {
            holder = new RecyclerViewHolder(mInflater.inflate(R.layout.recyclerview, parent, false));
        } else
        if (ITEM_CUT_LINE == viewType) {
            holder = new RecyclerViewHolder(mInflater.inflate(R.layout.view_cut_line, parent, false));
        } else{
            holder = new RecyclerViewHolder(mInflater.inflate(R.layout.item_snacht_my_info, parent, false));
        }
        return holder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ReSnachtMyInfoBean bean, int position) {
        // Binding is driven by the holder's view type so it always matches the layout inflated in
        // onCreateDefaultViewHolder.
        int type = holder.getItemViewType();
        if (ITEM_SELF_INFO == type) {
            RecyclerView recyclerview = ((RecyclerViewHolder) holder).get(R.id.recyclerview);
            final int[] image = bean.getImage();
            final String dataInfo[] = bean.getDataInfo();
            // The span count equals the icon count so all icons share one row, e.g. 4 icons give 4
            // columns; an empty image array gives span 0, which GridLayoutManager rejects.
            recyclerview.setLayoutManager(new GridLayoutManager(mContext, image.length));
            // A fresh nested adapter is created on every bind of this row.
            ReSnachtMyDataInfoAdapter adapter = new ReSnachtMyDataInfoAdapter(mContext);
            recyclerview.setAdapter(adapter);
            // The nested adapter indexes image by the same position as dataInfo, so image must be
            // at least as long as dataInfo.
            adapter.setDataInfo(image, dataInfo);
            // Routes nested clicks back through this outer adapter's onClickItemListener(type,
            // position, data).
            adapter.setOnClickHItemListener(this);
        } else if (ITEM_CUT_LINE == type) {
            View v = ((RecyclerViewHolder) holder).get(R.id.view);
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            // LayoutParams height is in pixels, so the separator is 10 px regardless of screen
            // density.
            layoutParams.height = 10;
            v.setLayoutParams(layoutParams);
        } else {
            // Images is used as a drawable resource id, so rows with 0 or 1 get no text, icon or
            // click handler.
            if (bean.getImages() != 0 && bean.getImages() != 1) {
                RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
                viewHolder.getTextView(R.id.tv_look_all).setText(bean.getSubTitle());
                viewHolder.getImageView(R.id.iv_snacht_my_info_title).setImageResource(bean.getImages());
                viewHolder.setTextView(R.id.tv_snacht_my_info_title, bean.getItemTitle());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports type 2 with the outer position captured at bind time.
                        onClickItemListener.onClickItemListener(2,position);
                    }
                });
            }
        }
    }

    public void setOnClickItemListener(OnClickHomeShopListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


    /**
     * Drops the data argument and forwards only the nested grid's type (3) and its position in the
     * grid.
     */
    @Override
    public void onClickItemListener(int type, int position, int data) {
        onClickItemListener.onClickItemListener(type,position);
    }

    private class ReSnachtMyDataInfoAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        private Context mContext;
        private int image[];
        private String dataInfo[];
        private OnClickOrderListener onClickOrderListener;
        public ReSnachtMyDataInfoAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the outer adapter's inflater, reachable because this is an inner class.
            View view=mInflater.inflate(R.layout.item_nv_view30, parent, false);
            return new RecyclerViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
            holder.getImageView(R.id.nav_iv_icon).setImageResource(image[position]);
            holder.setTextView(R.id.nav_tv_title,dataInfo[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports ITEM_DATA_INFO (3) and the grid position; data is always 0.
                    onClickOrderListener.onClickItemListener(ITEM_DATA_INFO,position,0);
                }
            });
        }

        public void setOnClickHItemListener(OnClickOrderListener onClickOrderListener) {
            this.onClickOrderListener = onClickOrderListener;
        }

        @Override
        public int getItemCount() {
            // dataInfo is null until setDataInfo runs; it is set in the same bind as setAdapter,
            // before any layout pass.
            return dataInfo.length;
        }

        /**
         * Stores both arrays by reference and refreshes the whole grid.
         */
        public void setDataInfo(int[] image, String[] dataInfo) {
            this.image = image;
            this.dataInfo = dataInfo;
            notifyDataSetChanged();
        }
    }
}
