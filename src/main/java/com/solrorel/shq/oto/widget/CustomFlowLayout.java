/*
 * Arranges the visible children in rows. Each child goes to the right of the one before it until
 * its width plus margins would pass the inner width; then a new row starts below the tallest child
 * of the row before. onMeasure and onLayout walk the children with the same wrap test, so the rows
 * that are measured are the rows that are laid out. The align flag is set by relayoutToAlign and
 * never cleared. Once set, it makes onLayout give each wrapped row's leftover width to that row's
 * children, while the last row stays as measured.
 */
package com.solrorel.shq.oto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and wraps to a new line when a child no longer fits (the
 * search history tags). After relayoutToAlign() each full line is stretched to the layout's width:
 * the space left at the end of a line is shared out among that line's children.
 */
public class CustomFlowLayout extends RelativeLayout {

    /**
     * False until relayoutToAlign runs. It is read only in onLayout, so it takes effect on the
     * layout pass that call requests.
     */
    private boolean align;

    public CustomFlowLayout(Context context) {
        super(context);
    }

    public CustomFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stretches the lines that wrapped so they end flush with the right edge, then lays out again.
     */
    public void relayoutToAlign() {
        align = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit a row never wraps, because no sum of widths passes Integer.MAX_VALUE
        // here. Otherwise each row must fit inside the padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check stops a child wider than maxWidth from leaving an empty row
            // behind; that child opens its own row and overflows it. Example: with maxWidth 300, a
            // row at 250 and a child of 80 gives 330 > 300, so the child opens the next row.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                widest = Math.max(widest, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The loop only closes a row when the next child wraps, so the last row is counted here.
        // With no visible children, the width and height both stay 0.
        widest = Math.max(widest, lineWidth);
        height += lineHeight;
        // EXACTLY takes the parent's size. Otherwise the width is the widest row plus padding, cut
        // to the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                // spare is the row's unused width: maxWidth 300 and a row of 280 gives 20.
                layoutLine(line, top, align ? maxWidth - lineWidth : 0);
                top += lineHeight;
                line.clear();
                lineWidth = 0;
                lineHeight = 0;
            }
            line.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // The last line keeps its natural widths.
        layoutLine(line, top, 0);
    }

    private void layoutLine(List<View> line, int top, int spare) {
        int left = getPaddingLeft();
        // Integer division shares spare evenly and drops the remainder: 20 over 3 children gives 6
        // each, leaving 2 pixels at the row's end. A spare of zero or less adds nothing.
        int extra = line.isEmpty() || spare <= 0 ? 0 : spare / line.size();
        for (View child : line) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + extra;
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            // The child's width grows by extra, while its height stays as measured. Its top is the
            // row's top plus its own top margin.
            child.layout(childLeft, childTop, childLeft + width, childTop + child.getMeasuredHeight());
            // The next child starts after this one's right margin, so margins stay between
            // stretched children.
            left = childLeft + width + lp.rightMargin;
        }
    }
}
