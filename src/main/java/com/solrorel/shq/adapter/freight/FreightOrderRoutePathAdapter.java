/*
 * Lists date-time strings grouped by month, with a check icon on each row. The month header
 * appears only on the first row of each month: getSectionForPosition turns a row into its month,
 * and getPositionForSection scans for the first row with that month. The check state lives in
 * forClickMap, which is shared with the caller and keyed by row position. countClick counts the
 * checked rows. When countClick equals getCount(), every row draws as checked, and the listener is
 * told whether all rows are selected after each tap.
 */
package com.solrorel.shq.adapter.freight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.utils.freight.TimeUtil;

import java.util.Map;

public class FreightOrderRoutePathAdapter extends BaseRecyclerAdapter<String> {

    private OnItemSelectChangeListener onItemSelectChangeListener;
    /**
     * Number of checked rows, changed by one per tap in onViewClicked, and settable by the caller
     * through setCountClick. When it equals getCount(), every row draws checked whatever the map
     * holds.
     */
    private int countClick;

    /**
     * Shared by reference with the caller. A missing key means the row is unchecked.
     */
    Map<Integer, Boolean> forClickMap;

    public FreightOrderRoutePathAdapter(Context context, Map<Integer, Boolean> forClickMap) {
        super(context, ONLY_FOOTER);
        this.forClickMap = forClickMap;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_freight_order_route_path, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, String item, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The month label of this row's timestamp, used both to decide whether to show the header
        // and as the header text.
        String section = getSectionForPosition(position);

            // Show the month header only on the first item of each month
            if (position == getPositionForSection(section)) {
                // The header replaces the divider line on the first row of a month; every other
                // row shows the line instead.
                myViewHolder.tvMonth.setVisibility(View.VISIBLE);
                myViewHolder.tvMonth.setText(section);
                myViewHolder.lineView.setVisibility(View.GONE);
            } else {
                myViewHolder.tvMonth.setVisibility(View.GONE);
                myViewHolder.lineView.setVisibility(View.VISIBLE);
            }
        // The item is parsed and reformatted with the same full date-time pattern it is stored in.
        myViewHolder.tvCatType.setText(TimeUtil.getTime(item, "yyyy-MM-dd HH:mm:ss"));
        // A missing map entry counts as false, so the Boolean is never unboxed from null. For
        // example, with 3 rows and countClick 3, every row shows check even where the map holds
        // false.
        if ((forClickMap.get(position) == null ? false : forClickMap.get(position)) || (countClick == getCount())) {
            myViewHolder.ivItem.setImageResource(R.drawable.check);
        } else {
            myViewHolder.ivItem.setImageResource(R.drawable.checkf);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_freight_order_route_path)
        ImageView ivItem;
        @BindView(R.id.tv_freight_order_route_path_cat_type)
        TextView tvCatType;
        @BindView(R.id.tv_freight_order_route_path_time)
        TextView tvTime;
        @BindView(R.id.tv_freight_order_route_path_price)
        TextView tvPrice;
        @BindView(R.id.tv_freight_order_detail_start_address)
        TextView tvStartAddress;
        @BindView(R.id.tv_freight_order_detail_end_address)
        TextView tvEndAddress;
        @BindView(R.id.tv_freight_order_route_path_month)
        TextView tvMonth;
        @BindView(R.id.view_freight_order)
        View lineView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @OnClick(R.id.iv_freight_order_route_path)
        public void onViewClicked() {

            // Keys on getLayoutPosition at the moment of the tap. A row mapped to true flips to
            // false and countClick drops, for example from 2 to 1; a false or missing entry flips
            // to true and countClick rises.
            if ( forClickMap.get(getLayoutPosition()) != null && forClickMap.get(getLayoutPosition())) {
                forClickMap.put(getLayoutPosition(), false);
                ivItem.setImageResource(R.drawable.checkf);
                countClick--;
        }else {
                ivItem.setImageResource(R.drawable.check);
                forClickMap.put(getLayoutPosition(), true);
                countClick++;
            }
            if (onItemSelectChangeListener != null) {
                // Reports true only when the number of checked rows now equals getCount().
                onItemSelectChangeListener.onItemSelectChangeListener(countClick == getCount());
            }


        }
    }

    public void setOnItemSelectChangeListener(OnItemSelectChangeListener onItemSelectChangeListener) {
        this.onItemSelectChangeListener = onItemSelectChangeListener;
    }

    public interface OnItemSelectChangeListener {
        void onItemSelectChangeListener(boolean isAllSelect);
    }

    public int getCountClick() {
        return countClick;

    }

    public void setCountClick(int countClick) {
        this.countClick = countClick;
    }

    public String getSectionForPosition(int position) {
        // Parses the stored string with the full date-time pattern and reduces it to a month label
        // through TimeUtil.getMonth.
        return TimeUtil.getMonth(TimeUtil.string2Long(getItem(position), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Get the position for section
     */
    public int getPositionForSection(String section) {
        // Scans from the top and returns the first row whose month matches, so each bind can parse
        // up to position + 1 strings.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getSectionForPosition(i);
            if (sortStr.equals(section)) {
                return i;
            }
        }

        // When called from onBindDefaultViewHolder this is never reached, because the bound row's
        // own month matches at its own index at the latest.
        return -1;
    }
}
