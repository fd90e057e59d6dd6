/*
 * Shows home-page categories, each with its name and a banner image loaded by Glide, from a list
 * the adapter owns. setList replaces that list only when it is given a non-null list. Tapping a
 * category calls HomeMainClickListener with type 1 and the category id, if a listener was given.
 */
package com.solrorel.shq.baiye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.bean.HomeMainBean;
import com.solrorel.shq.baiye.holder.RecyclerViewHolder;
import com.solrorel.shq.baiye.interfaces.HomeMainClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryAdapter  extends RecyclerView.Adapter<RecyclerViewHolder>{
    /**
     * Owned by the adapter and refilled only through setList; it starts empty, so the count is 0
     * until then.
     */
    List<HomeMainBean.DataBean.CategoryBean> list =new ArrayList<>();
    private HomeMainClickListener homeMainClickListener;
    private Context context;


    public HomeCategoryAdapter(HomeMainClickListener homeMainClickListener) {
        this.homeMainClickListener=homeMainClickListener;

    }



    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent here because the constructor gets no context; onCreateViewHolder
        // always runs before a holder is bound, so Glide has a context in onBindViewHolder.
        context = parent.getContext();
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_category_item,parent,false);

        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int positon) {
        holder.setTextView(R.id.category_tv,list.get(positon).name);
        // Loads without animation, caches in every disk cache mode, and shows the car placeholder
        // until the image arrives.
        Glide.with(context)
                .load(list.get(positon).wapBannerUrl)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.home_category_car)
                .into(holder.getImageView(R.id.category_iv));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(homeMainClickListener!=null){
                    // Type 1 with the category id, looked up when the click happens rather than at
                    // bind time.
                    homeMainClickListener.listener(1,list.get(positon).id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<HomeMainBean.DataBean.CategoryBean> categoryBean) {


        // A null argument is ignored and the old categories stay; an empty list clears them.
        if(categoryBean!=null){
            list.clear();
            list.addAll(categoryBean);
            notifyDataSetChanged();
        }

    }



}
