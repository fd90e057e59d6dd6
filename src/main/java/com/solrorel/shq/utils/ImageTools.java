package com.solrorel.shq.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shrinks a picture by JPEG quality until it fits in MAX_KB (or quality reaches 10).
 */
public class ImageTools {

    private static final int MAX_KB = 100;

    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // KB uses integer division, so 100.9 KB passes. Quality steps 100, 90, … 10, so there are
        // at most ten encodes.
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        // Decoding gives back a bitmap of the same pixel size; only JPEG detail has been lost.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
