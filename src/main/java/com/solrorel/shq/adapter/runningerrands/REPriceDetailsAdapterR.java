/*
 * Adapts price rules to a RecyclerView through the project's BaseRecyclerAdapter. The adapter
 * inflates each row and binds it through a ButterKnife-bound ViewHolder. Each row shows the rule's
 * first dimension, its start cost and its first dimension's description, and only the row at
 * position 2 shows that description.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.runningerrands.REPriceDetail;

/**
 * description:跑腿服务：计费规则
 */
public class REPriceDetailsAdapterR extends BaseRecyclerAdapter<REPriceDetail.DataBean> {
    public REPriceDetailsAdapterR(Context ctx) {
        // NEITHER is passed to the base adapter in place of a header or footer mode.
        super(ctx, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params apply, but it is not
        // attached, because RecyclerView adds the view itself.
        View view = mInflater.inflate(R.layout.item_re_pricedetail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, REPriceDetail.DataBean bean, int position) {
        try {
            ViewHolder vh = (ViewHolder) holder;
            vh.tvJourney.setText(bean.getFirstDimension());
            vh.tvFreight.setText(bean.getStartCost()+"");
            // Unlike the ListView adapter, this does not check for an empty list. An empty
            // dimensions list throws here, so the catch skips the visibility step and a recycled
            // holder keeps its earlier weight text.
            vh.tvWeight.setText(bean.getDimensions().get(0).getDescribe());
            if(position==2){
                vh.tvWeight.setVisibility(View.VISIBLE);
            }else {
                vh.tvWeight.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_re_pricedetail_journey)
        TextView tvJourney;
        @BindView(R.id.tv_re_pricedetail_freight)
        TextView tvFreight;
        @BindView(R.id.tv_re_pricedetail_weight)
        TextView tvWeight;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the generated ViewHolder_ViewBinding class.
            // The holder must be created with an item_re_pricedetail row.
            ButterKnife.bind(this, itemView);
        }
    }
}
