/*
 * Lists order reviews with a footer. Each row shows a star rating set from the score, the
 * reviewer's name masked after its first character, a time formatted by TimeUtil, and the review
 * text. Any exception during binding is printed, leaving that row partly filled.
 */
package com.solrorel.shq.adapter.runningerrands.snacht;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.runningerrands.ReSnachtEvaluateBean.DataBeanX.DataBean;
import com.solrorel.shq.utils.TimeUtil;
import com.solrorel.shq.widget.StarRatingBar;

public class ReSnachtEvaluateAdapater extends BaseRecyclerAdapter<DataBean> {
    /**
     * A single builder field shared by all binds and replaced on every call. It only carries the
     * masked name from the loop to setTextView.
     */
    private StringBuilder sb;

    public ReSnachtEvaluateAdapater(Context ctx) {
        super(ctx, ONLY_FOOTER);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_re_snacht_evaluate, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, DataBean bean, int position) {
        try {
            RecyclerViewHolder vh = (RecyclerViewHolder) holder;
            StarRatingBar starratingbar = (StarRatingBar) vh.get(R.id.starratingbar);
            starratingbar.setIsOnTouchEvent(true);
            starratingbar.setIntegerMark(true);
            // Marks are whole numbers after setIntegerMark(true), and the star mark is set from
            // the bean's score.
            starratingbar.setStarMark(bean.getScore());

            // 姓名只显示首字，其余用*代替
            if (bean.getRealName()!=null) {
                String realName = bean.getRealName();
                sb = new StringBuilder();
                // A name "ABC" becomes "A**", so the length is kept. An empty name gives an empty
                // string.
                for (int i=0; i<realName.length();i++){
                    char charAt = realName.charAt(i);
                    if (i>=1) {
                        sb.append('*');
                    }else {
                        sb.append(charAt);
                    }
                }

            }else{
                // With no real name, the name text is left empty.
                sb = new StringBuilder();
            }

            vh.setTextView(R.id.tv_snacht_evaluate_name, sb.toString());
            // The raw creation time goes through TimeUtil.getMinTime before display. If that
            // throws, the content text below is not set.
            vh.setTextView(R.id.tv_snacht_evaluate_time, TimeUtil.getMinTime(bean.getCreateTime()));
            vh.setTextView(R.id.tv_snacht_evaluate_content, bean.getContent());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
