/*
 * Draws picker rows around the view's middle from one scroll offset, totalScrollY, which is
 * counted from initPosition. Dragging changes that offset directly on the main thread. A fling or
 * a release starts a task on a one-thread scheduled executor; that task changes the offset and
 * posts messages to the handler, so redrawing and settling run on the main thread. mFuture holds
 * the running task, and each new task cancels it first. The executor is shut down on detach, and a
 * new one is made on attach.
 */
package com.solrorel.shq.baiye.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Vertical wheel picker of text items. The item on the middle row is the selected one. Drag or
 * fling to scroll; it settles on the nearest item. A fling runs InertiaTimerTask every 10 ms,
 * which moves totalScrollY and asks the handler to redraw (1000) or to settle (2000).
 */
public class WheelView extends View {
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLE = 2000;
    /**
     * The number of rows onMeasure asks room for.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * A row is 2.2 times the text size: 17sp at density 3 is 51 pixels, which gives rows of 112.2
     * pixels.
     */
    private static final float LINE_SPACING = 2.2f;

    /** Runs the scroll messages on the main thread. */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SETTLE:
                    settle();
                    break;
                default:
                    break;
            }
        }
    };

    List<String> items = new ArrayList<>();
    /** Distance scrolled from initPosition, in pixels; positive moves to later items. */
    int totalScrollY;
    /**
     * Index of the item that sits in the middle row when totalScrollY is 0.
     */
    int initPosition;
    /**
     * When true, indices wrap past both ends of the list; when false, scrolling stops at the first
     * and last items.
     */
    boolean isLoop;
    float itemHeightOuter;

    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * volatile because the executor thread clears it through cancelFuture, as the main thread
     * does.
     */
    private volatile ScheduledFuture<?> mFuture;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint();
    private GestureDetector gestureDetector;
    private float lastY;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17,
                context.getResources().getDisplayMetrics());
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(Color.parseColor("#AFAFAF"));
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(Color.parseColor("#313131"));
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintLine.setColor(Color.parseColor("#D5D5D5"));
        itemHeightOuter = textSize * LINE_SPACING;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // The task starts at once and runs again 10 ms after each run ends; velocityY is
                // handed to it.
                mFuture = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY),
                        0, 10, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    /**
     * Shows the items with the one at initPosition selected.
     */
    public void setItems(List<String> items, int initPosition) {
        cancelFuture();
        this.items = items == null ? new ArrayList<String>() : items;
        // initPosition is clamped to the list: with 10 items, 12 becomes 9 and -3 becomes 0, and
        // an empty list gives 0. The list object passed in is kept, not copied.
        this.initPosition = Math.max(0, Math.min(initPosition, Math.max(0, this.items.size() - 1)));
        totalScrollY = 0;
        invalidate();
    }

    public int getSelectedPosition() {
        if (items.isEmpty()) {
            return -1;
        }
        // Rounds the offset to whole rows: with rows of 112.2 pixels, a totalScrollY of 300 is
        // 2.67 rows, which selects the item 3 after initPosition.
        return indexAt(Math.round(totalScrollY / itemHeightOuter));
    }

    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? "" : items.get(position);
    }

    /** Stops a running fling or settle. */
    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /** The item index that is offset rows after initPosition, wrapped or clamped. */
    private int indexAt(int offset) {
        int size = items.size();
        int index = initPosition + offset;
        if (isLoop) {
            // Java's % keeps the sign, so a negative index is brought back into range: size 5 and
            // index -7 give -2, then 3. Callers check for an empty list first, since size 0 here
            // would divide by zero.
            index %= size;
            if (index < 0) {
                index += size;
            }
        } else {
            index = Math.max(0, Math.min(size - 1, index));
        }
        return index;
    }

    /** Scrolls to the nearest item in steps of at most a tenth of the distance. */
    private void settle() {
        cancelFuture();
        // A shut-down executor would reject the new task, so nothing is scheduled after detach.
        if (items.isEmpty() || executor.isShutdown()) {
            return;
        }
        int target = Math.round(totalScrollY / itemHeightOuter);
        if (!isLoop) {
            // Without looping, the target row stays between the first and last items.
            target = Math.max(-initPosition, Math.min(items.size() - 1 - initPosition, target));
        }
        final int targetY = (int) (target * itemHeightOuter);
        mFuture = executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                int remaining = targetY - totalScrollY;
                if (remaining == 0) {
                    cancelFuture();
                    handler.sendEmptyMessage(MSG_INVALIDATE);
                    return;
                }
                // Each step is a tenth of what remains, truncated: 100 pixels move by 10, then by
                // 9, and so on. Below 10 pixels the step would be 0, so it moves by 1 and ends
                // exactly on targetY.
                int step = (int) (remaining * 0.1f);
                if (step == 0) {
                    step = remaining > 0 ? 1 : -1;
                }
                totalScrollY += step;
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeightOuter * VISIBLE_ITEMS);
        // The width is whatever the parent offers; the height asks for five rows, and resolveSize
        // lets the parent's limit win.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeightOuter / 2;
        float bottom = centerY + itemHeightOuter / 2;
        canvas.drawLine(0, top, getWidth(), top, paintLine);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintLine);
        if (items.isEmpty()) {
            return;
        }
        // floor, not a cast, keeps rowOffset between 0 and one row for negative offsets: a
        // totalScrollY of -50 with rows of 112.2 gives firstRow -1 and rowOffset 62.2.
        int firstRow = (int) Math.floor(totalScrollY / itemHeightOuter);
        float rowOffset = totalScrollY - firstRow * itemHeightOuter;
        // Three rows are drawn on each side of the middle, one more than the visible half, so
        // partly shown rows at both edges are drawn too.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int offset = firstRow + i;
            int index = initPosition + offset;
            if (!isLoop && (index < 0 || index >= items.size())) {
                continue;
            }
            index = indexAt(offset);
            float rowCenter = centerY + i * itemHeightOuter - rowOffset;
            Paint paint = Math.abs(rowCenter - centerY) < itemHeightOuter / 2 ? paintCenter : paintOuter;
            // Moves the baseline so the glyph box is centred on rowCenter; ascent is negative, so
            // this shifts the text down.
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(index), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees each event first, so by ACTION_UP it is known whether that
        // release started a fling.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up makes dy positive and moves toward later items; the cast drops the
                // fraction of each move.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                if (!isLoop) {
                    int minY = (int) (-initPosition * itemHeightOuter);
                    int maxY = (int) ((items.size() - 1 - initPosition) * itemHeightOuter);
                    totalScrollY = Math.max(minY, Math.min(maxY, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!fling) {
                    // After a fling, the scheduled fling task carries on the scroll, so settle
                    // runs here only for a plain release.
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor.isShutdown()) {
            // A view that is detached and attached again gets a fresh executor, because
            // onDetachedFromWindow shut the old one down.
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }
}
