/*
 * Shape that paints each side of a border with its own width, held as the left/top/right/bottom of
 * a RectF. With no dash pattern, draw fills solid strips along the edges. With a dash pattern, it
 * strokes dashed center lines through one shared Path rebuilt for each side. An all-zero border
 * leaves mBorder null, and draw then paints nothing.
 */
package com.solrorel.shq.utils;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

public class BorderShape extends Shape {
    private RectF mBorder = null;	//左、上、右、下边的边框宽度
    private DashPathEffect mPathEffect = null;
    private Path mPath = null;

    public BorderShape(RectF border, float strokeDash, float strokeGap)
    {
        if (border.left != 0 || border.top != 0
                || border.right != 0 || border.bottom != 0)
        {	//左、上、右、下边的边框宽度不能同时为0
            // The caller's RectF is stored by reference here, so later changes to it alter the
            // border; setBorder copies instead.
            mBorder = border;
            //边框内侧存在间隙时，该间隙的宽度；（必须大于0）
            if (strokeDash > 0 && strokeGap > 0)
            {	//边框存在间隙时
                // setBorder never creates a dash effect, so whether sides are dashed is decided
                // only here and needs both dash and gap above 0.
                mPathEffect = new DashPathEffect(new float[] {strokeDash, strokeGap}, 0);
                mPath = new Path();
            }
        }
    }

    public BorderShape(RectF border)
    {
        this(border, 0, 0);
    }

    public void setBorder(RectF border)
    {
        // Clearing mBorder makes draw a no-op. When a border already exists, it is reused rather
        // than allocated again.
        if (border.left == 0 && border.top == 0
                && border.right == 0 && border.bottom == 0)
        {	//左、上、右、下边的边框宽度同时为0，则取消边框
            mBorder = null;
        }else
        {	//设置边框宽度
            if (mBorder == null)
            {
                mBorder = new RectF(border);
            }else
            {
                mBorder.set(border);
            }
        }
    }

    public RectF getBorder(RectF border)
    {
        // Copies the border into the caller's RectF and returns it. With no border the argument
        // comes back unchanged, and a null argument gives null.
        if (mBorder != null && border != null)
        {
            border.set(mBorder);
        }
        return border;
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        if (mBorder == null)
        {	//左、上、右、下边的边框宽度同时为0，则直接返回
            return;
        }
        float w = getWidth();
        float h = getHeight();
        if (mPathEffect == null)
        {	//边框无间隙时
            if (mBorder.left > 0)
            {	//左边框
                // Solid sides are strips along the shape's edges; for example, width 100 with
                // right 4 paints x 96..100. Corners are covered by both adjacent strips.
                canvas.drawRect(0, 0, mBorder.left, h, paint);
            }
            if (mBorder.top > 0)
            {	//上边框
                canvas.drawRect(0, 0, w, mBorder.top, paint);
            }
            if (mBorder.right > 0)
            {	//右边框
                canvas.drawRect(w - mBorder.right, 0, w, h, paint);
            }
            if (mBorder.bottom > 0)
            {	//下边框
                canvas.drawRect(0, h - mBorder.bottom, w, h, paint);
            }
        }else
        {	//边框有间隙时
            // Switches the passed Paint to stroke style with the dash effect, only when it does
            // not already carry this effect. The Paint stays modified after draw returns.
            if (paint.getPathEffect() != mPathEffect)
            {
                paint.setStyle(Paint.Style.STROKE);	//Stroke：空心
                paint.setPathEffect(mPathEffect);
            }
            if (mBorder.left > 0)
            {	//左边框
                paint.setStrokeWidth(mBorder.left);
                // The path runs along the strip's center because a stroke spreads half its width
                // to each side. For example, left 4 gives a line at x=2 covering 0..4.
                initPath(mBorder.left / 2.0f, 0, mBorder.left / 2.0f, h);
                canvas.drawPath(mPath, paint);
            }
            if (mBorder.top > 0)
            {	//上边框
                paint.setStrokeWidth(mBorder.top);
                initPath(0,  mBorder.top / 2.0f, w, mBorder.top / 2.0f);
                canvas.drawPath(mPath, paint);
            }
            if (mBorder.right > 0)
            {	//右边框
                paint.setStrokeWidth(mBorder.right);
                initPath(w - mBorder.right / 2.0f, 0, w - mBorder.right / 2.0f, h);
                canvas.drawPath(mPath, paint);
            }
            if (mBorder.bottom > 0)
            {	//下边框
                paint.setStrokeWidth(mBorder.bottom);
                initPath(0, h - mBorder.bottom / 2.0f, w, h - mBorder.bottom / 2.0f);
                canvas.drawPath(mPath, paint);
            }
        }
    }

    private void initPath(float x1, float y1, float x2, float y2)
    {
        // Reset so each side draws only its own line instead of adding to the previous segment.
        mPath.reset();
        mPath.moveTo(x1, y1);
        mPath.lineTo(x2, y2);
    }
}
