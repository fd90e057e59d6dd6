/*
 * Fills one shop review row with the author's avatar and name, a five-star rating, the time, the
 * text and an optional grid of review photos. The two-argument constructor sets up the
 * three-column photo grid and its adapter once per holder. Each bind then reuses that adapter with
 * the new review's photo list. Data that is not a review list item is ignored by the bind.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.CommentImgAdapter;
import com.solrorel.shq.oto.adapter.base.MyBaseViewHolder;
import com.solrorel.shq.oto.bean.shopdetails.ShopDetailsCommentBean;
import com.solrorel.shq.widget.RoundImageView;

public class ShopDetailsCommentViewHolder extends MyBaseViewHolder {

    @BindView(R.id.iv_photo)
    RoundImageView ivPhoto;
    @BindView(R.id.tv_suer_name)
    TextView tvSuerName;
    @BindView(R.id.img_start_f)
    ImageView imgStartF;
    @BindView(R.id.img_start_s)
    ImageView imgStartS;
    @BindView(R.id.img_start_t)
    ImageView imgStartT;
    @BindView(R.id.img_start_fu)
    ImageView imgStartFu;
    @BindView(R.id.img_start_w)
    ImageView imgStartW;
    @BindView(R.id.tv_time_comment)
    TextView tvTimeComment;
    @BindView(R.id.tv_context_comment)
    TextView tvContextComment;
    @BindView(R.id.rlv_comment_img)
    RecyclerView rlvCommentImg;
    /**
     * Stays null when the one-argument constructor is used; only the two-argument constructor
     * creates it.
     */
    CommentImgAdapter adapter=null;

    public ShopDetailsCommentViewHolder(View itemView) {
        super(itemView);
    }
    public ShopDetailsCommentViewHolder(Context context,View itemView) {
        super(itemView);
        // Review photos are laid out three per row.
        GridLayoutManager manager=new GridLayoutManager(context,3);
        rlvCommentImg.setLayoutManager(manager);
        adapter=new CommentImgAdapter(context);
        rlvCommentImg.setAdapter(adapter);

    }
    @Override
    public void onBindViewHolder(Context context, Object data) {
        this.context = context;
        // Both star images are loaded on every bind. drawableN2 marks a star position the rate
        // reaches, and drawableN1 marks one it does not.
        Drawable drawableN1 = context.getResources().getDrawable(R.mipmap.home_page2_pj_icon_star_litt_n);
        Drawable drawableN2 = context.getResources().getDrawable(R.mipmap.home_page2_pj_icon_star_litt_s);
        if (data instanceof ShopDetailsCommentBean.DataBean.MerchantCommentsBean.ListBean) {
            ShopDetailsCommentBean.DataBean.MerchantCommentsBean.ListBean bean = (ShopDetailsCommentBean.DataBean.MerchantCommentsBean.ListBean) data;

            ImgLoad(ivPhoto, bean.getAvatar());
            tvSuerName.setText(bean.getUsername());
            // Each star shows drawableN2 when the rate reaches its position. A rate of 3 gives
            // three drawableN2 stars followed by two drawableN1, a rate of 0 or below gives none,
            // and any rate of 5 or more fills all five.
            if (bean.getRate() >= 1) {
                imgStartF.setImageDrawable(drawableN2);
            } else {
                imgStartF.setImageDrawable(drawableN1);
            }
            if (bean.getRate() >= 2) {
                imgStartS.setImageDrawable(drawableN2);
            } else {
                imgStartS.setImageDrawable(drawableN1);
            }
            if (bean.getRate() >= 3) {
                imgStartT.setImageDrawable(drawableN2);
            } else {
                imgStartT.setImageDrawable(drawableN1);
            }
            if (bean.getRate() >= 4) {
                imgStartFu.setImageDrawable(drawableN2);
            } else {
                imgStartFu.setImageDrawable(drawableN1);
            }
            if (bean.getRate() >= 5) {
                imgStartW.setImageDrawable(drawableN2);
            } else {
                imgStartW.setImageDrawable(drawableN1);
            }
            tvTimeComment.setText(bean.getCreateTime());
            tvContextComment.setText(bean.getContent());
            // A review with photos shows the grid and loads it with this review's list; a null or
            // empty list takes the other branch.
            if (bean.getPicUrls() != null&&bean.getPicUrls().size()>0) {
                rlvCommentImg.setVisibility(View.VISIBLE);
                adapter.addAll(bean.getPicUrls(),true);
                adapter.notifyDataSetChanged();
            }else{
                // The grid is hidden explicitly because a recycled holder may still show it from
                // an earlier review that had photos.
                rlvCommentImg.setVisibility(View.GONE);
            }

        }
    }
}
