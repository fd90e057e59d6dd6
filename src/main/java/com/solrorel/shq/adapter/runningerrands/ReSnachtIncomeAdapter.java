/*
 * Lists income and expense records with a footer. For each record it shows the finish time, a
 * counterparty label and a signed amount. The useType given at construction picks whether every
 * row reads as income or as expense.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.runningerrands.ReSnatchInOutComeBean.DataBean.TransactionInfoBean.ListBean;

/**
 *收支明细列表
 */

public class ReSnachtIncomeAdapter extends BaseRecyclerAdapter<ListBean> {
    /**
     * Compared against useType. Only the value 1 selects the income wording, and any other value
     * gives the expense wording.
     */
    private static final int TYPE_SELLER = 0x01;
    private int useType ;
    public ReSnachtIncomeAdapter(Context ctx,int useType) {
        // ONLY_FOOTER is the base adapter mode used here, so the list carries a footer row.
        super(ctx, ONLY_FOOTER);
        this.useType = useType;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_re_snacht_income, parent, false);

        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ListBean bean, int position) {
        RecyclerViewHolder vh = (RecyclerViewHolder) holder;
        vh.setTextView(R.id.tv_snacht_income_paytime, bean.getFinishTime());
        // With useType 1, a record whose amount is 12.5 reads "订单收入(payee)" and "+ 12.5".
        // Otherwise it reads "订单支出(payer)" and "- 12.5". The amount is joined as text, so its
        // format is not changed.
        if (TYPE_SELLER==useType){
            vh.setTextView(R.id.tv_snacht_income_payname,"订单收入("+bean.getPayee()+")");
            vh.setTextView(R.id.tv_snacht_income_payprice,"+ "+bean.getOrderAmount());
        }else {
            vh.setTextView(R.id.tv_snacht_income_payname,"订单支出("+bean.getPayer()+")");
            vh.setTextView(R.id.tv_snacht_income_payprice,"- "+bean.getOrderAmount());
        }
    }
}
