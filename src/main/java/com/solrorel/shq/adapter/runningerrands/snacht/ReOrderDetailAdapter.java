/*
 * Lists running-errand orders with a header and a footer. Each row shows the code, the trimmed
 * creation time, both addresses and the amount. The order status then decides the state text and
 * which of three buttons (details, cancel, running) are shown. Every tap becomes an Onclick that
 * passes a fixed action type and a position to the single OnClickHomeShopListener set through
 * setOnClickListenter. The screen that owns the adapter decides what each type does.
 */
package com.solrorel.shq.adapter.runningerrands.snacht;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.runningerrands.REOrderAll;
import com.solrorel.shq.inters.OnClickHomeShopListener;

/**
 *跑腿订单列表
 */

public class ReOrderDetailAdapter extends BaseRecyclerAdapter<REOrderAll.DataBean.ListBean > {
    /**
     * Must be set before the first tap, because Onclick calls it without a null check.
     */
    private OnClickHomeShopListener onClickListenter;
    public ReOrderDetailAdapter(Context ctx) {
        // BOTH_HEADER_FOOTER asks the base adapter for both a header row and a footer row.
        super(ctx, BOTH_HEADER_FOOTER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_re_snacht_order, parent, false);

        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, REOrderAll.DataBean.ListBean bean, int position) {
        RecyclerViewHolder vh = (RecyclerViewHolder) holder;
        TextView tv_re_order_ordercode = vh.getTextView(R.id.tv_re_order_ordercode);
        TextView tv_re_order_createtime = vh.getTextView(R.id.tv_re_order_createtime);
        TextView tv_re_order_takeaddress = vh.getTextView(R.id.tv_re_order_takeaddress);
        TextView tv_re_order_orderamount = vh.getTextView(R.id.tv_re_order_orderamount);
        TextView tv_re_order_receiveaddress = vh.getTextView(R.id.tv_re_order_receiveaddress);
        TextView tv_re_order_state = vh.getTextView(R.id.tv_re_order_state);
        tv_re_order_ordercode.setText(bean.getOrderCode());

        // 创建时间去掉秒
        String createTime = bean.getCreateTime();
        // Cuts at the last colon, so a time such as "12:05:33" becomes "12:05". A time with no
        // colon makes lastIndexOf return -1, and substring then throws. A null time throws as
        // well, and nothing here catches either exception.
        tv_re_order_createtime.setText(createTime.substring(0,createTime.lastIndexOf(":")));
        tv_re_order_takeaddress.setText(bean.getTakeAddress());
        tv_re_order_orderamount.setText(bean.getOrderAmount());
        tv_re_order_receiveaddress.setText(bean.getReceiveAddress());

        TextView tv_re_order_dontanswer_details = vh.getTextView(R.id.tv_re_order_dontanswer_details);
        TextView tv_re_order_dontanswer_cancel = vh.getTextView(R.id.tv_re_order_dontanswer_cancel);
        TextView tv_re_order_dontanswer_running = vh.getTextView(R.id.tv_re_order_dontanswer_running);
        //条目点击监听
        vh.itemView.setOnClickListener(new Onclick(1,position));

        // The buttons below report the holder's layout position, while the row click uses the
        // position argument. The listener receives whichever one was captured for the view that
        // was tapped.
        int posi = vh.getLayoutPosition();

        // Action types sent per button: type 1 for details in every case, type 3 for cancel in 2
        // and 3, type 4 for running in 3, type 5 for running in 2, type 6 for cancel in 5, and
        // type 2 for cancel in 6 and 8. Any other status matches no case, so a recycled row keeps
        // the state text, visibility and listeners left by the order it showed before.
        switch (bean.getOrderStatus()) {
            case 2:
            case 3:

                // In status 2, running and cancel are hidden, but their texts and listeners are
                // still set, and they take effect if the views become visible.
                if (bean.getOrderStatus() == 2) {
                    tv_re_order_dontanswer_running.setVisibility(View.GONE);
                    tv_re_order_dontanswer_cancel.setVisibility(View.GONE);

                    tv_re_order_state.setText(mContext.getString(R.string.re_snacht_order_sure_gooding));
                    tv_re_order_dontanswer_running.setOnClickListener(new Onclick(5,posi));

                    tv_re_order_dontanswer_cancel.setText(mContext.getString(R.string.re_snacht_order_sure_good));
                    tv_re_order_dontanswer_running.setText(mContext.getString(R.string.re_snacht_order_goods));
                }else if (bean.getOrderStatus() == 3) {
                    // In status 3, both running and cancel are set VISIBLE again, because a
                    // recycled row may have had them GONE.
                    tv_re_order_dontanswer_running.setVisibility(View.VISIBLE);
                    tv_re_order_state.setText("待送货");
                    tv_re_order_dontanswer_running.setText(mContext.getString(R.string.re_snacht_order_go_run));
                    tv_re_order_dontanswer_cancel.setText(mContext.getString(R.string.re_snacht_order_sure));

                    tv_re_order_dontanswer_running.setOnClickListener(new Onclick(4,posi));
                    tv_re_order_dontanswer_cancel.setVisibility(View.VISIBLE);
                }
                tv_re_order_dontanswer_details.setVisibility(View.VISIBLE);
                tv_re_order_dontanswer_details.setText(mContext.getString(R.string.re_snacht_order_details));
                tv_re_order_dontanswer_details.setOnClickListener(new Onclick(1,posi));
                tv_re_order_dontanswer_cancel.setOnClickListener(new Onclick(3,posi));
                break;

            case 4:
            case 10:
                tv_re_order_dontanswer_running.setVisibility(View.GONE);
                // Statuses 4 and 10 show the status text the bean supplies instead of a fixed
                // string.
                tv_re_order_state.setText(bean.getOrderStatusVal());
                tv_re_order_dontanswer_cancel.setVisibility(View.GONE);
                tv_re_order_dontanswer_details.setVisibility(View.VISIBLE);
                tv_re_order_dontanswer_details.setText(mContext.getString(R.string.re_snacht_order_details));
                tv_re_order_dontanswer_details.setOnClickListener(new Onclick(1,posi));
                break;
            case 5:
                tv_re_order_state.setText("被投诉");
                tv_re_order_dontanswer_running.setVisibility(View.GONE);
                tv_re_order_dontanswer_cancel.setVisibility(View.GONE);
                // In status 5, cancel gets the complaint text and type 6, but stays GONE.
                tv_re_order_dontanswer_cancel.setText(mContext.getResources().getString(R.string.re_snatch_complaints));
                tv_re_order_dontanswer_details.setVisibility(View.VISIBLE);
                tv_re_order_dontanswer_details.setText(mContext.getString(R.string.re_snacht_order_details));
                tv_re_order_dontanswer_cancel.setOnClickListener(new Onclick(6,posi));
                tv_re_order_dontanswer_details.setOnClickListener(new Onclick(1,posi));
                break;

            case 6:
                tv_re_order_state.setText("订单完成");
                tv_re_order_dontanswer_cancel.setVisibility(View.GONE);
                tv_re_order_dontanswer_details.setVisibility(View.VISIBLE);
                // In status 6, cancel gets the delete text and type 2, but stays GONE.
                tv_re_order_dontanswer_cancel.setText(mContext.getString(R.string.re_snacht_order_del));
                tv_re_order_dontanswer_running.setVisibility(View.GONE);
                tv_re_order_dontanswer_details.setText(mContext.getString(R.string.re_snacht_order_details));
                tv_re_order_dontanswer_details.setOnClickListener(new Onclick(1,posi));
                tv_re_order_dontanswer_cancel.setOnClickListener(new Onclick(2,posi));
                break;

            case 8:
                tv_re_order_state.setText("已取消");
                tv_re_order_dontanswer_running.setVisibility(View.GONE);
                tv_re_order_dontanswer_cancel.setVisibility(View.GONE);
                // Status 8 mirrors status 6, except for the fixed "已取消" state text.
                tv_re_order_dontanswer_cancel.setText(mContext.getResources().getString(R.string.re_snacht_order_del));
                tv_re_order_dontanswer_details.setVisibility(View.VISIBLE);
                tv_re_order_dontanswer_details.setText(mContext.getString(R.string.re_snacht_order_details));
                tv_re_order_dontanswer_cancel.setOnClickListener(new Onclick(2,posi));
                tv_re_order_dontanswer_details.setOnClickListener(new Onclick(1,posi));
                break;

        }
    }

    public void setOnClickListenter(OnClickHomeShopListener onClickListenter) {
        this.onClickListenter = onClickListenter;
    }

    /**
     * Holds one action type and one position fixed at bind time. Each bind creates new instances,
     * which replace the previous listeners on the reused views.
     */
    private class Onclick implements  View.OnClickListener {

        private int position;
        private int type;

        public Onclick(int type,int position) {
            this.type = type;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            onClickListenter.onClickItemListener(this.type,this.position);
        }
    }
}
