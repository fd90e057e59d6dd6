/*
 * setTags replaces the children with TextViews styled as tags. onMeasure and onLayout walk the
 * visible children with the same wrap rule: a child starts a new line if it would pass the right
 * padding, unless the line is still empty. Tags on a line and the lines themselves are separated
 * by the spacing. The two passes must keep that rule identical, or tags get placed where no space
 * was measured.
 */
package com.solrorel.shq.widget.job;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows words as tags that wrap onto new lines like text; clicking a tag passes its TextView to
 * the listener.
 */
public class DynamicTagFlowLayout extends ViewGroup {
    private OnTagItemClickListener mListener;
    /**
     * 8dp in pixels. Used between tags, between lines, and for the tags' inner padding.
     */
    private final int mSpacing;

    public DynamicTagFlowLayout(Context context) {
        this(context, null);
    }

    public DynamicTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public interface OnTagItemClickListener {
        void onClick(View v);
    }

    public void setOnTagItemClickListener(OnTagItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the tags with these words. type picks the text colour: 0 dark grey, else red.
     */
    public void setTags(List<String> tags, Integer type) {
        removeAllViews();
        // Horizontal tag padding is 1.5 times the spacing and vertical padding is half of it,
        // which is 12dp and 4dp.
        int padH = mSpacing + mSpacing / 2;
        // tags must not be null. An empty list leaves the layout empty.
        for (String tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // A null or 0 type gives dark grey.
            tv.setTextColor(type != null && type != 0 ? Color.parseColor("#c81743") : Color.parseColor("#333333"));
            tv.setBackgroundColor(Color.parseColor("#f2f2f2"));
            tv.setPadding(padH, mSpacing / 2, padH, mSpacing / 2);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(v);
                    }
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width never wraps, so all tags share one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // With maxWidth 300, spacing 16 and tags of 120, 120 and 80, lineWidth is 272 after
            // two tags, and 272 + 80 > 300 wraps the third. A tag wider than maxWidth still gets a
            // line to itself.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
            // lineWidth carries a trailing gap, which is taken off here.
            widest = Math.max(widest, lineWidth - mSpacing);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // Unless the width is exact, the layout is as wide as its widest line.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates. It matches maxWidth when the final width is
        // the measured one.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                // The next line starts below the tallest tag of the previous line, plus the
                // spacing.
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
