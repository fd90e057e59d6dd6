/*
 * Text view with centred text that draws a red 2dp ring inside its bounds. The text is drawn on
 * top of the ring.
 */
package com.solrorel.shq.widget.freight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 订单详情中的状态圆圈: 在圆形背景中居中显示状态文字
 */
public class CircleTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#e43a3d"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
    }

    /**
     * Same as setText.
     */
    public void setCircleText(String text) {
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the smaller side minus the stroke width keeps the ring inside the view. For a
        // 100x80 view at density 2, that is 40 - 4 = 36.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        if (radius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
        // Called after the ring so the text is painted over it.
        super.onDraw(canvas);
    }
}
