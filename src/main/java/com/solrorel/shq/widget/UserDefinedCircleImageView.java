/*
 * ImageView that is always measured square and draws its image clipped to a rectangle whose top
 * corners are rounded by 4dp while the bottom corners stay square.
 */
package com.solrorel.shq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.solrorel.shq.utils.DisplayUtil;

public class UserDefinedCircleImageView extends ImageView {

    private float[] rids=null;
    public UserDefinedCircleImageView(Context context) {
        this(context,null);
    }

    public UserDefinedCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UserDefinedCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the first two corners are rounded.
        rids=new float[]{DisplayUtil.dip2px(context,4),DisplayUtil.dip2px(context,4), DisplayUtil.dip2px(context,4),DisplayUtil.dip2px(context,4),
                0, 0,0,0};
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // Height copies the width spec's size and the height spec is ignored, so a 300px-wide view
        // becomes 300px tall.
        setMeasuredDimension(widthSize, widthSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        clipPath.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // Clipping before super.onDraw limits the image drawing to the rounded shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
