/*
 * Feeds a RecyclerView of home-screen modules from a list of HomeListBean items, each of which
 * carries an integer type from getmType. getItemViewType reports that type. onCreateViewHolder
 * inflates a layout and builds the matching holder for types 1 through 7. onBindViewHolder
 * switches on the same type again to cast the holder, hand it the shared click listener and bind
 * the item. Types 3 to 6 all inflate the same item layout and differ only in the holder class.
 */
package com.solrorel.shq.adapter.home.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.news.viewholder.NewAZJStalyViewHolder;
import com.solrorel.shq.adapter.home.news.viewholder.NewBYStalyViewHolder;
import com.solrorel.shq.adapter.home.news.viewholder.NewBannerTitleViewHolder;
import com.solrorel.shq.adapter.home.news.viewholder.NewMultipleEntryViewHolder;
import com.solrorel.shq.adapter.home.news.viewholder.NewPFStalyViewHolder;
import com.solrorel.shq.adapter.home.news.viewholder.NewShqStalyViewHolder;
import com.solrorel.shq.adapter.home.news.viewholder.NewTopBannerViewHolder;
import com.solrorel.shq.base.adapters.MyBaseRecyclerAdapter;
import com.solrorel.shq.bean.HomeListBean;

public class NewTwoShqHomeAdapter extends MyBaseRecyclerAdapter<HomeListBean> {
    /**
     * Shared click callback. It stays null until setOnClickItemListener is called, and holders
     * only receive it when they are bound.
     */
    OnClickItemListener onClickItemListener;

    public NewTwoShqHomeAdapter(Context c) {
        super(c);
    }

    @Override
    public int getItemViewType(int position) {
        // When mItems is null the type is 0, and no case in onCreateViewHolder handles 0.
        // Otherwise the item's own type code picks the holder; for example, an item with type 4
        // gets a NewAZJStalyViewHolder.
        return mItems != null ? mItems.get(position).getmType() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These case values must stay in step with the switch in onBindViewHolder, because binding
        // casts the holder to the class created here for that type.
        switch (viewType) {
            case 1:
                View view = mInflater.inflate(R.layout.viewholder_top_banner, parent, false);
                return new NewTopBannerViewHolder(view);
            case 2:
                View Mview = mInflater.inflate(R.layout.viewholder_multipleentry_banner, parent, false);
                return new NewMultipleEntryViewHolder(Mview);
            case 3:
                View Sview = mInflater.inflate(R.layout.item_home_t_layout, parent, false);
                return new NewShqStalyViewHolder(Sview);
            case 4:
                View Zview = mInflater.inflate(R.layout.item_home_t_layout, parent, false);
                return new NewAZJStalyViewHolder(Zview);
            case 5:
                View Bview = mInflater.inflate(R.layout.item_home_t_layout, parent, false);
                return new NewBYStalyViewHolder(Bview);
            case 6:
                View Pview = mInflater.inflate(R.layout.item_home_t_layout, parent, false);
                return new NewPFStalyViewHolder(Pview);
            case 7:
                View Tview = mInflater.inflate(R.layout.item_home_t2_layout, parent, false);
                return new NewBannerTitleViewHolder(Tview);
        }
        // Any type outside 1 to 7 reaches this return, including the 0 reported for a null list.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the item's type rather than the holder's class, so each cast below holds
        // only while this type-to-holder mapping matches onCreateViewHolder.
        switch (mItems.get(position).getmType()) {
            case 1:
                NewTopBannerViewHolder bannerViewHolder = (NewTopBannerViewHolder) holder;
                // The listener is handed over before binding, and only when one has been set. With
                // no listener, the holder is bound without any setItemListener call.
                if (onClickItemListener != null)
                    bannerViewHolder.setItemListener(onClickItemListener);
                bannerViewHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case 2:
                NewMultipleEntryViewHolder multipleEntryViewHolder = (NewMultipleEntryViewHolder) holder;
                if (onClickItemListener != null)
                    multipleEntryViewHolder.setItemListener(onClickItemListener);
                multipleEntryViewHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case 3:
                NewShqStalyViewHolder newShqStalyViewHolder = (NewShqStalyViewHolder) holder;
                if (onClickItemListener != null)
                    newShqStalyViewHolder.setItemListener(onClickItemListener);
                newShqStalyViewHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case 4:
                NewAZJStalyViewHolder newAZJStalyViewHolder = (NewAZJStalyViewHolder) holder;
                if (onClickItemListener != null)
                    newAZJStalyViewHolder.setItemListener(onClickItemListener);
                newAZJStalyViewHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case 5:
                NewBYStalyViewHolder newBYStalyViewHolder = (NewBYStalyViewHolder) holder;
                if (onClickItemListener != null)
                    newBYStalyViewHolder.setItemListener(onClickItemListener);
                newBYStalyViewHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case 6:
                NewPFStalyViewHolder newPFStalyViewHolder = (NewPFStalyViewHolder) holder;
                if (onClickItemListener != null)
                    newPFStalyViewHolder.setItemListener(onClickItemListener);
                newPFStalyViewHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case 7:
                NewBannerTitleViewHolder newBannerTitleViewHolder = (NewBannerTitleViewHolder) holder;
                if (onClickItemListener != null)
                    newBannerTitleViewHolder.setItemListener(onClickItemListener);
                newBannerTitleViewHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
        }
    }

    /**
     * Callback contract for the home list. The holders shown report taps through
     * onClichItenListener with the module or banner object and a fixed code (2 for a module tap, 0
     * for a banner image) instead of the adapter position.
     */
    public interface OnClickItemListener extends SetItemListener {
        void OnClickListener(View view);

        void onClichItenListener(Object object, int position);
    }

    /**
     * Holders that are already bound keep whatever listener they had until they are bound again,
     * so this is best called before items are shown.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
