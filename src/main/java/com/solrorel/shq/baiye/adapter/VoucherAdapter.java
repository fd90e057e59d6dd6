/*
 * Lists vouchers in a RecyclerView with the item_voucher row, describing each one by its type code
 * and showing its validity range. Every row has a delete view and a change view whose clicks go,
 * with the row position, to the listeners set through setdeleteListener and setChangelistener.
 * Both listeners are called without a check, so both must be set before rows are tapped. The list
 * is kept by reference and may be null, which yields no rows.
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
import com.solrorel.shq.baiye.bean.VoucherListBean;
import com.solrorel.shq.baiye.utils.StringTools;

import java.text.DecimalFormat;
import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.AlbumHolder> {
    private BaseActivity baseActivity;
    private List<VoucherListBean.PageUtilBean.ListBean> list;//代金卷记录
    private MyItemClickListener deletelistener;
    private MyItemClickListener changelistener;
    private int status;

    public VoucherAdapter(BaseActivity baseActivity, List<VoucherListBean.PageUtilBean.ListBean> list) {
        this.baseActivity = baseActivity;
        this.list = list;
    }

    public void setChangelistener(MyItemClickListener changelistener) {
        this.changelistener = changelistener;
    }

    public void setdeleteListener(MyItemClickListener deletelistener) {
        this.deletelistener = deletelistener;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, parent, false);
        return new AlbumHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    /**
     * position is final because the click handlers below capture it. They are replaced on every
     * bind, so a recycled holder reports the position it was most recently bound to.
     */
    @Override
    public void onBindViewHolder(final AlbumHolder holder, final int position) {
        VoucherListBean.PageUtilBean.ListBean dataBean = list.get(position);
        if (dataBean != null) {
            // The type codes are 0 discount, 1 two-level discount, 2 spend-and-save and 3 fixed
            // price. A code outside 0 to 3 leaves tv_voucher and tv_fixedPrice as the recycled
            // holder had them.
            if (dataBean.getType()==0){//折扣券
                // Each branch sets tv_fixedPrice visibility, because a holder reused from a type 3
                // row would otherwise still show it.
                holder.tv_fixedPrice.setVisibility(View.GONE);
                // The discount is divided by ten and formatted with one decimal place, so 85
                // becomes "8.5" and 80 becomes "8.0".
                double i = (double) dataBean.getDiscount() / 10d;
                DecimalFormat df = new DecimalFormat("0.0");
                holder.tv_voucher.setText(df.format(i)+"折优惠");
            }else if (dataBean.getType()==1){//上下折
                // The cast applies before the division, so this is floating-point division: a
                // preferential of 95 prints as 9.5, not 9. No formatter is used, so 80 prints as
                // 8.0.
                holder.tv_voucher.setText((double)dataBean.getPreferential()/10+"折上"+"或者折上优惠"+(double)dataBean.getPrivilege()/10+"折");
                holder.tv_fixedPrice.setVisibility(View.GONE);
            }else if (dataBean.getType()==2){//满减券
                holder.tv_fixedPrice.setVisibility(View.GONE);
                // With an enough amount of 100 and a reduction of 20, this reads "满100元减20元".
                holder.tv_voucher.setText("满"+dataBean.getEnoughAmount()+"元减"+dataBean.getVerticalReduction()+"元");
            }else if (dataBean.getType()==3){//一口价
                holder.tv_fixedPrice.setVisibility(View.VISIBLE);
                holder.tv_voucher.setText(dataBean.getFixedPriceDetails());
                holder.tv_fixedPrice.setText("一口价:  "+dataBean.getFixedPrice()+"元");
            }
            // The start and end dates both pass through StringTools.convertData1 and are joined
            // with "至" after a bullet.
            holder.tv_time.setText("•"+StringTools.convertData1(dataBean.getUseStartDate())+"至"+StringTools.convertData1(dataBean.getUseEndDate()));
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deletelistener.onClick(v,position);
                }
            });
            holder.tv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changelistener.onClick(v,position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class AlbumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_voucher)
        TextView tv_voucher;
        @BindView(R.id.tv_fixedPrice)
        TextView tv_fixedPrice;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_change)
        TextView tv_change;

        public AlbumHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
