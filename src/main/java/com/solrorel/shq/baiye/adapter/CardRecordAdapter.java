/*
 * Shows a list of card records in a RecyclerView, one item_card_record row per entry.
 * onCreateViewHolder inflates the row, and AlbumHolder binds its views through ButterKnife.
 * onBindViewHolder then fills them from the entry at that position, choosing the status text,
 * colors and icon from the card's status code. The list is held by reference, so a caller that
 * changes it must also notify the adapter.
 */
package com.solrorel.shq.baiye.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.CardRecordBean;

import java.util.List;

public class CardRecordAdapter extends RecyclerView.Adapter<CardRecordAdapter.AlbumHolder> {
    private BaseActivity baseActivity;
    private List<CardRecordBean.DataBean.ListBean> list;
    private MyItemClickListener changelistener;
    private int status;

    /**
     * The list may be null, in which case getItemCount reports zero rows and no binding happens.
     */
    public CardRecordAdapter(BaseActivity baseActivity, List<CardRecordBean.DataBean.ListBean> list) {
        this.baseActivity = baseActivity;
        this.list = list;
    }

    public void setChangelistener(MyItemClickListener changelistener) {
        this.changelistener = changelistener;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_record, parent, false);
        return new AlbumHolder(view);
    }

    /**
     * Every position uses the same row type, so all rows share one view pool.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        // A null entry is skipped, which leaves the recycled holder showing whatever it last
        // displayed.
        CardRecordBean.DataBean.ListBean bean = list.get(position);
        if (bean != null) {

            holder.tv_card_name.setText(bean.getCard_name());
            holder.tv_card_type.setText(bean.getTitle_name());
            holder.tv_start_time.setText("开始时间: "+bean.getStartTime());
            holder.tv_end_time.setText("结束时间: "+bean.getEndTime());
            holder.tv_price.setText(bean.getOrder_price());
            // Status 0 gets the "使用" text with card_record01. Every other value, including codes
            // not otherwise handled, falls to the "失效" text with card_record02. Both branches set
            // the text, both colors and the icon, because a recycled holder would otherwise keep
            // the previous row's styling.
            if (bean.getCardStatus() == 0) {
                holder.tv_card_status.setText("使用");
                holder.tv_card_number.setBackgroundColor(Color.parseColor("#432007"));
                holder.tv_card_status.setTextColor(Color.parseColor("#f86b1f"));

                holder.img_card_status.setBackgroundResource(R.drawable.card_record01);
            } else {
                holder.tv_card_status.setText("失效");
                holder.tv_card_number.setBackgroundColor(Color.parseColor("#818181"));
                holder.tv_card_status.setTextColor(Color.parseColor("#ec0746"));
                holder.img_card_status.setBackgroundResource(R.drawable.card_record02);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return list != null ? list.size() : 0;
    }

    /**
     * ButterKnife.bind fills these fields through CardRecordAdapter$AlbumHolder_ViewBinding, which
     * assigns them by these exact names.
     */
    public class AlbumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_type)
        TextView tv_card_type;
        @BindView(R.id.tv_card_name)
        TextView tv_card_name;
        @BindView(R.id.tv_card_status)
        TextView tv_card_status;
        @BindView(R.id.tv_start_time)
        TextView tv_start_time;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_card_number)
        TextView tv_card_number;
        @BindView(R.id.img_card_status)
        ImageView img_card_status;

        public AlbumHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
