/*
 * Banner image loader that draws banner items with Glide. Only HomeMainBean banner entries are
 * loaded, stretched to fill the view, and any other path object leaves the ImageView unchanged.
 */
package com.solrorel.shq.baiye.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrorel.shq.baiye.bean.HomeMainBean;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoad extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, and
        // dontAnimate skips Glide's default transition.
        if (path instanceof HomeMainBean.DataBean.BannerBean) {//轮播图
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(((HomeMainBean.DataBean.BannerBean) path).image_url).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }

    }
}
