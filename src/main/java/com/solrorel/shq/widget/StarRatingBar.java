/*
 * Draws five stars and fills them in proportion to a mark from 0 to 5. Each star is painted grey,
 * then painted again in amber, clipped to the filled fraction of its box. Touches turn the
 * finger's x position into a mark. onMeasure asks for 16dp stars with 4dp gaps. onDraw and
 * onTouchEvent both derive the star size from the view's actual bounds in the same way, so a touch
 * lands on the star drawn under it.
 */
package com.solrorel.shq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating. setStarMark shows a mark from 0 to 5 (fractions fill part of a star). The user
 * sets the mark by touching, unless setIsOnTouchEvent(true) makes the bar show its mark only (as the
 * screens that show a given rating do); setIntegerMark(true) rounds a touched mark up to whole stars.
 * OnStarChangeListener hears every mark the user sets.
 */
public class StarRatingBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    /**
     * Kept within 0 to 5 by setStarMark. Only a touch, and not setStarMark, notifies the listener.
     */
    private float starMark = 0;
    private boolean integerMark = false;
    /**
     * When true, touches go to View's default handling and the mark stays as set in code.
     */
    private boolean onTouchEvent = false;
    private OnStarChangeListener onStarChangeListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Used only to request a size in onMeasure; drawing recomputes the star size from the bounds.
     */
    private float starSize;
    private float starSpacing;

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 16 * density;
        starSpacing = 4 * density;
    }

    public void setStarMark(float mark) {
        // Clamps the mark: 7 becomes 5, and -1 becomes 0.
        float m = Math.max(0, Math.min(STAR_COUNT, mark));
        starMark = m;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setIsOnTouchEvent(boolean onTouchEvent) {
        this.onTouchEvent = onTouchEvent;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, at density 2 stars are 32px with 8px gaps, so 5*32 + 4*8 = 192px plus
        // horizontal padding.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most parent spec override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Width left for the stars once the four gaps are taken out.
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * starSpacing;
        // Stars are square: the side is the smaller of the free height and a fifth of the free
        // width, and never negative.
        float size = Math.max(0, Math.min(availableHeight, availableWidth / STAR_COUNT));
        // Centres the row vertically when the view is taller than a star.
        float top = getPaddingTop() + (availableHeight - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            buildStar(left, top, size);
            paint.setColor(COLOR_OFF);
            canvas.drawPath(starPath, paint);
            // For mark 3.4, stars 0 to 2 get fill 1, star 3 gets 0.4, and star 4 gets 0 (clamped
            // up from -0.6).
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // Saving and restoring keeps the clip from reaching the next star's grey pass.
                int save = canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(COLOR_ON);
                canvas.drawPath(starPath, paint);
                canvas.restoreToCount(save);
            }
        }
    }

    /**
     * Rebuilds the shared starPath as a ten-point polygon around the box centre. It starts at the
     * top (-90°) and steps 36°, alternating between the outer radius (half the side) and an inner
     * radius of 0.4 of that. onDraw must call it before each star is drawn.
     */
    private void buildStar(float left, float top, float size) {
        float cx = left + size / 2, cy = top + size / 2;
        float outer = size / 2, inner = outer * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchEvent) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        // Down, move and up all set the mark, so the fill follows a drag as it happens.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * starSpacing;
            float size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), availableWidth / STAR_COUNT);
            float x = event.getX() - getPaddingLeft();
            // The mark is the distance into the row divided by one star plus one gap. With size 32
            // and spacing 8, x = 100 gives 2.5, or 3 when integerMark rounds it up. Points left of
            // the padding come out negative and clamp to 0.
            float mark = size <= 0 ? 0 : x / (size + starSpacing);
            setStarMark(integerMark ? (float) Math.ceil(mark) : mark);
            if (onStarChangeListener != null) {
                // Gets the clamped, possibly rounded mark on every down, move and up, so it can
                // fire many times in one gesture.
                onStarChangeListener.onStarChange(starMark);
            }
        }
        // Consuming every event keeps the following moves and the up coming to this view.
        return true;
    }
}
