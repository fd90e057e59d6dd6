/*
 * Static bitmap helpers for loading, shrinking, compressing, cropping, rotating, saving and
 * Base64-converting images, plus helpers that size a View as a fraction of the screen. The file
 * loaders first decode only the bounds, then decode again with an inSampleSize. getBitmapFromPath
 * also turns the image upright from its EXIF orientation through rotate. The methods share no
 * state; each returns a new Bitmap or writes a file or layout params.
 */
package com.solrorel.shq.baiye.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类：获取图片的方法、压缩图片的方法、图片与base64编码的方法互转、图片裁剪的方法、图片旋转等方法
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";

    /**
     * 获取相册图片文件,返回格式化处理后的图片
     *
     * @param filePath 获取图片的路径
     * @return 图片Bitmap
     */
    public static Bitmap getBitmapFromPath(Context context, String filePath) {
        // Stays 0 when the EXIF tag is absent, normal or a mirror value, or when the file cannot
        // be read, so only the three pure rotations reach rotate below.
        int degree = 0;//图片角度
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Log.i(TAG, "The bitmap orientation from path is " + orientation);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The decode target is 720x1280, replaced by the screen size only when the screen fits
        // inside both limits; e.g. a 480x800 screen gives a 480x800 target.
        int maxWidth = 720;
        int maxHeight = 1280;

        int widthScreen = context.getResources().getDisplayMetrics().widthPixels;
        int heightScreen = context.getResources().getDisplayMetrics().heightPixels;

        if (widthScreen <= maxWidth && heightScreen <= maxHeight) {
            maxWidth = widthScreen;
            maxHeight = heightScreen;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        // The sample size is the smaller of the two rounded ratios, e.g. 3000x4000 against
        // 720x1280 gives 4 and 3, so 3, which the decoder may round down to a power of two. For
        // 800x300 the ratios round to 1 and 0, so the size is 0, which the decoder treats as 1.
        if (opts.outWidth >= maxWidth || opts.outHeight >= maxHeight) {
            int widthBitload = Math.round((float) opts.outWidth / maxWidth);
            int heightBitload = Math.round((float) opts.outHeight / maxHeight);
            int scaleBitload = widthBitload < heightBitload ? widthBitload : heightBitload;
            opts.inSampleSize=scaleBitload;
        }
        // Must be reset before the real decode, otherwise decodeFile would again return only the
        // dimensions and a null bitmap.
        opts.inJustDecodeBounds = false;
        if (degree == 0) {
            return BitmapFactory.decodeFile(filePath, opts);
        } else {
            return rotate(BitmapFactory.decodeFile(filePath, opts), degree);
        }
    }
    /**
     * 将图片缩小至手机屏幕一样大小
     * @param context
     * @param bitmap
     * @return
     */
    public static  Bitmap narrowSize(Context context,Bitmap bitmap) {
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels;;
        int maxHeight = context.getResources().getDisplayMetrics().heightPixels;;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if ( width <= maxWidth &&  height <= maxHeight){ // 图片大小比屏幕小，直接保存
            return bitmap;
        }

        // Dividing by the larger ratio fits both sides inside the screen and keeps the aspect
        // ratio. E.g. 2000x1000 on a 1080x1920 screen gives ratios 1.85 and 0.52, so the result is
        // 1080x540.
        float scaleWidth = (float) width / maxWidth;
        float scaleHeight = (float) height / maxHeight;
        float scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;

        Bitmap narrowBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width / scale), Math.round(height / scale), true);
        return narrowBitmap;
    }
    /**
     * 等比例缩放原图片为原来的1/scale大小
     *
     * @param bitmap 原图
     * @param scale  缩放比例, > 0, 当scale > 1时缩小, 当scale < 1时放大
     * @return 缩放后的新图
     */
    public static Bitmap narrowSize(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            Log.w(TAG, "The bitmap is null!");
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each side is divided by scale and rounded, e.g. 1000x750 with scale 2.5 gives 400x300;
        // filtering is on for smoother scaling.
        Bitmap narrowBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width / scale), Math.round(height / scale), true);
        return narrowBitmap;
    }

    /**
     * Writes a drawable resource to the file only when the file does not exist yet, so an existing
     * file is left untouched. If the resource cannot be decoded, the just-created empty file is
     * deleted so no zero-length file remains.
     */
    public static void saveDrawableIdToFile(int drawableId, Context context, File file) {
        if (file == null) return;
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
                    if (bitmap == null) {
                        file.delete();
                        return;
                    }
                    FileOutputStream outputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument has no effect here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } else {
                    Log.w(TAG, "Create file " + file.getAbsolutePath() + " fail!");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存图片
     *
     * @param context
     * @param picName
     * @param bitmap
     */
    public static void saveBitmap(Context context, String picName, Bitmap bitmap) {
        if (bitmap == null) return;
        String picPath = FileUtil.getSDSavePath(context);
        File file = new File(picPath, picName);
        // An existing file with the same picName is kept, not overwritten, so saving again under
        // that name writes nothing.
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    FileOutputStream outputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } else {
                    Log.w(TAG, "Create new file fail when save bitmap!");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 质量压缩
     *
     * @param bitmap
     * @param maxLength 最大KB
     * @return
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxLength) {
        if (bitmap == null) {
            return null;
        }
        // Quality steps down by 10 from 100 while the JPEG is over maxLength KB and stops at 10,
        // so at most ten encodings run. Size is compared in whole KB, e.g. 1500 bytes counts as 1
        // KB.
        int minQuality = 10;
        int quality = 100;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        while (outputStream.toByteArray().length / 1024 > maxLength) {
            if (quality <= minQuality)
                break;
            outputStream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }
        // The result is decoded from the last JPEG bytes, so it keeps the original dimensions and
        // carries only the quality loss. If maxLength cannot be met, the quality-10 result is
        // returned.
        ByteArrayInputStream byteInputStream = new ByteArrayInputStream(outputStream.toByteArray());
        Bitmap resultBitmap = BitmapFactory.decodeStream(byteInputStream);

        return resultBitmap;
    }

    /**
     * 图片裁剪成正方形
     *
     * @param bitmap
     * @return
     */
    public static Bitmap crop(Bitmap bitmap) {
        // Takes the centered square whose side is the shorter dimension, e.g. 1200x800 gives
        // 800x800 starting at x=200, y=0. A square input is returned as the same instance, and
        // bitmap must not be null.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == height) {
            return bitmap;
        }
        int length;
        if (width > height) {
            length = height;
        } else {
            length = width;
        }
        int x = 0, y = 0;
        if (width > height) {
            x = (width - height) / 2;
        }
        if (width <= height) {
            y = (height - width) / 2;
        }
        Bitmap cropedBitmap = Bitmap.createBitmap(bitmap, x, y, length, length);
        return cropedBitmap;
    }

    /**
     * 旋转图片角度
     *
     * @param bitmap
     * @param angle
     * @return
     */
    public static Bitmap rotate(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // createBitmap applies the matrix and sizes the new bitmap to the rotated bounds, so 90 or
        // 270 degrees swaps the sides, e.g. 400x300 becomes 300x400.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotated;
    }

    /**
     * Encodes as quality-100 JPEG and then as Base64.DEFAULT text, which contains line breaks.
     * Returns null for a null bitmap or when an IOException is caught.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String base64Str = null;
        ByteArrayOutputStream outputStream = null;
        if (bitmap != null) {
            try {
                outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                byte[] bytes = outputStream.toByteArray();
                base64Str = Base64.encodeToString(bytes, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs even after an exception; closing a ByteArrayOutputStream again has no
                // effect.
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return base64Str;
    }

    public static Bitmap base64ToBitmap(String base64Str) {
        byte bytes[] = Base64.decode(base64Str, Base64.DEFAULT);
        // Empty decoded bytes give null directly; for bytes that are not an image,
        // BitmapFactory.decodeByteArray returns null as well.
        if (bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 解析文件，将分辨率大的图片进行压缩
     *
     * @param pathName
     * @return
     * @throws IOException
     */
    public static Bitmap decodeFile(String pathName) throws IOException {
        // Target for the longest side; the sample size below is a power of two chosen against this
        // value.
        final int REQUIRED_SIZE = 600;
        int scale = 1;
        File f = new File(pathName);
        //Decode image size only
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;

        // The file is opened twice because the bounds pass consumes the stream; a missing file
        // throws FileNotFoundException here.
        FileInputStream inputStreamO = new FileInputStream(f);
        BitmapFactory.decodeStream(inputStreamO, null, o);
        inputStreamO.close();

        // This computes scale = 2^round(log2(longest/600)). A 2400-pixel side gives 2, so scale 4
        // and 600 px. A 1000-pixel side gives about 0.74, rounded to 1, so scale 2 and 500 px. A
        // 700-pixel side gives about 0.22, rounded to 0, so scale 1 and the result stays above
        // 600.
        if (o.outHeight > REQUIRED_SIZE || o.outWidth > REQUIRED_SIZE) {
            scale = (int) Math.pow(2, (int) Math.round(Math.log(REQUIRED_SIZE
                    / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        FileInputStream inputStream = new FileInputStream(f);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();
        return bitmap;
    }

    /**
     * @param fragment
     * @param view
     * @param num
     * @param w
     * @param h        设置动态宽度高度的view，的高度历时w÷h
     */
    public static void setFixedwidth(Fragment fragment, View view, int num, int w, int h) {
        // num is in thousandths of screen width and h/w sets the aspect. On a 1080-pixel screen,
        // num 500 gives width 540, and w=16, h=9 gives height 540*9/16=303 with integer division.
        // w must not be 0, the fragment must be attached, and the view must already have layout
        // params.
        int px = fragment.getResources().getDisplayMetrics().widthPixels;
        int width = (int) (px * num / 1000);
        int height = width * h / w;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * @param context
     * @param view
     * @param num     设置动态宽度高度的view，的宽度高度一样
     */
    public static void setFixedwidth(Context context, View view, int num) {
        // Same thousandths rule, but the height copies the width to make a square, e.g. num 250 on
        // 1080 px gives 270x270.
        int px = context.getResources().getDisplayMetrics().widthPixels;
        int width = (int) (px * num / 1000);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * @param fragment
     * @param view
     * @param num      设置动态宽度高度的view，的高度历时w÷h
     */
    public static void setFixedheight(Fragment fragment, View view, int num, int w, int h) {
        // Here num is in ten-thousandths of screen height. On a 1920-pixel screen, num 2500 gives
        // height 480, and w=4, h=3 gives width 4*480/3=640; h must not be 0.
        int px = fragment.getResources().getDisplayMetrics().heightPixels;
        int height = (int) (px * num / 10000);
        int width = w * height / h;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * @param context
     * @param view
     * @param num     设置动态宽度高度的view，的宽度高度一样
     */
    public static void setFixedheight(Context context, View view, int num) {
        // num is in thousandths of screen height, e.g. 300 on 1920 px gives 576, and the width is
        // left to WRAP_CONTENT.
        int px = context.getResources().getDisplayMetrics().heightPixels;
        int height = (int) (px * num / 1000);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * @param fragment
     * @param view
     * @param num      设置动态宽度高度的view，的宽度高度一样
     */
    public static void setFixedheight(Fragment fragment, View view, int num) {

        int px = fragment.getResources().getDisplayMetrics().heightPixels;
        int height = (int) (px * num / 1000);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Same as the Context version, except that the width fills the parent.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
