/*
 * Builds one full-size ImageView for each drawable resource id and adds it to the pager when a
 * page is created. The same view is removed when the page is destroyed. The view itself serves as
 * the page's key object, and isViewFromObject matches it by identity.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pages of the fast-shop home carousel: one picture from the app's resources per page.
 */
public class FastShopCarouselFigureAdapter extends PagerAdapter {
    private final Context mContext;
    private final int[] mImageResIds;

    public FastShopCarouselFigureAdapter(Context context, int[] imageResIds) {
        this.mContext = context;
        this.mImageResIds = imageResIds;
    }

    @Override
    public int getCount() {
        // A null array gives zero pages.
        return mImageResIds == null ? 0 : mImageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // CENTER_CROP fills the whole page and trims the edges of pictures whose shape differs
        // from the page.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(mImageResIds[position]);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned, so the container does not keep
        // growing as pages scroll away.
        container.removeView((View) object);
    }
}
