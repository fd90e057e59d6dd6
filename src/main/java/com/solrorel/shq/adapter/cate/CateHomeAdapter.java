/*
 * Builds the food home list: a RecyclerView adapter whose rows are either a banner or a titled
 * section holding its own nested RecyclerView. Adapter position 1 always becomes view type 1, and
 * its holder is created and bound by the OnCateHomeBannerView callback. Every other row reads the
 * bean's type: 1 builds a three-column grid of discount entries from string resources, 2 a
 * vertical guess-like list, and 3 a vertical nearby list backed by one shared adapter. Nested
 * adapters report taps to this class, which passes them unchanged to the listener from
 * setItemOnClickListener. Both that listener and the banner callback are dereferenced without
 * checks, so they must be set before rows are created or tapped.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateHomeNearbyDataBean;
import com.solrorel.shq.bean.cate.CateHomeTypeBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;

import java.util.List;

public class CateHomeAdapter extends BaseRecyclerAdapter<CateHomeTypeBean> implements OnClickHomeShopListener {
    /**
     * Receives every tap from this list and its nested lists, along with the "change" button taps,
     * as a type code and a position.
     */
    private OnClickHomeShopListener listener;
    /**
     * Creates and binds the view type 1 row; it is called for position 1 whatever item sits there.
     */
    private OnCateHomeBannerView onCateHomeBannerView;
    /**
     * The initializer runs after super(context, BOTH_HEADER_FOOTER) returns, so it sees mContext as the base
     * constructor left it. This one instance is shared by every type-3 row and is what getNearby()
     * reads.
     */
    private CateHomeGNAdapter gnsAdapter = new CateHomeGNAdapter(mContext, 2);

    /**
     * Lets the host own the banner row. The create method runs for view type 1, and the bind
     * method receives the adapter position.
     */
    public interface OnCateHomeBannerView {
        RecyclerView.ViewHolder onCreateBannerHolder(ViewGroup viewGroup);

        void onBindBannerHolder(RecyclerView.ViewHolder viewHolder, int i);
    }

    public CateHomeAdapter(Context context) {
        super(context, BOTH_HEADER_FOOTER);

    }

    @Override
    public int getItemViewType(int position) {
        // position 1 holds the banner
        if (position == 1) {
            // Type 1 is reserved for the banner, so other positions keep the base class's type,
            // and only position 1 is routed to the callback.
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return onCateHomeBannerView.onCreateBannerHolder(parent);
        }
        View view = mInflater.inflate(R.layout.item_cate_home_view, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CateHomeTypeBean item, final int position) {
        final RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        // The branch uses the holder's view type, not the item, so the banner binds from position
        // alone and ignores the item's contents.
        if (holder.getItemViewType() == 1) {
            onCateHomeBannerView.onBindBannerHolder(holder, position);
        } else {
            // The bean's type must be 1, 2 or 3. Any other value matches no case, so a recycled
            // row keeps the title, visibility and nested adapter it last showed.
            int mType = item.getType();
            TextView tvchange = recyclerViewHolder.getTextView(R.id.tv_change);
            View view = recyclerViewHolder.get(R.id.view_cate_home_cutline);
            TextView tvText = recyclerViewHolder.getTextView(R.id.tv_cate_home_text);
            RecyclerView recyclerView = (RecyclerView) recyclerViewHolder.get(R.id.recyclerview);
            switch (mType) {
                case 1:
                    tvText.setText(item.getTitle());
                    setitem(item, tvchange, view);
                    // Each bind creates a new layout manager and adapter, because a recycled row
                    // may have held a different section type before.
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    // The two arrays are indexed in parallel by the discount adapter, which takes
                    // its row count from the title array.
                    String[] mTitle = mContext.getResources().getStringArray(R.array.cate_home_discounts_title);
                    String[] mSubtitle = mContext.getResources().getStringArray(R.array.cate_home_discounts_subtitle);
                    CateHomeDiscountsAdapter cateHomeDiscountsAdapter = new CateHomeDiscountsAdapter(mContext);
                    cateHomeDiscountsAdapter.setItemOnClickListener(this);
                    cateHomeDiscountsAdapter.addAll(mTitle, mSubtitle);
                    recyclerView.setAdapter(cateHomeDiscountsAdapter);
                    break;
                case 2:
                    tvText.setText(item.getTitle());
                    setitem(item, tvchange, view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    CateHomeGNAdapter guessLikeAdapter = new CateHomeGNAdapter(mContext, 1);
                    guessLikeAdapter.setItemOnClickListener(this);
                    guessLikeAdapter.addAll(item.getHomeGuessLikeDataBeen());
                    recyclerView.setAdapter(guessLikeAdapter);
                    // The "change" button reports type 3 with this outer row's position, not a
                    // position inside the nested list.
                    tvchange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onClickItemListener(3, position);
                        }
                    });
                    break;
                case 3:
                    tvText.setText(item.getTitle());
                    setitem(item, tvchange, view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    // The shared adapter is emptied and refilled on every type-3 bind, so it
                    // always holds the list of the most recently bound type-3 row.
                    gnsAdapter.clear();
                    gnsAdapter.setItemOnClickListener(this);
                    gnsAdapter.addAll(item.getHomeNearbyDataBeen());
                    recyclerView.setAdapter(gnsAdapter);
                    break;
            }
        }
    }

    /**
     * Applies the bean's two flags: isFlag controls whether the "change" button is visible, and
     * isCutlineflag controls the divider view. Each one is set explicitly to VISIBLE or GONE so
     * that recycled rows do not keep old state.
     */
    private void setitem(CateHomeTypeBean item, TextView tvchange, View view) {
        if (item.isFlag()) {
            tvchange.setVisibility(View.VISIBLE);
        } else {
            tvchange.setVisibility(View.GONE);
        }
        if (item.isCutlineflag()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the shared type-3 adapter's items, which come from the last type-3 row bound, or
     * whatever that adapter holds before any such bind.
     */
    public List<CateHomeNearbyDataBean> getNearby() {
        return gnsAdapter.getItems();
    }

    @Override
    public void onClickItemListener(int mType, int position) {
        listener.onClickItemListener(mType,position);
    }

    public void setItemOnClickListener(OnClickHomeShopListener listener) {
        this.listener = listener;
    }

    public void setOnBindBannerView(OnCateHomeBannerView onCateHomeBannerView) {
        this.onCateHomeBannerView = onCateHomeBannerView;
    }
}
