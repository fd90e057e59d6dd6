/*
 * Base list adapter that keeps its rows in mItems. When BEHAVIOR_MODE is non-zero it adds one
 * extra trailing row, typed VIEW_TYPE_HEADER, that serves as the load-more footer. Subclasses
 * build the data rows and use getViewHolder and setOnbinViewHolder for the trailing row, which
 * read the state and message stored by setState. Under a GridLayoutManager the trailing row spans
 * the full width. Item actions are reported through SetItemListener, which subclasses wire up in
 * setItemListener.
 */
package com.solrorel.shq.oto.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    private static final String TAG = "MyBaseRecyclerAdapter";
    public SetItemListener setItemListener;

    /**
     * Type code of the trailing footer row. It is -1 so it cannot match the 0 that
     * RecyclerView.Adapter.getItemViewType returns by default.
     */
    public static final int VIEW_TYPE_HEADER = -1;
    /**
     * 0 means a plain list. Any other value adds the footer row, so getItemCount returns
     * mItems.size() + 1.
     */
    public int BEHAVIOR_MODE = 0;
    // 没有滚动底部至FooterView时的提示语
    String name = "没有更多数据...";
    /**
     * Footer state read by FooterViewHolder.setTv_footer: 0 hides the footer, and any other value
     * shows name.
     */
    protected int mState;

    private Boolean mOpenMenuB = false;

    public List<T> mItems;
    protected Context mContext;

    protected LayoutInflater mInflater;

    public MyBaseRecyclerAdapter(Context AContext) {
        mContext = AContext;
        mItems = new ArrayList<>();
        mInflater = LayoutInflater.from(AContext);

    }


    /**
     * 用于不一样的item（带底部）
     */
    public MyBaseRecyclerAdapter(Context AContext, int behaviorMode) {
        mContext = AContext;
        BEHAVIOR_MODE = behaviorMode;
        mItems = new ArrayList<>();
        mInflater = LayoutInflater.from(AContext);
    }

    /**
     * 设置侧滑菜单是否打开
     */
    public void setmOpenMenuB(Boolean mOpenMenuB) {
        this.mOpenMenuB = mOpenMenuB;
    }

    /**
     * 返回菜单是否打开
     */
    public boolean getmOpenMenuB() {
        return mOpenMenuB;
    }


    /**
     * Appends newItems, first clearing the list when isClear is true. A null newItems changes
     * nothing, not even the clear. No notify is sent, so the caller must refresh the view itself.
     */
    public void addAll(List<T> newItems, boolean isClear) {
        if (newItems != null) {
            if (mItems != null) {
                if (isClear) {
                    mItems.clear();
                }
            } else {
                mItems = new ArrayList<>();
            }
            mItems.addAll(newItems);
        }
    }

    public void add(T addItem) {
        if (addItem != null) {
            if (mItems == null) {
                mItems = new ArrayList<>();
            }

            mItems.add(addItem);
            // In footer mode the new item's index is still mItems.size() - 1, because the footer
            // always sits after every data row.
            notifyItemInserted(mItems.size() - 1);
        }
    }

    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        return new FooterViewHolder(mInflater.inflate(R.layout.view_recycler_footer, parent, false));
    }

    /**
     * viewHolder must be the FooterViewHolder made by getViewHolder, or the cast throws
     * ClassCastException.
     */
    public void setOnbinViewHolder(RecyclerView.ViewHolder viewHolder) {
        ((FooterViewHolder) viewHolder).setTv_footer(mState, name);
    }

    public View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layout, parent, false);
    }

    /**
     * 是设置网格布局 适用GridLayoutManager
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // Data cells take one span each. The footer takes every span (for example all 3 in a
            // 3-column grid), so it fills its own line.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == VIEW_TYPE_HEADER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (BEHAVIOR_MODE == 0)
            return mItems.size();
        else
            return mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (BEHAVIOR_MODE == 0)
            return super.getItemViewType(position);
        else {
            // Only the last position is the footer: with 4 items the count is 5, and position 4
            // gets VIEW_TYPE_HEADER.
            if (position == (getItemCount() - 1)) {
                return VIEW_TYPE_HEADER;
            } else {
                return super.getItemViewType(position);
            }
        }
    }

    /**
     * 设置底部状态
     */
    public void setState(int state, String s, boolean notifyChanged) {
        // Stores the message and state. With notifyChanged the last position is rebound, which in
        // footer mode is the footer row.
        name = s;
        mState = state;
        if (notifyChanged) {
            updateItem(getItemCount() - 1);
        }
    }

    /**
     * Clears the message without notifying. Because an empty name hides the footer for any
     * non-zero state, the change shows at the next bind.
     */
    public void setState(int state) {
        name = "";
        mState = state;
    }

    /**
     * 刷新列表指定位置的项
     */
    public void updateItem(int position) {
        // Positions at or beyond getItemCount are ignored rather than passed to notifyItemChanged.
        if (getItemCount() > position) {
            notifyItemChanged(position);
        }
    }
    public abstract void setItemListener(SetItemListener listener);

    /**
     * Action callback: object is the bound item, and position is an action code chosen by the
     * holder, not necessarily a list index.
     */
    public interface SetItemListener {
        void setItemOnListener(Object object, int position);
    }

}
