/*
 * Shows a list of area names, one text row per entry in the list given to the constructor. Each
 * AlbumHolder gets its views through ButterKnife. A row click reports the holder's adapter
 * position to MyItemClickListener, which must be set before any click.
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
import com.solrorel.shq.baiye.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址
 */

public class AdressAdapter extends RecyclerView.Adapter<AdressAdapter.AlbumHolder> {
    private MyItemClickListener listener;
    private BaseActivity baseActivity;
    private List<AreaBean.DataBean> list;
    /**
     * Keeps the caller's list by reference, so later changes to it show only after the caller
     * notifies the adapter.
     */
    public AdressAdapter(BaseActivity contentview, ArrayList<AreaBean.DataBean> listDate) {
        this.baseActivity = contentview;
        this.list = listDate;
    }
    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adress, parent, false);
        return new AlbumHolder(view);
    }
    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        // Only the name is bound; null entries are skipped.
        AreaBean.DataBean bean = list.get(position);
        if (bean != null) {
            holder.tv_adress.setText(bean.name);
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is of one type.
        return 0;
    }

    public class AlbumHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_first)
        TextView tv_first;
        @BindView(R.id.tv_adress)
        TextView tv_adress;

        public AlbumHolder(View itemView) {
            super(itemView);
            // Fills tv_first and tv_adress through the generated
            // AdressAdapter$AlbumHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) when the item is pending
                    // removal; listener is not null-checked.
                    listener.onClick(v, getAdapterPosition());
                }
            });
        }
    }


}
