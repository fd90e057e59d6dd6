/*
 * Binds goods evaluations into the same layout that shop evaluations use. It fills only the time,
 * a user name from UIHelper.isEmptyMobile and a star score. The base adapter is built with only a
 * footer.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateShopGoodsEvaluateBean;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.StarRatingBar;

public class CateShopsGoodsEvaluateAdapter extends BaseRecyclerAdapter<CateShopGoodsEvaluateBean> {
    public CateShopsGoodsEvaluateAdapter(Context context) {
        super(context, ONLY_FOOTER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_evaluate_content, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CateShopGoodsEvaluateBean mContent, int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        TextView tv_userName = recyclerViewHolder.getTextView(R.id.tv_userName);
        TextView tv_updateTime = recyclerViewHolder.getTextView(R.id.tv_updateTime);
        TextView tv_toast = recyclerViewHolder.getTextView(R.id.tv_toast);
        recyclerViewHolder.getTextView(R.id.tv);
        recyclerViewHolder.getTextView(R.id.tv_evaluationContent);
        StarRatingBar star = (StarRatingBar) recyclerViewHolder.get(R.id.starratingbar);
        star.setIntegerMark(true);
        star.setIsOnTouchEvent(true);
        tv_updateTime.setText(mContent.getAddtime());
        tv_userName.setText(UIHelper.isEmptyMobile(mContent.getCon_mobile()));
        // getGoodspoint must parse as a float. A zero shows tv_toast and makes the stars
        // INVISIBLE, so they still take up space. Any other value, such as "3", hides the toast
        // and passes 3.0 to setStarMark.
        float starValue = Float.parseFloat(mContent.getGoodspoint());
        if (starValue==0.0){
            tv_toast.setVisibility(View.VISIBLE);
            star.setVisibility(View.INVISIBLE);
        }else {
            tv_toast.setVisibility(View.INVISIBLE);
            star.setVisibility(View.VISIBLE);
            star.setStarMark(starValue);
        }


    }
}
