/*
 * Shows a list of applications, each with an icon and a name. A tap opens WebBaseActivity with the
 * item's jump target as the "url" extra. Holders come from item_storemanagement and get their
 * views through ButterKnife. Every bind sets the text and image and replaces the click listener.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.oto.activity.WebBaseActivity;
import com.solrorel.shq.oto.bean.QueryApplicationsBean;

public class StoreManagementAdapter extends BaseRecyclerAdapter<QueryApplicationsBean.DataBean> {
    public StoreManagementAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can attach the view itself.
        View view=mInflater.inflate(R.layout.item_storemanagement,parent,false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final QueryApplicationsBean.DataBean item, int position) {
        MyRecyclerViewHolder viewHolder= (MyRecyclerViewHolder) holder;
        // A null or empty name clears the text view's current text.
        if (!TextUtils.isEmpty(item.getName())){
            viewHolder.tvName.setText(item.getName());
        } else {
            // Without this reset, a recycled row would keep the name of the item it showed before.
            viewHolder.tvName.setText("");
        }
        // Falls back to the logo image when the icon fails to load.
        Glide.with(mContext)
                .load(item.getIconUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.logo)
                .into(viewHolder.tvIcon);
        // Replaced on every bind, so a recycled row opens its current item's target.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries the extra "type" set to 1 and the extra "url" set to the
                // item's jump target, read when the tap happens.
                mContext.startActivity(new Intent(mContext, WebBaseActivity.class).putExtra("type",1).putExtra("url",item.getJumpTarget()));
            }
        });
    }

    /**
     * The fields are package-private so that the binding class in the same package can assign
     * them.
     */
    public class MyRecyclerViewHolder extends RecyclerViewHolder{
        ImageView tvIcon;
        TextView tvName;
        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
