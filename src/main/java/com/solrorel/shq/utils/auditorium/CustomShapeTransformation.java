/*
 * A Glide transformation that masks an image with a drawable. The drawable is painted onto a blank
 * ARGB bitmap the size of the source, then the source is drawn over it with SRC_IN, so pixels
 * survive only where the drawable is opaque and take on its alpha. getId varies with the shape
 * resource, so Glide caches results for different shapes apart.
 */
package com.solrorel.shq.utils.auditorium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 把图片裁成给定图形（聊天气泡）的形状：图形不透明处保留图片，其余透明
 */
public class CustomShapeTransformation extends BitmapTransformation {

    private final Context context;
    private final int shapeRes;

    public CustomShapeTransformation(Context context, int shapeRes) {
        super(Glide.get(context).getBitmapPool());
        // The application context is kept, so a transformation held by Glide does not pin an
        // activity.
        this.context = context.getApplicationContext();
        this.shapeRes = shapeRes;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output takes the source's own size rather than outWidth and outHeight; a pooled
        // bitmap is reused when one fits.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Drawable shape = ContextCompat.getDrawable(context, shapeRes);
        if (shape != null) {
            shape.setBounds(0, 0, width, height);
            shape.draw(canvas);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // If the drawable cannot be loaded, SRC copies the image unmasked.
        paint.setXfermode(new PorterDuffXfermode(shape != null ? PorterDuff.Mode.SRC_IN : PorterDuff.Mode.SRC));
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public String getId() {
        return "CustomShapeTransformation" + shapeRes;
    }
}
