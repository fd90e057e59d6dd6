package com.solrorel.shq.base.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.base.FooterViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with an optional header row (made by an OnLoadingHeaderCallBack) and an optional
 * footer row that shows the loading state. The mode given to the constructor picks them:
 * 0 neither, 1 header only, 2 footer only, 3 both.
 * <p>
 * Every position this class takes or reports is an adapter position, header row included, so
 * getItem(position) with a header returns the item one row below the header.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int NEITHER = 0;
    public static final int ONLY_HEADER = 1;
    public static final int ONLY_FOOTER = 2;
    public static final int BOTH_HEADER_FOOTER = 3;

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_HEADER = -1;
    public static final int VIEW_TYPE_FOOTER = -2;

    /** Footer: no more pages. */
    public static final int STATE_NO_MORE = 1;
    /** Footer: more pages can be pulled up. */
    public static final int STATE_LOAD_MORE = 2;
    /** Footer hidden (a pull-down refresh is running). */
    public static final int STATE_HIDE = 5;
    /** Footer: the last page failed to load. */
    public static final int STATE_LOAD_ERROR = 7;
    /** Footer: the next page is loading. */
    public static final int STATE_LOADING = 8;

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected final List<T> mItems;
    protected int mState = STATE_HIDE;
    private final int mBehaviorMode;

    private View mHeaderView;
    private OnLoadingHeaderCallBack mOnLoadingHeaderCallBack;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private final OnClickListener mItemClick = new OnClickListener() {
        @Override
        public void onClick(int position, long itemId) {
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(position, itemId);
            }
        }
    };

    private final View.OnLongClickListener mItemLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            RecyclerView.ViewHolder holder = findHolder(v);
            if (mOnItemLongClickListener == null || holder == null
                    || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return false;
            }
            mOnItemLongClickListener.onLongClick(holder.getAdapterPosition(), holder.getItemId());
            return true;
        }
    };

    public BaseRecyclerAdapter(Context context, int mode) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBehaviorMode = mode;
        mItems = new ArrayList<>();
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    private boolean hasHeader() {
        return mBehaviorMode == ONLY_HEADER || mBehaviorMode == BOTH_HEADER_FOOTER;
    }

    private boolean hasFooter() {
        return mBehaviorMode == ONLY_FOOTER || mBehaviorMode == BOTH_HEADER_FOOTER;
    }

    private int headerCount() {
        return hasHeader() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            if (mOnLoadingHeaderCallBack != null) {
                return mOnLoadingHeaderCallBack.onCreateHeaderHolder(parent);
            }
            // No callback yet: the header row stays empty.
            return new HeaderViewHolder(mHeaderView != null ? mHeaderView : new View(mContext));
        }
        if (viewType == VIEW_TYPE_FOOTER) {
            return new FooterViewHolder(mInflater.inflate(R.layout.view_recycler_footer, parent, false));
        }
        RecyclerView.ViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
        if (holder != null) {
            holder.itemView.setOnClickListener(mItemClick);
            holder.itemView.setOnLongClickListener(mItemLongClick);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEADER:
                if (mOnLoadingHeaderCallBack != null) {
                    mOnLoadingHeaderCallBack.onBindHeaderHolder(holder, position);
                }
                break;
            case VIEW_TYPE_FOOTER:
                onBindFootViewHolder(holder, position);
                break;
            default:
                onBindDefaultViewHolder(holder, getItem(position), position);
                break;
        }
    }

    /**
     * Shows the footer for the current state. The holder is the FooterViewHolder made for it.
     */
    protected void onBindFootViewHolder(RecyclerView.ViewHolder holder, int position) {
        FooterViewHolder footer = (FooterViewHolder) holder;
        footer.itemView.setVisibility(View.VISIBLE);
        footer.tv_footer.setVisibility(View.VISIBLE);
        footer.pb_footer.setVisibility(View.GONE);
        switch (mState) {
            case STATE_NO_MORE:
                footer.tv_footer.setText("没有更多数据");
                break;
            case STATE_LOAD_MORE:
                footer.tv_footer.setText("上拉加载更多");
                break;
            case STATE_LOAD_ERROR:
                footer.tv_footer.setText("加载失败");
                break;
            case STATE_LOADING:
                footer.pb_footer.setVisibility(View.VISIBLE);
                footer.tv_footer.setText("正在加载…");
                break;
            default:
                footer.itemView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasHeader()) {
            return VIEW_TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && hasFooter()) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mItems.size() + headerCount() + (hasFooter() ? 1 : 0);
    }

    /**
     * In a grid the header and footer rows take the whole width.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == VIEW_TYPE_HEADER || type == VIEW_TYPE_FOOTER) {
                        return grid.getSpanCount();
                    }
                    return previous != null ? previous.getSpanSize(position) : 1;
                }
            });
        }
    }

    /**
     * Number of items, header and footer not counted.
     */
    public int getCount() {
        return mItems.size();
    }

    /**
     * The live item list.
     */
    public List<T> getItems() {
        return mItems;
    }

    /**
     * The item at this adapter position, or null for the header, the footer or a position
     * outside the items.
     */
    public T getItem(int position) {
        int index = position - headerCount();
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    /**
     * Appends the items.
     */
    public void addAll(List<T> items) {
        if (items != null && !items.isEmpty()) {
            int start = headerCount() + mItems.size();
            mItems.addAll(items);
            notifyItemRangeInserted(start, items.size());
            if (hasFooter()) {
                notifyItemChanged(getItemCount() - 1);
            }
        }
    }

    /**
     * Replaces all items with these.
     */
    public void addAlls(List<T> items) {
        List<T> copy = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        mItems.clear();
        mItems.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * Replaces the item at this adapter position.
     */
    public void replaceItem(int position, T item) {
        int index = position - headerCount();
        if (index >= 0 && index < mItems.size()) {
            mItems.set(index, item);
            notifyItemChanged(position);
        }
    }

    /**
     * Removes the item at this adapter position.
     */
    public void removeItem(int position) {
        int index = position - headerCount();
        if (index >= 0 && index < mItems.size()) {
            mItems.remove(index);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    /**
     * Redraws the row at this adapter position. Positions past the end are ignored.
     */
    public void updateItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Sets the footer state (STATE_*); with notify the footer row is redrawn.
     */
    public void setState(int state, boolean notify) {
        mState = state;
        if (notify && hasFooter()) {
            updateItem(getItemCount() - 1);
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    public void setOnLoadingHeaderCallBack(OnLoadingHeaderCallBack listener) {
        mOnLoadingHeaderCallBack = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * The holder of the list row that contains the view, or null when the view is not in a list.
     */
    private static RecyclerView.ViewHolder findHolder(View view) {
        View child = view;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            if (parent instanceof RecyclerView) {
                return ((RecyclerView) parent).getChildViewHolder(child);
            }
            child = (View) parent;
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Holder for a header view made by the caller.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Click listener that reports the adapter position and item id of the list row the clicked
     * view belongs to; a view outside any list reports RecyclerView.NO_POSITION and -1.
     */
    public static abstract class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder holder = findHolder(v);
            if (holder != null) {
                onClick(holder.getAdapterPosition(), holder.getItemId());
            } else {
                onClick(RecyclerView.NO_POSITION, -1);
            }
        }

        public abstract void onClick(int position, long itemId);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position, long itemId);
    }

    /**
     * Makes and fills the header row.
     */
    public interface OnLoadingHeaderCallBack {
        RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent);

        void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position);
    }
}
