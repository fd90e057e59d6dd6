/*
 * Caches child views by id in a SparseArray, so an id that is found is searched in the item view
 * only once per holder. The typed helpers all go through that cache.
 */
package com.solrorel.shq.baiye.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder that finds the item's child views by id and keeps them for later binds.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so it is searched again on every call. The unchecked cast
        // means a wrong T fails only where the caller uses the result.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public TextView getTextView(int viewId) {
        return get(viewId);
    }

    public ImageView getImageView(int viewId) {
        return get(viewId);
    }

    public void setTextView(int viewId, String text) {
        getTextView(viewId).setText(text);
    }
}
