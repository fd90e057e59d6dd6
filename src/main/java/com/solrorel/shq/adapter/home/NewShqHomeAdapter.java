/*
 * Feeds the home screen's RecyclerView with a mixed list of HomeListBean rows, each tagged with a
 * type number. getItemViewType reads that tag, and onCreateViewHolder inflates the matching layout
 * and holder. onBindViewHolder reads the tag again, casts the holder to the same class and hands
 * it the context and the row bean. The listener given to setOnClickItemListener is passed down to
 * each holder at bind time, so it only reaches rows bound after it is set.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.MyBaseRecyclerAdapter;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.ui.fragment.NewShqHomeFragment;

/**
 * Items come from the inherited mItems list, and inflation uses the inherited mInflater and
 * mContext.
 */
public class NewShqHomeAdapter extends MyBaseRecyclerAdapter<HomeListBean> {

    /**
     * Null until setOnClickItemListener is called; holders then reach it through their
     * setItemListener field.
     */
    OnClickItemListener onClickItemListener;

    public NewShqHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own mType is the view type, so a bean whose mType equals ITEM_TYPE_4 gets an
        // ActivePlateViewHolder. With no list, the type falls back to 0.
        return mItems != null ? mItems.get(position).getmType() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each ITEM_TYPE constant picks one layout and one holder class. The constants must be
        // distinct compile-time values for this switch to compile.
        switch (viewType) {
            case NewShqHomeFragment.ITEM_TYPE_1:
                View view = mInflater.inflate(R.layout.viewholder_top_banner, parent, false);
                return new TopBannerViewHolder(view);
            case NewShqHomeFragment.ITEM_TYPE_2:
                View view3 = mInflater.inflate(R.layout.viewholder_multipleentry_banner, parent, false);
                return new MultipleEntryViewHolder(view3);
            case NewShqHomeFragment.ITEM_TYPE_3:
                View view2 = mInflater.inflate(R.layout.viewholder_carousel, parent, false);
                return new CarouselViewHolder(view2);
            case NewShqHomeFragment.ITEM_TYPE_4:
                View view4 = mInflater.inflate(R.layout.viewholder_active_plate, parent, false);
                return new ActivePlateViewHolder(view4);
            case NewShqHomeFragment.ITEM_TYPE_5:
                View view5 = mInflater.inflate(R.layout.viewholder_goddess, parent, false);
                return new GoddessViewHolder(view5);
            case NewShqHomeFragment.ITEM_TYPE_6:
                View view6 = mInflater.inflate(R.layout.viewholder_bottom, parent, false);
                return new BottomViewHolder(view6);
            case NewShqHomeFragment.ITEM_TYPE_7:
                View view7 = mInflater.inflate(R.layout.item_home_s_layout, parent, false);
                return new ImgViewHolder(view7);
            case NewShqHomeFragment.ITEM_TYPE_8:
                View view8 = mInflater.inflate(R.layout.item_home_g_layout, parent, false);
                return new GridImgViewHolder(view8);
            // A type that matches none of the eight constants produces no holder.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This switch mirrors onCreateViewHolder, because the cast in each case assumes the holder
        // was built for the same type. A type outside the cases binds nothing.
        switch (mItems.get(position).getmType()) {
            case NewShqHomeFragment.ITEM_TYPE_1:
                TopBannerViewHolder topBannerHolder = (TopBannerViewHolder) holder;
                // Only a non-null listener is passed, so with none set the holder keeps whatever
                // listener it already held.
                if (onClickItemListener != null) {
                    topBannerHolder.setItemListener(onClickItemListener);
                }
                // Binding supplies the context that the base holder stores for its image loading.
                topBannerHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case NewShqHomeFragment.ITEM_TYPE_2:
                MultipleEntryViewHolder multipleEntryHolder = (MultipleEntryViewHolder) holder;
                if (onClickItemListener != null) {
                    multipleEntryHolder.setItemListener(onClickItemListener);
                }
                multipleEntryHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case NewShqHomeFragment.ITEM_TYPE_3:
                CarouselViewHolder carouselHolder = (CarouselViewHolder) holder;
                if (onClickItemListener != null) {
                    carouselHolder.setItemListener(onClickItemListener);
                }
                carouselHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case NewShqHomeFragment.ITEM_TYPE_4:
                ActivePlateViewHolder activePlateHolder = (ActivePlateViewHolder) holder;
                if (onClickItemListener != null) {
                    activePlateHolder.setItemListener(onClickItemListener);
                }
                activePlateHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case NewShqHomeFragment.ITEM_TYPE_5:
                GoddessViewHolder goddessHolder = (GoddessViewHolder) holder;
                if (onClickItemListener != null) {
                    goddessHolder.setItemListener(onClickItemListener);
                }
                goddessHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case NewShqHomeFragment.ITEM_TYPE_6:
                BottomViewHolder bottomHolder = (BottomViewHolder) holder;
                if (onClickItemListener != null) {
                    bottomHolder.setItemListener(onClickItemListener);
                }
                bottomHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case NewShqHomeFragment.ITEM_TYPE_7:
                ImgViewHolder imgHolder = (ImgViewHolder) holder;
                if (onClickItemListener != null) {
                    imgHolder.setItemListener(onClickItemListener);
                }
                imgHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
            case NewShqHomeFragment.ITEM_TYPE_8:
                GridImgViewHolder gridImgHolder = (GridImgViewHolder) holder;
                if (onClickItemListener != null) {
                    gridImgHolder.setItemListener(onClickItemListener);
                }
                gridImgHolder.onBindViewHolder(mContext, mItems.get(position));
                break;
        }
    }

    /**
     * Only read inside onBindViewHolder, so it applies to rows bound after this call.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Extends the base adapter's listener type so it fits the holders' setItemListener field.
     * TopBannerViewHolder casts that field back to this interface to report banner taps.
     */
    public interface OnClickItemListener extends SetItemListener {
        void OnClickListener(View view);

        /**
         * TopBannerViewHolder calls this with the tapped banner bean and ITEM_TYPE_3 in the
         * position slot.
         */
        void onClichItenListener(Object object, int position);
    }

}
