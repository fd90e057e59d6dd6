/*
 * Binds one row per user message, showing its content, its send time and a category label derived
 * from the message type code.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateUserMassageBean;

/**
 * 功能描述:分类页面用户,系统消息/配送消息
 */

public class CateUserMassageAdapter extends BaseRecyclerAdapter<CateUserMassageBean.DataBean> {

    public CateUserMassageAdapter(Context context) {
        super(context, ONLY_FOOTER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mInflater.inflate(R.layout.item_cate_user_messagge, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CateUserMassageBean.DataBean cateUserMassageBean, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        TextView tv_cate_user_createtime = viewHolder.getTextView(R.id.tv_cate_user_createtime);
        TextView tv_cate_user_message_content = viewHolder.getTextView(R.id.tv_cate_user_message_content);
        TextView tv_cate_user_message_state = viewHolder.getTextView(R.id.tv_cate_user_message_state);
        tv_cate_user_message_content.setText(cateUserMassageBean.getContent());
        tv_cate_user_createtime.setText(cateUserMassageBean.getSendTime());
        // 0 maps to "system message", 1 to "order message", and any other value, negatives
        // included, to "delivery message"; the label is set on every bind, so a recycled row never
        // keeps an old label.
        int megType = cateUserMassageBean.getMegType();
        if (megType == 0){
            tv_cate_user_message_state.setText("系统消息");
        }else if (megType == 1){
            tv_cate_user_message_state.setText("订单消息");
        }else {
            tv_cate_user_message_state.setText("配送消息");
        }
    }
}
