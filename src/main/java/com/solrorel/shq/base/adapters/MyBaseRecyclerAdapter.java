/*
 * Generic base adapter that holds the item list mItems and a list of integer view types. Its
 * view-holder methods create nothing and bind nothing, so subclasses supply real holders. addAll
 * replaces or appends items without notifying RecyclerView. add appends one item and notifies its
 * insertion, and getItemCount reports the size of mItems.
 */
package com.solrorel.shq.base.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MyBaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    public List<T> mItems;
    public List<Integer> itemType;
    public int status = 0;
    private static final String TAG = "MyBaseRecyclerAdapter";



    public MyBaseRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
        itemType = new ArrayList<>();
        mItems = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null source changes nothing, even when clear is true. Because no notify call is made,
     * callers refresh the view themselves.
     */
    public void addAll(List<T> source, boolean clear) {
        if (source != null) {
            if (mItems != null) {
                if (clear) {
                    mItems.clear();
                }
            } else {
                mItems = new ArrayList<>();

            }
            mItems.addAll(source);
        }
    }

    public void add(T t) {
        if (t != null) {
            if (mItems == null) {
                mItems = new ArrayList<>();
            }
            mItems.add(t);
            // The new item's index is the last one, so adding to a list of 3 notifies insertion at
            // position 3.
            notifyItemInserted(mItems.size() - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * The given list is copied into this adapter's own list; passing null leaves it empty.
     */
    public void setItemType(List<Integer> iT){
        if(this.itemType!=null) {
            this.itemType.clear();
        }else {
            itemType = new ArrayList<>();
        }
        if (iT!=null) {
            this.itemType.addAll(iT);
        }
        Log.i(TAG, "setItemType: "+itemType.size());
        for (int i = 0; i < itemType.size(); i++) {
            Log.i(TAG, "setItemType: "+itemType.get(i));
        }
    }

    /**
     * Callback receiving the adapter and an item position.
     */
    public interface SetItemListener{
        void setItemOnListener(RecyclerView.Adapter adapter, int position);
    }
}
