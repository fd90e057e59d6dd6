/*
 * An on/off switch drawn by hand on top of CompoundButton, which holds the checked state and
 * toggles it on click. The view only sizes itself and paints a pill-shaped track, coloured by
 * state, with a round white knob at the end that matches the state.
 */
package com.solrorel.shq.utils.auditorium;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮：点击切换选中状态，画出轨道和滑块
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, taps would not reach CompoundButton's click handling, so the state would
        // not toggle.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48 by 28 dp, and resolveSize lets exact or at-most parent limits
        // win; at density 2 this is 96 by 56 px.
        int width = resolveSize((int) (48 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Half the height, so both ends of the track are semicircles.
        float radius = height / 2;
        paint.setColor(isChecked() ? Color.parseColor("#4CD964") : Color.parseColor("#DDDDDD"));
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // Example for 96 by 56: the knob is centred at x 28 when off and at x 68 when on, with
        // radius 26, leaving a 2 px ring of track.
        float cx = isChecked() ? width - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }
}
