/*
 * Shows income entries in a RecyclerView, one row each with a type label, a plus-prefixed profit
 * and a formatted creation time. The adapter keeps the caller's list reference, so changes to that
 * list appear only after the caller notifies the adapter. Each holder gets its text views from
 * ButterKnife when it is built.
 */
package com.solrorel.shq.baiye.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.IncomeBean;
import com.solrorel.shq.baiye.utils.StringTools;

import java.util.List;

public class IncomeDetaileAdapter extends RecyclerView.Adapter<IncomeDetaileAdapter.AlbumHolder> {

    private MyItemClickListener listener;//声明自定义的接口
    private BaseActivity baseActivity;
    private List<IncomeBean.PageBean.ListBean> list;

    public IncomeDetaileAdapter(BaseActivity baseActivity, List<IncomeBean.PageBean.ListBean> list) {
        this.baseActivity = baseActivity;
        this.list = list;
    }

    //定义方法并传给外面的使用者
    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_detaile, parent, false);
        return new AlbumHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        // Only a non-null entry has its texts set.
        IncomeBean.PageBean.ListBean bean = list.get(position);
        if (bean != null) {
            // Type 1 gets the income label; every other value, including 0 or negatives, gets the
            // other-income label.
            if (bean.getType() == 1) {
                holder.tv_income_type.setText(baseActivity.getString(R.string.ingcome));
            } else {
                holder.tv_income_type.setText(baseActivity.getString(R.string.other_ingcome));
            }
            // The profit is concatenated after a plus sign, so a profit of 5 shows as "+5".
            holder.tv_income_number.setText("+" + bean.getProfit());
            holder.tv_income_time.setText(StringTools.convertData1(bean.getCreateTime()));
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses one view type, so all rows share one layout.
        return 0;
    }

    /**
     * Non-static inner holder whose three fields are filled by ButterKnife.bind through the
     * generated binding class.
     */
    public class AlbumHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_income_type)
        TextView tv_income_type;
        @BindView(R.id.tv_income_number)
        TextView tv_income_number;
        @BindView(R.id.tv_income_time)
        TextView tv_income_time;

        public AlbumHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
