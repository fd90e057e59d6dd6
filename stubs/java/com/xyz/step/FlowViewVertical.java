// Stand-in for FlowViewVertical (com.xyz.step), written from this app's calls.
package com.xyz.step;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical step line: total nodes from top to bottom, joined by a line; the first progress nodes
 * (and the line between them) are drawn in the done colour. Optional texts and times are written
 * beside each node.
 */
public class FlowViewVertical extends View {
    private static final int DONE_COLOR = 0xFFE43A3D;
    private static final int TODO_COLOR = 0xFFCCCCCC;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;
    private int mTotal;
    private String[] mTexts;
    private String[] mTimes;

    public FlowViewVertical(Context context) {
        this(context, null);
    }

    public FlowViewVertical(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowViewVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress, int total, String[] texts, String[] times) {
        mProgress = progress;
        mTotal = total;
        mTexts = texts;
        mTimes = times;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTotal <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 5 * density;
        float cx = getPaddingLeft() + radius * 2;
        float top = getPaddingTop() + radius * 2;
        float bottom = getHeight() - getPaddingBottom() - radius * 2;
        float step = mTotal > 1 ? (bottom - top) / (mTotal - 1) : 0;
        mPaint.setStrokeWidth(2 * density);
        for (int i = 0; i < mTotal; i++) {
            float cy = top + step * i;
            if (i + 1 < mTotal) {
                mPaint.setColor(i + 1 < mProgress ? DONE_COLOR : TODO_COLOR);
                canvas.drawLine(cx, cy, cx, cy + step, mPaint);
            }
            mPaint.setColor(i < mProgress ? DONE_COLOR : TODO_COLOR);
            canvas.drawCircle(cx, cy, radius, mPaint);
            float textX = cx + radius * 3;
            if (mTexts != null && i < mTexts.length && mTexts[i] != null) {
                mPaint.setColor(i < mProgress ? Color.BLACK : Color.GRAY);
                canvas.drawText(mTexts[i], textX, cy + mPaint.getTextSize() / 3, mPaint);
            }
            if (mTimes != null && i < mTimes.length && mTimes[i] != null) {
                mPaint.setColor(Color.GRAY);
                canvas.drawText(mTimes[i], textX, cy + mPaint.getTextSize() * 1.5f, mPaint);
            }
        }
    }
}
