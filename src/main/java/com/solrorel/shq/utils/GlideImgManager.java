package com.solrorel.shq.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide loading with a placeholder shown while loading and an error picture on failure.
 */
public class GlideImgManager {

    public static void glideLoader(Context context, String url, int errorImg, int emptyImg, ImageView iv) {
        Glide.with(context).load(url).placeholder(emptyImg).error(errorImg).into(iv);
    }
}
