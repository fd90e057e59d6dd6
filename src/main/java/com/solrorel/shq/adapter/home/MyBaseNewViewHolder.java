/*
 * Base holder for the home-screen rows. It binds annotated views when built, keeps the row's root
 * view and a click listener, and loads images through the MainActivity's image loader using the
 * context saved by onBindViewHolder.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.holder.RecyclerViewHolder;
import com.solrorel.shq.base.adapters.MyBaseRecyclerAdapter;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.utils.ImageLoader;

public  class MyBaseNewViewHolder extends RecyclerViewHolder {
    private static final String TAG = "MyBaseViewHolder";
    public Context context;

    public View view;

    public MyBaseRecyclerAdapter.SetItemListener setItemListener;


    public MyBaseNewViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.view = view;
    }

    public void setItemListener(MyBaseRecyclerAdapter.SetItemListener setItemListener) {
        this.setItemListener = setItemListener;
    }

    /**
     * Subclasses call this first so that context is set before showBanner or showBj run.
     */
    public void onBindViewHolder(Context context, HomeListBean bean) {
        this.context = context;
    }

    public void showBanner(ImageView iv, String imgPath) {
        // Context must be a MainActivity. The two loaders differ only in their placeholder: logo
        // here and no_image in showBj.
        ImageLoader.loadImage(((MainActivity) context).getImageLoader(), iv, imgPath, R.mipmap.logo);
    }

    public void showBj(ImageView iv, String imgPath) {
        ImageLoader.loadImage(((MainActivity) context).getImageLoader(), iv, imgPath, R.mipmap.no_image);
    }


}
