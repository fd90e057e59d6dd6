/*
 * Binds a goods list the same way as the plain goods adapter and adds sticky headers through the
 * stickyheadersrecyclerview library. Headers are grouped by each item's category name. Add, minus
 * and row taps are forwarded to one listener as (type, position), with types 1, 2 and 3. The
 * caller changes the beans and then calls updateItem or setGoodsData. setGoodsData must run before
 * headers are asked for, and setAddMinusOnClick must run before any tap.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateGoodsInfoBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.widget.StarRatingBar;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class CateShopsStickyCategoryGoodsAdapter extends RecyclerView.Adapter<RecyclerViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CateGoodsInfoBean> mGoodsList;
    private OnClickHomeShopListener listener;

    public CateShopsStickyCategoryGoodsAdapter(Context context) {
        mContext = context;
        // Stable ids are declared, but getItemId returns the position, so ids track row slots and
        // not goods identity.
        setHasStableIds(true);
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.fast_shop_item_goods_list, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final CateGoodsInfoBean goodsInfo = mGoodsList.get(position);
        // The context must be a BaseActivity, or this cast throws. Its Glide RequestManager loads
        // the goods image, with no_image as the fallback.
        RequestManager imageLoader = ((BaseActivity) mContext).getImageLoader();
        ImageView imageView = holder.getImageView(R.id.ivGoodsImage);
        ImageView add = holder.getImageView(R.id.ivGoodsAdd);
        ImageView minus = holder.getImageView(R.id.ivGoodsMinus);
        TextView goodsName = holder.getTextView(R.id.goodsCategoryName);
        holder.getTextView(R.id.tv_sales);
        TextView inventory = holder.getTextView(R.id.inventory);
        // Non-type-2 goods get an empty string, so recycled rows do not show another item's rule.
        if (goodsInfo.getType() == 2) {
            inventory.setText(goodsInfo.getRule());
        } else {
            inventory.setText("");
        }
        goodsName.setText(goodsInfo.getName());
        boolean isShowGood = goodsInfo.isShowGood();
        View rl_fast_shop_item_goods_list = holder.get(R.id.rl_fast_shop_item_goods_list);
        // The selected state mirrors isShowGood, so the row background can style the two cases
        // differently.
        if (isShowGood) {
            rl_fast_shop_item_goods_list.setSelected(true);
        } else {
            rl_fast_shop_item_goods_list.setSelected(false);
        }

        // The plain price goes to tvFavorablePrice with a strike-through. The net price goes to
        // tvGoodsPrice below it.
        TextView goodsPrice = holder.getTextView(R.id.tvFavorablePrice);
        goodsPrice.setText("¥" + goodsInfo.getPrice());
        // Strike-through is added to the existing paint flags, keeping the others.
        goodsPrice.getPaint().setFlags(goodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        TextView favorablePrice = holder.getTextView(R.id.tvGoodsPrice);
        favorablePrice.setText("¥" + goodsInfo.getNet_price());

        TextView textListAdd = holder.getTextView(R.id.tvGoodsSelectNum);
        textListAdd.setTag(position);
        StarRatingBar starRatingBar = (StarRatingBar) holder.get(R.id.starratingbar);
        starRatingBar.setIsOnTouchEvent(true);

        ImageLoader.loadImage(imageLoader, imageView, goodsInfo.getImg_id(), R.mipmap.no_image);
        // Type 1 means add and type 2 means minus. New listeners are made per bind so each carries
        // the current position.
        add.setOnClickListener(new MyAddMinusOnClickListener(position, 1));
        minus.setOnClickListener(new MyAddMinusOnClickListener(position, 2));
        goodsInfo.isShowGood();
        // For selected goods, minus and the counter show getCount, for example "2". Otherwise both
        // are GONE, leaving only add.
        if (goodsInfo.isSelect()) {
            int count = goodsInfo.getCount();
            textListAdd.setVisibility(View.VISIBLE);
            minus.setVisibility(View.VISIBLE);
            textListAdd.setText(count + "");
        } else {
            minus.setVisibility(View.GONE);
            textListAdd.setVisibility(View.GONE);
        }

        // A tap on the rest of the row reports type 3.
        holder.itemView.setOnClickListener(new MyAddMinusOnClickListener(position, 3));
    }

    /**
     * Holds the position and type captured at bind time. A data change needs a rebind to keep the
     * position current.
     */
    private class MyAddMinusOnClickListener implements View.OnClickListener {
        private int position;
        private int type;

        public MyAddMinusOnClickListener(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Throws if setAddMinusOnClick was never called, because there is no null check.
            listener.onClickItemListener(type, position);
        }
    }

    /**
     * Returns null for positions outside 0..size-1. It throws if no list was ever set, because
     * size() is called on it.
     */
    public final CateGoodsInfoBean getItem(int position) {

        if (0 <= position && position < mGoodsList.size()) {
            return mGoodsList.get(position);
        }

        return null;
    }

    /**
     * The header id is the non-negative hash of the full category name, so each category gets its
     * own header. Needs an in-range position and a non-null name.
     */
    @Override
    public long getHeaderId(int position) {
        // The mask widens the int hash to an unsigned long. For example, a hash of -1 becomes
        // 4294967295. Two different names with the same hash would share one header.
        return getItem(position).getCategoryName().hashCode() & 0xffffffffL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Header rows reuse the simple text layout. Only R.id.textView is filled when they are
        // bound.
        return new RecyclerViewHolder(mInflater.inflate(R.layout.item_simple_text2, parent, false));
    }

    /**
     * Shows the full category name, which is also what grouping uses.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecyclerViewHolder) holder).getTextView(R.id.textView)
                .setText(getItem(position).getCategoryName());
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, matching the stable-ids flag set in the constructor.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before data arrives.
        if (mGoodsList == null || mGoodsList.size() == 0) {
            return 0;
        }
        return mGoodsList.size();
    }

    public void updateItem(int position) {
        // Checks only the upper bound. With 3 items, updateItem(3) is ignored and updateItem(1)
        // redraws row 1.
        if (getItemCount() > position) {
            notifyItemChanged(position);
        }
    }

    public void setGoodsData(List<CateGoodsInfoBean> list) {
        // Keeps the caller's list by reference and redraws every row and header.
        mGoodsList = list;
        notifyDataSetChanged();
    }

    public void setAddMinusOnClick(OnClickHomeShopListener listener) {
        this.listener = listener;
    }
}
