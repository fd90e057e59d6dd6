/*
 * Binds shop rows to a RecyclerView through the project's base recycler adapter, which is also
 * asked for a footer row. One index, selected, marks the highlighted row; setSelect and clear
 * change it, and each bind compares the row's position with it.
 */
package com.solrorel.shq.adapter.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.map.LocationShopDetails;
import com.solrorel.shq.ui.activity.map.ShopListActivity;

import java.text.DecimalFormat;

/**
 * The shops of the map list: name, address and distance. The selected row is marked; its "map"
 * link selects the row and opens the info window of its marker.
 */
public class ShopListAdapter extends BaseRecyclerAdapter<LocationShopDetails> {
    /**
     * -1 means no row is selected, since no valid position equals it.
     */
    private int selected = -1;

    public ShopListAdapter(Context context, int listOrSearchType, int shopType) {
        super(context, ONLY_FOOTER);
    }

    public void setSelect(int position) {
        selected = position;
        // Every row is rebound, so the previously selected row loses its mark as the new one gains
        // it.
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // Reset first so a stale index does not mark a row of the next data set.
        selected = -1;
        super.clear();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mInflater.inflate(R.layout.location_item_shop_list, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, LocationShopDetails item, int position) {
        final RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        viewHolder.getTextView(R.id.tv_shop_name).setText(item.getShopname());
        viewHolder.getTextView(R.id.tv_shop_address).setText(item.getAdressdetail());
        viewHolder.getTextView(R.id.tv_shop_distance).setText(distance(item.getDistance()));
        viewHolder.itemView.setSelected(position == selected);
        viewHolder.getView(R.id.iv_shop_selected).setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        viewHolder.getView(R.id.tv_shop_on_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row itself first runs whatever click handling the row has;
                // onMarkChose then runs only when the adapter's context is a ShopListActivity.
                viewHolder.itemView.performClick();
                if (mContext instanceof ShopListActivity) {
                    ((ShopListActivity) mContext).onMarkChose();
                }
            }
        });
    }

    /** Metres below 1 km ("850m"), else kilometres with one decimal ("1.2km"). */
    private static String distance(double metres) {
        // Below 1000 the fraction is cut off, so 999.9 gives "999m". From 1000 on it is kilometres
        // with one decimal in the default locale's format: 1000 gives "1.0km", 1234 gives "1.2km".
        if (metres < 1000) {
            return (int) metres + "m";
        }
        return new DecimalFormat("0.0").format(metres / 1000) + "km";
    }
}
