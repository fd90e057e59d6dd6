/*
 * Lists balance top-up records from a list of BalanceBean.DataBean, one row per entry showing its
 * type, time and amount. setData swaps the list reference but does not notify, so the caller must
 * call a notify method afterwards for the change to show.
 */
package com.solrorel.shq.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.myBean.BalanceBean;

import java.text.DecimalFormat;
import java.util.List;

public class MyBalanceAdapter extends RecyclerView.Adapter<MyBalanceAdapter.ViewHolder> {
    private Context mContext;
    private List<BalanceBean.DataBean> mBeanList;
    public MyBalanceAdapter(Context context, List<BalanceBean.DataBean> beanList) {
        mContext =context;
        mBeanList =beanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_balance,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_content.setText(mBeanList.get(position).getTopUptype());
        holder.tv_time.setText(mBeanList.get(position).getTopUpTime());
        // The pattern "0.00" always prints two decimals, so a top-up of 3 shows "3.00元" and 12.5
        // shows "12.50元". A new formatter is built on every bind.
        DecimalFormat df = new DecimalFormat("0.00");
        String money = df.format(mBeanList.get(position).getTopUpMoney());
        holder.tv_money.setText(money +"元");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        if(mBeanList != null){
            return mBeanList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView tv_money;
        TextView tv_time;
        TextView tv_content;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            // itemView here hides the field of the same name in RecyclerView.ViewHolder; both
            // refer to the same view.
            this.itemView=itemView;
        }
    }

    public void setData(List<BalanceBean.DataBean> beanList){
        mBeanList =beanList;
    }

}
