/*
 * Base view holder whose constructor binds annotated child views with ButterKnife, which fills
 * subclass fields through the matching _ViewBinding class. It loads images through the image
 * loader of its hosting activity. Subclasses set context before calling ImgLoad and report actions
 * through setItemListener.
 */
package com.solrorel.shq.oto.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.base.activity.BaseFragmentActivity;
import com.solrorel.shq.utils.ImageLoader;

public abstract class MyBaseViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    private View mView;
    public MyBaseRecyclerAdapter.SetItemListener setItemListener;
    public View view;
    int erImg = R.mipmap.no_image;

    /**
     * Binding runs inside super(), so subclass fields are filled before the subclass constructor
     * body runs. A field initializer on a bound field would overwrite the bound view afterwards.
     */
    public MyBaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.view = itemView;

    }

    public void setItemListener(MyBaseRecyclerAdapter.SetItemListener setItemListener) {
        this.setItemListener = setItemListener;
    }

    public abstract void onBindViewHolder(Context context, Object object);

    /**
     * 加载图片工具类
     * @param imageView imgView
     * @param path 路径
     */
    public void ImgLoad(ImageView imageView, String path) {
        // The loader comes from whichever of the three activity base types context is. Any other
        // context, including null, passes a null loader.
        Context c = this.context;
        ImageLoader.loadImage(c instanceof BaseActivity ? ((BaseActivity) c).getImageLoader()
                : c instanceof BaseFragmentActivity ? ((BaseFragmentActivity) c).getImageLoader()
                : c instanceof com.solrorel.shq.base.BaseActivity
                ? ((com.solrorel.shq.base.BaseActivity) c).getImageLoader() : null, imageView, path, erImg);
    }

    /**
     * The given error image is stored on the holder, so later two-argument calls keep using it
     * instead of no_image.
     */
    public void ImgLoad(ImageView imageView, String path, int erImg) {
        this.erImg = erImg;
        ImgLoad(imageView,path);
    }
}
