/*
 * Shows the usable vouchers inside one row. Binding a UserVoucherListBean builds a fresh vertical
 * inner list, fills it with the usable vouchers and writes their count into the title. The inner
 * adapter reports taps back to selection, which keeps at most one voucher marked and redraws the
 * list. It then passes the marked index, and whether anything is marked, to the listener given
 * through setOnItem. The marks live on the voucher items held in listBeanList.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.GoodsVoucherListAdapter;
import com.solrorel.shq.oto.adapter.OrderCouponAdapter;
import com.solrorel.shq.oto.adapter.base.MyBaseViewHolder;
import com.solrorel.shq.oto.bean.UserVoucherListBean;
import com.solrorel.shq.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsVoucherListViewHolder extends MyBaseViewHolder implements GoodsVoucherListAdapter.GoodsVoucherList {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    /**
     * Recreated on every bind, so the previous row's adapter and its items are dropped when this
     * holder is rebound.
     */
    private GoodsVoucherListAdapter goodsVoucherListAdapter;

    /**
     * Receives the outcome of each tap. It stays null until setOnItem is called; until then, taps
     * only change the marks in the list.
     */
    public OrderCouponAdapter.GoodsVoucherListIn mGoodsVoucherList;
    /**
     * The voucher items shown in the inner list and marked by selection. It is empty until a bind
     * finds a usable list.
     */
    private List<UserVoucherListBean.DataBean.UsableVoucherListBean> listBeanList = new ArrayList<>();

    public void setOnItem(OrderCouponAdapter.GoodsVoucherListIn mGoodsVoucherListIn) {
        this.mGoodsVoucherList = mGoodsVoucherListIn;
    }

    public GoodsVoucherListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(Context context, Object data) {
        this.context = context;
        if (data instanceof UserVoucherListBean) {
            UserVoucherListBean bean = (UserVoucherListBean) data;
            // The new adapter is wired to this holder so that a tap on a voucher arrives in
            // selection.
            goodsVoucherListAdapter = new GoodsVoucherListAdapter(context);
            goodsVoucherListAdapter.setListener(this);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rvCoupon.setLayoutManager(manager);
            rvCoupon.setAdapter(goodsVoucherListAdapter);
            // With no data or no usable list, the inner list stays empty and the title keeps
            // whatever text it had before.
            if (bean.getData() != null && bean.getData().getUsableVoucherList() != null) {

                if (bean.getData().getUsableVoucherList().size() > 0) {
                    listBeanList = bean.getData().getUsableVoucherList();
                } else {
                    // An empty usable list is replaced by a fresh empty list, which selection then
                    // walks as having no items.
                    listBeanList = new ArrayList<>();
                }
                goodsVoucherListAdapter.addAll(listBeanList, true);
                goodsVoucherListAdapter.notifyDataSetChanged();
                // The title counts the usable vouchers; for example, three vouchers put 3 inside
                // the brackets.
                tvName.setText("可用优惠券/折扣券（" + bean.getData().getUsableVoucherList().size() + "）");
            }
        }
    }

    /**
     * 选中哪张券 里面的值
     *
     * @param i
     */
    @Override
    public void selection(int i) {
        LogUtils.e("选择券", "i=" + i);

        // Toggles the tapped voucher and clears every other one, so at most one stays marked. With
        // items 0 and 1 where 1 is marked, a tap on 1 leaves none marked, while a tap on 0 marks 0
        // and clears 1. An index outside the list clears all of them.
        for (int j = 0; j < listBeanList.size(); j++) {
            if (j == i) {
                if (listBeanList.get(j).isSelect()) {
                    listBeanList.get(j).setSelect(false);
                } else {
                    listBeanList.get(j).setSelect(true);
                }
            } else {
                listBeanList.get(j).setSelect(false);
            }
        }
        LogUtils.e("选择券", "listBeanList=" + listBeanList.toString());
        // Reloads the adapter with the updated marks so the list redraws them.
        goodsVoucherListAdapter.addAll(listBeanList, true);
        goodsVoucherListAdapter.notifyDataSetChanged();

        // Finds the marked voucher. With none marked, position stays 0 and isSelect stays false,
        // so the listener must check the flag before trusting the index.
        boolean isSelect = false;
        int position = 0;
        for (int j = 0; j < listBeanList.size(); j++) {
            if (listBeanList.get(j).isSelect()) {
                isSelect = true;
                position = j;
            }
        }
        if (mGoodsVoucherList != null) {
            mGoodsVoucherList.selection(position, isSelect);
        }
    }


}
