/*
 * Shows second-level food and drink categories, each with an image and a name, and marks the
 * chosen one by its text color. The base adapter calls onCreateDefaultViewHolder and
 * onBindDefaultViewHolder. Binding also sets a click handler that reports the category id and row
 * position to the listener from setClassificationListener. The highlight is read from each item's
 * isChoice flag during bind, so a changed flag shows only after that row is bound again.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.oto.bean.QueryCategoryTwoListBean;

/**
 * 餐饮分类适配器
 */
public class FoodAndDrinkClassAdapter extends BaseRecyclerAdapter<QueryCategoryTwoListBean.DataBean> {

    /**
     * Null until setClassificationListener is called; taps are ignored while it is null.
     */
    private ClassificationListener mClassificationListener;

    public FoodAndDrinkClassAdapter(Context mContext, int mLayoutRes) {
        super(mContext, mLayoutRes);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_foodanddrinkclass,parent,false);
        MyRecyclerViewHolder myRecyclerViewHolder = new MyRecyclerViewHolder(view);
        return myRecyclerViewHolder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewholder, final QueryCategoryTwoListBean.DataBean item, final int position) {

        MyRecyclerViewHolder myRecyclerViewHolder = (MyRecyclerViewHolder) viewholder;

        Glide.with(mContext).load(item.getImageUrl()).
                dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.no_image).into(myRecyclerViewHolder.icImg);

        myRecyclerViewHolder.tvName.setText(item.getName());

        // Chosen rows get red text (#FF3D3C) and all others grey (#666666). Both branches set a
        // color, so a recycled row never keeps the previous item's color.
        if (item.isChoice()){
            myRecyclerViewHolder.tvName.setTextColor(Color.parseColor("#FF3D3C"));
        }else {
            myRecyclerViewHolder.tvName.setTextColor(Color.parseColor("#666666"));
        }


        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a tap reports the item now shown.
        myRecyclerViewHolder.llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClassificationListener != null) {
                    // Sends the item's id with the position captured when the row was bound.
                    mClassificationListener.Listener(item.getId(),position);
                }
            }
        });
    }

    public void setClassificationListener(ClassificationListener mClassificationListener) {
        this.mClassificationListener = mClassificationListener;
    }

    /**
     * Called on a category tap with the item's id and its row index at bind time.
     */
    public interface ClassificationListener{
        void Listener(int id, int position);
    }

    public class MyRecyclerViewHolder extends RecyclerViewHolder {
        @BindView(R.id.ic_img)
        ImageView icImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_view)
        LinearLayout llView;
        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
