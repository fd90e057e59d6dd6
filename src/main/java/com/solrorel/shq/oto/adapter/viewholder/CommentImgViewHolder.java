/*
 * Shows a single image: the bound object's string form is used as the image path for ivPhoto.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.solrorel.shq.oto.adapter.base.MyBaseViewHolder;
import com.solrorel.shq.widget.RoundImageView;

public class CommentImgViewHolder extends MyBaseViewHolder {
    RoundImageView ivPhoto;

    public CommentImgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, Object object) {
        // Set before ImgLoad, which picks the image loader from context.
        this.context = context;
        ImgLoad(ivPhoto,object.toString());
    }
}
