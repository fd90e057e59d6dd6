/*
 * Draws only the border of a Shape, with a separate width for each side taken from the left, top,
 * right and bottom of a RectF. An all-zero RectF means no border, and draw then returns without
 * painting. When both dash lengths are positive, each side is stroked as a dashed line along its
 * centre; otherwise each side is filled as a solid rectangle. The caller's Paint supplies the
 * colour, and in dashed mode draw changes its style, path effect and stroke width.
 */
package com.solrorel.shq.baiye.widget;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * 用于自定义控件边框
 */
public class BorderShape extends Shape {

    /**
     * Border widths per side, or null when there is no border.
     */
    private RectF mBorder = null;
    /**
     * Set only for dashed borders, and draw uses it to choose between dashed and solid mode.
     */
    private DashPathEffect mPathEffect = null;
    /**
     * One path reused for every dashed side.
     */
    private Path mPath = null;

    /**
     * 构造函数
     *
     * @param border 指定边框宽度
     */
    public BorderShape(RectF border) {
        // Zero dash lengths give a solid border.
        this(border, 0, 0);
    }

    /**
     * 构造函数
     *
     * @param border 边宽
     * @param intval 虚线实线段长度（不大于0时，表示实线）
     * @param phase  虚线间隔长度
     */
    public BorderShape(RectF border, float intval, float phase) {
        // Keeps the caller's RectF itself, whereas setBorder copies its argument.
        if (border.left != 0 || border.top != 0 || border.right != 0 || border.bottom != 0) {
            mBorder = border;
            // Example: (10, 5) draws 10-unit dashes with 5-unit gaps; if either value is 0 or
            // less, the sides are solid.
            if (intval > 0 && phase > 0) {//虚线，描边
                mPathEffect = new DashPathEffect(new float[]{intval, phase}, 0);
                mPath = new Path();
            }
        }
    }

    /**
     * 设置自定义控件边框
     *
     * @param border 指定边框宽度
     */
    public void setBorder(RectF border) {
        // All zeros remove the border; other values are copied into mBorder, so later edits to the
        // argument do not change drawing. The dash mode chosen at construction is kept, so a shape
        // built with an all-zero border stays solid after a border is set.
        if (border.left == 0 && border.top == 0 && border.right == 0 && border.bottom == 0) {
            mBorder = null;
        } else {
            if (mBorder == null) {
                mBorder = new RectF(border);
            } else {
                mBorder.set(border);
            }
        }
    }

    /**
     * 获取自定义的边框宽度
     *
     * @return 边框宽度
     */
    public RectF getBorder(RectF border) {
        // Copies the widths into the caller's RectF and returns it; with no border or a null
        // argument, the argument is returned unchanged.
        if (mBorder != null && border != null) {
            border.set(mBorder);
        }
        return border;
    }

    /**
     * 根据指定的Paint，在画布上画边框
     *
     * @param canvas  画布
     * @param paint   画笔
     */
    @Override
    public void draw(Canvas canvas, Paint paint) {

        if(mBorder == null)
            return;

        // Size set by the last Shape.resize call.
        float width = getWidth();
        float height = getHeight();

        // Example: a left width of 4 on a 100 by 50 shape fills (0,0) to (4,50); corners are
        // painted by both neighbouring sides.
        if(mPathEffect == null){
            // 左边框
            if(mBorder.left > 0)
                canvas.drawRect(0, 0, mBorder.left, height, paint);
            //上边框
            if(mBorder.top > 0)
                canvas.drawRect(0, 0, width, mBorder.top, paint);
            //右边框
            if(mBorder.right > 0)
                canvas.drawRect(width -  mBorder.right, 0, width, height, paint);
            //下边框
            if(mBorder.bottom > 0)
                canvas.drawRect(0, height - mBorder.bottom, width, height, paint);
        }else{
            // The style and effect are set once and then stay on the Paint after drawing.
            if(paint.getPathEffect() != mPathEffect){
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(mPathEffect);
            }
            if(mBorder.left > 0){
                paint.setStrokeWidth(mBorder.left);
                // A stroke spreads half its width on each side of the line, so each line runs
                // along the middle of its border; a left width of 4 strokes the line x = 2 from
                // top to bottom.
                initPath(mBorder.left/2.0f, 0, mBorder.left/2.0f, height);
                canvas.drawPath(mPath, paint);

            }
            if(mBorder.top > 0){
                paint.setStrokeWidth(mBorder.top);
                initPath(0, mBorder.top/2.0f, width, mBorder.top/2.0f);
                canvas.drawPath(mPath, paint);
            }

            if(mBorder.right > 0){
                paint.setStrokeWidth(mBorder.right);
                initPath(width - mBorder.right/2.0f, 0, width - mBorder.right/2.0f, height);
                canvas.drawPath(mPath, paint);
            }

            if (mBorder.bottom > 0) {
                paint.setStrokeWidth(mBorder.bottom);
                initPath(0, height - mBorder.bottom/2.0f, width, height - mBorder.bottom/2.0f);
                canvas.drawPath(mPath, paint);
            }

        }

    }

    // 初始化虚框
    private void initPath(float left, float top, float right, float bottom){
        // Rebuilds the shared path as one straight segment; this is reached only in dashed mode,
        // where mPath is not null.
        mPath.reset();
        mPath.moveTo(left, top);
        mPath.lineTo(right, bottom);
    }
}
