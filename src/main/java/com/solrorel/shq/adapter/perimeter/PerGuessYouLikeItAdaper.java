/*
 * Binds "guess you like" entries into a RecyclerView through BaseRecyclerAdapter, created in its
 * header-and-footer mode. Each row reuses the item_per_life layout to show the cover image, the
 * title and the text clipped to two lines with an ellipsis. The call icon and vertical line in
 * that layout are hidden. Tapping a row opens PerMerchantActivity and passes the item's seq as the
 * "FMseq" string extra.
 */
package com.solrorel.shq.adapter.perimeter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.perimeter.GuessYouLikeItEntity;
import com.solrorel.shq.ui.activity.perimeter.PerMerchantActivity;
import com.solrorel.shq.utils.GlideImgManager;

 public class PerGuessYouLikeItAdaper extends BaseRecyclerAdapter<GuessYouLikeItEntity.Data> {


     public PerGuessYouLikeItAdaper(Context context) {
         super(context, BOTH_HEADER_FOOTER);
     }

     @Override
     protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
         return new MyViewHolder(mInflater
                 .inflate(R.layout.item_per_life, parent, false));
     }

     @Override
     protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, GuessYouLikeItEntity.Data data, int position) {
         MyViewHolder viewHolder = (MyViewHolder) holder;
         GuessYouLikeItEntity.Data item = getItem(position);
         // The no_image placeholder is shown both while the cover loads and if loading fails.
         GlideImgManager.glideLoader(mContext, item.getCover_img(), R.mipmap.no_image, R.mipmap.no_image, viewHolder.ivImage);
         viewHolder.tvGood.setText(item.getTitle());
         viewHolder.tvPosition.setLines(2);
         viewHolder.tvPosition.setEllipsize(TextUtils.TruncateAt.END);
         viewHolder.tvPosition.setText(item.getContentxt());
         // The shared layout's call icon and vertical line have no role in these rows, so GONE
         // removes them from the layout entirely.
         viewHolder.ivMakeACall.setVisibility(View.GONE);
         viewHolder.vLine.setVisibility(View.GONE);
         // The divider is hidden only under the last row, judged against the base class's
         // getCount().
         if (position == getCount() - 1) {
             viewHolder.divider.setVisibility(View.GONE);
         } else {
             viewHolder.divider.setVisibility(View.VISIBLE);
         }
         // This OnClickListener is the base adapter's type with an onClick(position, id)
         // signature. The seq is sent as a string, so a seq of 42 arrives as "42".
         viewHolder.itemView.setOnClickListener(new OnClickListener() {

             @Override
             public void onClick(int position,long id) {
                 Intent intent = new Intent(mContext,PerMerchantActivity.class);
                 Log.i("tag", "PerCommodityDetailActivity==================position:" + position);
                 Log.i("tag", "PerCommodityDetailActivity==================guessYouLikeIt.getData():" + getItem(position));
                 intent.putExtra("FMseq",getItem(position).getSeq()+"");
                 mContext.startActivity(intent);
             }
         });
     }

     /**
      * Holds the child views of one item_per_life row, looked up once when the holder is created.
      */
     class MyViewHolder extends RecyclerView.ViewHolder {

         ImageView ivImage;
         ImageView ivMakeACall;
         TextView tvGood;
         TextView tvPosition;
         View vLine, divider;

         public MyViewHolder(View itemView) {
             super(itemView);
             ivImage = (ImageView) itemView.findViewById(R.id.iv_item_per_life);
             ivMakeACall = (ImageView) itemView.findViewById(R.id.iv_item_per_life_make_a_call);
             tvGood = (TextView) itemView.findViewById(R.id.tv_item_per_life_detail);
             tvPosition = (TextView) itemView.findViewById(R.id.tv_item_per_life_position);
             divider = itemView.findViewById(R.id.divider);
             vLine = itemView.findViewById(R.id.v_line);
         }
     }

 }
