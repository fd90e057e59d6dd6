/*
 * Binds EvaluatesList items into RecyclerView rows, taking the inflater and the per-position item
 * from BaseRecyclerAdapter. Each row shows the evaluation's user name and update time, an avatar,
 * the evaluation text or a placeholder, the goods name and a star rating. The avatar URL is one
 * value shared by all rows and set through setList rather than read from each item.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.fastshopping.EvaluatesList;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.widget.StarRatingBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 我的评价Adapter 填充数据需要服务器返回的String  --->imageUrl
 * ---------------------------------- --->List<EvaluatesList>
 */

public class FastShopMyEvaluatesAdapter extends BaseRecyclerAdapter<EvaluatesList> {
    private Context mContext;
    /**
     * The one avatar URL loaded into every row.
     */
    private String imageUrl;

    public FastShopMyEvaluatesAdapter(Context context){
        super(context, ONLY_FOOTER);
        mContext=context;
    }

    /**
     * 获取服务器返回的头像图片Url
     * @param imageUrl
     */
    public void setList(String imageUrl){
        // Rows bound before this call load whatever URL was stored at that time.
        this.imageUrl=imageUrl;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View v=mInflater.inflate(R.layout.item_myevaluates,parent,false);
        RecyclerView.ViewHolder viewHolder=new ViewHolders(v);
        return viewHolder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final EvaluatesList obj, int position) {
        //绑定数据
        ViewHolders viewHolders=(ViewHolders) holder;
        //展示昵称
        viewHolders.tv_userName.setText(obj.getEvaluation().getUserName());
        //展示评论时间
        SimpleDateFormat format=new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        // The update time is taken as epoch milliseconds and printed as e.g. "2020/01/05 14:30" in
        // the device's default locale and time zone; a new formatter is built on each bind.
        String spaceTime = format.format(new Date(obj.getEvaluation().getUpdateTime()));
        viewHolders.tv_time.setText(spaceTime);
        //展示图标
        Glide.with(mContext).load(imageUrl).error(R.mipmap.no_image).crossFade().into(viewHolders.iv_head_portrait);
        //展示评论内容
        if (!TextUtils.isEmpty(obj.getEvaluation().getEvaluationContent())){
            viewHolders.tv_evaluationContent.setText(obj.getEvaluation().getEvaluationContent());
        }else{
            // A null or empty evaluation text is replaced by this placeholder line.
            viewHolders.tv_evaluationContent.setText("你还没对此商品做出评价哦~!");
        }
        //展示商品名字
        viewHolders.tv_goodsName.setText(obj.getGoodsName());
        //展示评价星级
        viewHolders.mStarRatingBar.setVisibility(View.GONE);
        if (obj.getEvaluation().getQuality()==1){
            viewHolders.mStarRatingBar.setVisibility(View.VISIBLE);
            viewHolders.mStarRatingBar.setIntegerMark(true);
            viewHolders.mStarRatingBar.setIsOnTouchEvent(true);
            viewHolders.mStarRatingBar.setStarMark(1f);
        }
        if (obj.getEvaluation().getQuality()==2){
            viewHolders.mStarRatingBar.setVisibility(View.VISIBLE);
            viewHolders.mStarRatingBar.setIntegerMark(true);
            viewHolders.mStarRatingBar.setIsOnTouchEvent(true);
            viewHolders.mStarRatingBar.setStarMark(2f);
        }
        if (obj.getEvaluation().getQuality()==3){
            viewHolders.mStarRatingBar.setVisibility(View.VISIBLE);
            viewHolders.mStarRatingBar.setIntegerMark(true);
            viewHolders.mStarRatingBar.setIsOnTouchEvent(true);
            viewHolders.mStarRatingBar.setStarMark(3f);
        }
        if (obj.getEvaluation().getQuality()==4){
            viewHolders.mStarRatingBar.setVisibility(View.VISIBLE);
            viewHolders.mStarRatingBar.setIntegerMark(true);
            viewHolders.mStarRatingBar.setIsOnTouchEvent(true);
            viewHolders.mStarRatingBar.setStarMark(4f);
        }
        if (obj.getEvaluation().getQuality()==5){
            viewHolders.mStarRatingBar.setVisibility(View.VISIBLE);
            viewHolders.mStarRatingBar.setIntegerMark(true);
            viewHolders.mStarRatingBar.setIsOnTouchEvent(true);
            viewHolders.mStarRatingBar.setStarMark(5f);
        }
    }

    /**
     * Caches the row's views once when the holder is created.
     */
    class ViewHolders extends RecyclerView.ViewHolder{

        private CircleImageView iv_head_portrait;//头像
        private TextView tv_userName;//昵称
        private TextView tv_time;//时间
        private TextView tv_evaluationContent;//评论
        private TextView tv_goodsName;//商品
        private StarRatingBar mStarRatingBar;//星级
        public ViewHolders(View view) {
            super(view);
            iv_head_portrait=(CircleImageView) view.findViewById(R.id.iv_head_portrait);
            tv_userName=(TextView) view.findViewById(R.id.tv_userName);
            tv_time=(TextView) view.findViewById(R.id.tv_time);
            tv_evaluationContent=(TextView) view.findViewById(R.id.tv_evaluationContent);
            tv_goodsName=(TextView) view.findViewById(R.id.tv_goodsName);
            mStarRatingBar=(StarRatingBar) view.findViewById(R.id.starratingbar);
        }
    }
}
