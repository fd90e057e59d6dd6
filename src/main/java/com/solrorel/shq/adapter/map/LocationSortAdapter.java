/*
 * Shows city rows in a PinnedHeaderListView and drives its pinned header by acting as the list's
 * scroll listener. Sections are keyed by the first character of each row's sort letters.
 * getSectionForPosition returns that character as an int, and getPositionForSection scans for the
 * first row whose upper-cased letters start with it. getView uses this pair to show the letter
 * only on a section's first row, and getPinnedHeaderState uses it to push the header up when the
 * next row starts a new section. Only the first match counts, so the list must already be grouped
 * by letter.
 */
package com.solrorel.shq.adapter.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.map.LocationSortModel;
import com.solrorel.shq.widget.PinnedHeaderListView;

import java.util.List;

/**
 * Rows of the city picker, sorted by index letter. The first row of each letter shows the letter
 * above the name; the list's pinned header shows the letter of the first visible row.
 */
public class LocationSortAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
    private final Context mContext;
    private final List<LocationSortModel> list;

    public LocationSortAdapter(Context context, List<LocationSortModel> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public LocationSortModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.location_item_sort, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) convertView.findViewById(R.id.tv_catalog);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_city_name);
            // The tag caches the holder so recycled rows skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LocationSortModel model = list.get(position);
        // A row starts its section when the first row with its character is that row itself. For
        // rows A, A, B, row 1 maps back to row 0 and hides its letter, while row 2 maps to itself
        // and shows B.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(model.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(model.getName());
        return convertView;
    }

    /** The first character of the row's index letter. */
    public int getSectionForPosition(int position) {
        // Requires non-empty sort letters, and returns the character code as an int.
        return list.get(position).getSortLetters().charAt(0);
    }

    /** The first row whose index letter starts with the section's character, or -1. */
    public int getPositionForSection(int section) {
        // This is a linear scan, so every call to getView or getPinnedHeaderState can make one
        // pass over the list.
        for (int i = 0; i < getCount(); i++) {
            String letters = list.get(i).getSortLetters();
            // Only the row's letters are upper-cased before the comparison, not the section, so
            // sort letters must be stored in upper case for each row to find its own section.
            if (letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || getCount() == 0) {
            return PINNED_HEADER_GONE;
        }
        // For rows A, A, B at position 1, next is 2, which starts section B, so the header is
        // pushed up. At position 0, next is 1, which does not start a section, so the header stays
        // visible.
        int next = position + 1;
        if (next < getCount() && getPositionForSection(getSectionForPosition(next)) == next) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // Positions outside the list leave the header unchanged.
        if (position < 0 || position >= getCount()) {
            return;
        }
        TextView catalog = (TextView) header.findViewById(R.id.tv_catalog);
        // If the header view has no catalog text view, nothing is set.
        if (catalog != null) {
            catalog.setText(list.get(position).getSortLetters());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Passes the first visible row to the list so it can configure its pinned header for that
        // row.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
    }
}
