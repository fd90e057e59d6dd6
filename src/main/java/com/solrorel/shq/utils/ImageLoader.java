package com.solrorel.shq.utils;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads a picture from a URL or path into an ImageView through the caller's Glide RequestManager,
 * so the request follows the caller's lifecycle. A resource id of 0 means "none".
 */
public class ImageLoader {

    public static void loadImage(RequestManager loader, ImageView view, String path) {
        loadImage(loader, view, path, 0, 0);
    }

    public static void loadImage(RequestManager loader, ImageView view, String path, int defaultRes) {
        loadImage(loader, view, path, defaultRes, defaultRes);
    }

    public static void loadImage(RequestManager loader, ImageView view, String path, int defaultRes, int errorRes) {
        DrawableRequestBuilder<String> request = loader.load(path)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);
        if (defaultRes != 0) {
            request = request.placeholder(defaultRes);
        }
        if (errorRes != 0) {
            request = request.error(errorRes);
        }
        request.into(view);
    }
}
