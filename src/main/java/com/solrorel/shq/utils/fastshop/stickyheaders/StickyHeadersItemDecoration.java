package com.solrorel.shq.utils.fastshop.stickyheaders;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a header above the first item of each group of a vertical list (items with the same
 * header id form a group) and keeps the header of the group at the top of the list pinned while
 * its items scroll under it; the next group's header pushes it out. Without overlay the items get
 * room for their header; with overlay the header is drawn over the first item. Made by
 * {@link StickyHeadersBuilder}.
 */
public class StickyHeadersItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadersAdapter mHeadersAdapter;
    private final boolean mOverlay;
    private final LongSparseArray<RecyclerView.ViewHolder> mHeaders = new LongSparseArray<>();

    @SuppressWarnings("unchecked")
    StickyHeadersItemDecoration(RecyclerView.Adapter itemsAdapter, StickyHeadersAdapter headersAdapter, boolean overlay) {
        this.mHeadersAdapter = headersAdapter;
        this.mOverlay = overlay;
        if (itemsAdapter != null) {
            itemsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    clearHeaders();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    clearHeaders();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    clearHeaders();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    clearHeaders();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    clearHeaders();
                }
            });
        }
    }

    /** Forgets the made header views, so they are bound again from the current data. */
    public void clearHeaders() {
        mHeaders.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (mOverlay) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstOfGroup(position)) {
            outRect.top = header(parent, position).itemView.getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        long pinnedId = -1;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long headerId = mHeadersAdapter.getHeaderId(position);
            View header = header(parent, position).itemView;
            int height = header.getHeight();
            int itemTop = child.getTop() - (mOverlay ? 0 : height);
            if (pinnedId == -1 && i == 0 || pinnedId == -1 && itemTop < parent.getPaddingTop()) {
                // The group at the top: its header stays pinned, pushed up by the next group's header.
                pinnedId = headerId;
                int top = Math.max(parent.getPaddingTop(), itemTop);
                int nextTop = nextGroupTop(parent, i, headerId);
                if (nextTop != Integer.MIN_VALUE && nextTop < top + height) {
                    top = nextTop - height;
                }
                drawHeader(canvas, header, parent.getPaddingLeft(), top);
            } else if (headerId != pinnedId && isFirstOfGroup(position)) {
                drawHeader(canvas, header, parent.getPaddingLeft(), itemTop);
            }
        }
    }

    /** Top of the header of the first visible item after index that starts another group. */
    private int nextGroupTop(RecyclerView parent, int index, long headerId) {
        for (int i = index + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && mHeadersAdapter.getHeaderId(position) != headerId) {
                int height = header(parent, position).itemView.getHeight();
                return child.getTop() - (mOverlay ? 0 : height);
            }
        }
        return Integer.MIN_VALUE;
    }

    private void drawHeader(Canvas canvas, View header, int left, int top) {
        canvas.save();
        canvas.translate(left, top);
        header.draw(canvas);
        canvas.restore();
    }

    private boolean isFirstOfGroup(int position) {
        return position == 0 || mHeadersAdapter.getHeaderId(position) != mHeadersAdapter.getHeaderId(position - 1);
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder header(RecyclerView parent, int position) {
        long headerId = mHeadersAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaders.get(headerId);
        if (holder == null) {
            holder = mHeadersAdapter.onCreateViewHolder(parent);
            mHeadersAdapter.onBindViewHolder(holder, position);
            View view = holder.itemView;
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(ViewGroup.getChildMeasureSpec(widthSpec, 0, view.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(heightSpec, 0, view.getLayoutParams().height));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            mHeaders.put(headerId, holder);
        }
        return holder;
    }
}
