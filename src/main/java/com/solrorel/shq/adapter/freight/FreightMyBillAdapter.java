/*
 * Shows bill entries in a RecyclerView built on BaseRecyclerAdapter. Each row shows the creation
 * time formatted by TimeUtil.getMinTime, the channel with the order id in parentheses, and the
 * amount with a sign in front. The sign comes only from whether the revenue value is zero. Row
 * views are looked up once per holder with findViewById.
 */
package com.solrorel.shq.adapter.freight;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.freight.FreightMyBillRoot;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.TimeUtil;

public class FreightMyBillAdapter extends BaseRecyclerAdapter<FreightMyBillRoot.Lists> {
    ResponseHandler esponseHandler;
    private Context mContext;

    public FreightMyBillAdapter(Activity activity, ResponseHandler esponseHandler) {
        super(activity, ONLY_FOOTER);
        this.esponseHandler = esponseHandler;
        mContext = activity;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.freightmybill_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, FreightMyBillRoot.Lists item, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;


            myViewHolder.text_create_time.setText(TimeUtil.getMinTime(item.getCreateTime()));
            // For example, channel "Wallet" and order id 1001 give "Wallet(1001)".
            myViewHolder.text_revenueDesc.setText(item.getChannel() + "(" + item.getOrderId() + ")");
            // Revenue 0 marks money going out: an amount of 30 shows as "-  30". Any other revenue
            // value shows "+  30".
            if (item.getRevenue() == 0) {
                myViewHolder.text_amount.setText("-" + "  " + item.getAmount() );
            } else {
                myViewHolder.text_amount.setText("+" + "  " + item.getAmount() );
            }
    }

     /**
      * Looks up the three TextViews once when the holder is created, and each bind reuses them.
      */
     class MyViewHolder extends RecyclerView.ViewHolder{
        TextView text_revenueDesc, text_create_time, text_amount;
        public MyViewHolder(View itemView) {
            super(itemView);
            text_revenueDesc = (TextView) itemView.findViewById(R.id.text_revenueDesc);
            text_create_time = (TextView) itemView.findViewById(R.id.text_create_time);
            text_amount = (TextView) itemView.findViewById(R.id.text_amount);
        }
    }
}
