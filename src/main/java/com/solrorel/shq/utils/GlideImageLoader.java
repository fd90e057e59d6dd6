/*
 * Adapts the banner library's image loader to Glide. displayImage picks a URL based on the banner
 * item's type and hands it to the package's ImageLoader helper, with a no-image placeholder.
 */
package com.solrorel.shq.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.ShopHomePointInfo;
import com.solrorel.shq.bean.cate.CateHomeCarouselDataBean;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
    private RequestManager imageLoader;
    private String url;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestManager manager = Glide.with(context);
        // Point items carry a relative path joined to a fixed host, and carousel items carry a
        // full path. Any other type reuses the url field left by the previous call.
        if (path instanceof ShopHomePointInfo.ResultBean.PowerPointListBean) {
            url = "http://img.example" + ((ShopHomePointInfo.ResultBean.PowerPointListBean) path).getPowerPointUrl();
        } else if (path instanceof CateHomeCarouselDataBean) {
            url = ((CateHomeCarouselDataBean) path).getSlidePath();
        }
        ImageLoader.loadImage(manager, imageView, url, R.mipmap.no_image);
    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }
}
