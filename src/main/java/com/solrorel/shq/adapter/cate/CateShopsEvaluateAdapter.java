/*
 * Binds customer evaluations. Each row shows a formatted mobile number, a time, the customer's
 * text or a fallback message, an optional merchant reply block, and a star score. A zero score
 * replaces the stars with a notice view. The base adapter is built with both header and footer
 * enabled.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateEvaluateContentBean;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.StarRatingBar;

public class CateShopsEvaluateAdapter extends BaseRecyclerAdapter<CateEvaluateContentBean> {

    public CateShopsEvaluateAdapter(Context context) {
        super(context, BOTH_HEADER_FOOTER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_evaluate_content, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CateEvaluateContentBean mContent, int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        TextView tv_userName = recyclerViewHolder.getTextView(R.id.tv_userName);
        TextView tv_updateTime = recyclerViewHolder.getTextView(R.id.tv_updateTime);
        TextView tv_toast = recyclerViewHolder.getTextView(R.id.tv_toast);
        TextView tv = recyclerViewHolder.getTextView(R.id.tv);
        StarRatingBar star = (StarRatingBar) recyclerViewHolder.get(R.id.starratingbar);
        star.setIsOnTouchEvent(true);
        TextView tv_evaluation_storeContent = recyclerViewHolder.getTextView(R.id.tv_evaluation_storeContent);
        TextView tv_text_evaluation_storeContent = recyclerViewHolder.getTextView(R.id.tv_text_evaluation_storeContent);
        TextView tv_text_evaluationontent = recyclerViewHolder.getTextView(R.id.tv_text_evaluationontent);
        TextView tv_evaluationContent = recyclerViewHolder.getTextView(R.id.tv_evaluationContent);
        View ll_evaluate_content = recyclerViewHolder.get(R.id.ll_evaluate_content);
        // The number is formatted only when it is non-empty and longer than six characters. For
        // shorter or empty numbers, the name view keeps whatever it was last bound with.
        if (!TextUtils.isEmpty(mContent.getCon_mobile())) {
            if (mContent.getCon_mobile().length()>6){
                tv_userName.setText(UIHelper.getStringBuilder(mContent.getCon_mobile()).toString());
            }
        }
        tv_updateTime.setText(mContent.getAddtime());
        String storeContent = mContent.getStoreContent();
        // The "客户评价:" label is set only when customer text exists. Otherwise the content view
        // shows the fixed no-comment message.
        if (!TextUtils.isEmpty(mContent.getUserContext())) {
            tv_text_evaluationontent.setText("客户评价:");
            tv_evaluationContent.setText(mContent.getUserContext());
        } else {
            tv_evaluationContent.setText("该用户没有对商家评论哦!");
        }

        // The merchant reply block is made visible only when there is store content. Otherwise it
        // is GONE and takes no space.
        if (!TextUtils.isEmpty(storeContent)) {
            tv_text_evaluation_storeContent.setText("商家回复:");
            ll_evaluate_content.setVisibility(View.VISIBLE);
            tv_evaluation_storeContent.setText(storeContent);
        }else {
            ll_evaluate_content.setVisibility(View.GONE);
        }
        // getGoodspoint must parse as a float, or parseFloat throws. A value of 0 hides the stars
        // and the tv label and shows tv_toast. "4.5" hides the toast and passes 4.5 to
        // setStarMark.
        float starValue = Float.parseFloat(mContent.getGoodspoint());
        if (starValue==0.0){
            tv.setVisibility(View.GONE);
            tv_toast.setVisibility(View.VISIBLE);
            star.setVisibility(View.GONE);
        }else {
            tv_toast.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            star.setVisibility(View.VISIBLE);
            star.setStarMark(starValue);
        }

    }
}
