/*
 * Lists cash withdrawal records in a RecyclerView using the item_cashwithdraw row. One status
 * value, set for the whole adapter through setStatus, picks which label and which timestamp every
 * row shows; the amount text comes straight from each entry. Row clicks are forwarded, with the
 * clicked adapter position, to the listener given through setListener. The click handler calls
 * that listener without a check, so it must be set before rows can be tapped.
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
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.CashwithdrawalBean;
import com.solrorel.shq.baiye.utils.StringTools;

import java.util.List;

public class CashwithdrawalAdapter extends RecyclerView.Adapter<CashwithdrawalAdapter.AlbumHolder> {
    private BaseActivity baseActivity;
    private List<CashwithdrawalBean.PageBean.ListBean> list;
    private BaiyeLoginBean load;
    private MyItemClickListener listener;
    private int status;

    public CashwithdrawalAdapter(BaseActivity baseActivity, List<CashwithdrawalBean.PageBean.ListBean> list) {
        this.baseActivity = baseActivity;

        this.list = list;
    }

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The status applies to every row, so after changing it the caller must notify the adapter for
     * rows already on screen to refresh.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashwithdraw, parent, false);
        return new AlbumHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        CashwithdrawalBean.PageBean.ListBean bean = list.get(position);
        if (bean != null) {
            // Status 0 shows an application time from getCreateTime, 1 and 3 a review time from
            // getCheckTime, and 2 an arrival time from getPayTime, each passed through
            // StringTools.convertData1. Any other status leaves both views as the recycled holder
            // last had them.
            if (status == 0) {
                holder.tv_cashwithdraw.setText(baseActivity.getString(R.string.cashwith0));
                holder.tv_time.setText("申请时间:" + StringTools.convertData1(bean.getCreateTime()));
            } else if (status == 1) {
                holder.tv_cashwithdraw.setText(baseActivity.getString(R.string.cashwith1));
                holder.tv_time.setText("审核时间:" + StringTools.convertData1(bean.getCheckTime()));
            } else if (status == 2) {
                holder.tv_cashwithdraw.setText(baseActivity.getString(R.string.cashwith2));
                holder.tv_time.setText("到账时间:" + StringTools.convertData1(bean.getPayTime()));
            } else if (status == 3) {
                holder.tv_cashwithdraw.setText(baseActivity.getString(R.string.cashwith3));
                holder.tv_time.setText("审核时间:" + StringTools.convertData1(bean.getCheckTime()));
            }
            // The amount is set outside the status branches, so it is refreshed whatever the
            // status value.
            holder.tv_cashwithdraw_number.setText(bean.getAmountStr());
        }

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class AlbumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cashwithdraw)
        TextView tv_cashwithdraw;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_cashwithdraw_number)
        TextView tv_cashwithdraw_number;

        public AlbumHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The listener is installed once per holder rather than on each bind, so
            // getAdapterPosition is read at click time to report the row the holder currently
            // shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, getAdapterPosition());
                }
            });

        }
    }
}
