/*
 * Fills each row of an order list from one list item and turns taps on that row into calls on a
 * REOrderInterface handler. On each bind, the row's common text is set and all nine status panels
 * are hidden. Then at most one panel is shown and wired according to the item's order status.
 * Panel buttons get a MyOnClickListener that carries an action code plus the order id, code and
 * status, and its onClick maps the code to one handler method. The reorder button and the whole
 * row call the handler directly. setInterface must be called before any row is tapped, because
 * every tap path except the already-complained notice goes through the handler.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.runningerrands.REOrderAll;
import com.solrorel.shq.inters.runningerrands.REOrderInterface;
import com.solrorel.shq.utils.ToastUtils;

/**
 * mInflater and mContext, used below, are inherited from BaseRecyclerAdapter.
 */
public class REOrderAllAdapter extends BaseRecyclerAdapter<REOrderAll.DataBean.ListBean> {
    /**
     * Receives every row action; it stays null until setInterface is called.
     */
    private REOrderInterface mInterface;

    public REOrderAllAdapter(Context context) {
        super(context, ONLY_FOOTER);
    }

    public void setInterface(REOrderInterface anInterface) {
        this.mInterface = anInterface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters but not attached, because
        // RecyclerView attaches item views itself.
        View view = mInflater.inflate(R.layout.item_re_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final REOrderAll.DataBean.ListBean item, int position) {
        // Any exception during binding, such as a null holder field, is printed and swallowed. The
        // row then keeps whatever was set before the failure, and the list does not crash.
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvOrderCode.setText(item.getOrderCode());
            viewHolder.tvCreateTime.setText(item.getCreateTime());
            viewHolder.tvTakeAddress.setText(item.getTakeAddress());
            // The amount is appended to a yuan sign as text; for example, an amount that prints as
            // 12.5 shows as ￥12.5.
            viewHolder.tvOrderAmount.setText("￥" + item.getOrderAmount());
            viewHolder.tvReceiveAddress.setText(item.getReceiveAddress());
            int orderStatus = item.getOrderStatus();
            //状态5显示已投诉
            if (orderStatus == 5) {
                viewHolder.tvState.setText("已投诉");
            } else {
                viewHolder.tvState.setText(item.getOrderStatusVal());
            }

            // Row views are reused for different items, so all panels are hidden first. Without
            // this, a recycled row could show the previous item's panel next to the new one.
            // Statuses other than 1, 2, 3, 4, 5, 6, 8, 10 and 11 end with no panel.
            viewHolder.rlRunningErrands.setVisibility(View.GONE);
            viewHolder.rlForTheGoods.setVisibility(View.GONE);
            viewHolder.rlDelivered.setVisibility(View.GONE);
            viewHolder.rlDontAnswer.setVisibility(View.GONE);
            viewHolder.rlCancel.setVisibility(View.GONE);
            viewHolder.rlHaveTheGoods.setVisibility(View.GONE);
            viewHolder.rlToComplete.setVisibility(View.GONE);
            viewHolder.rlComplaints.setVisibility(View.GONE);
            viewHolder.rlForThePayment.setVisibility(View.GONE);
            // Status 2 wires details, an appraise button, and a cancel button that is shown only
            // when getCancelStatus is 1.
            if (orderStatus == 2) {
                viewHolder.rlRunningErrands.setVisibility(View.VISIBLE);
                viewHolder.tvRunningErrandsDetails.setOnClickListener(new MyOnClickListener(0, item.getOrderId(), item.getOrderCode(), orderStatus));
                //取消订单
                if (item.getCancelStatus() == 1) {
                    // Visibility is set in both branches because an earlier item may have left
                    // this recycled button hidden or shown.
                    viewHolder.tvRunningErrandsCancel.setVisibility(View.VISIBLE);
                    viewHolder.tvRunningErrandsCancel.setOnClickListener(new MyOnClickListener(1, item.getOrderId(), item.getOrderCode(), orderStatus));
                } else {
                    viewHolder.tvRunningErrandsCancel.setVisibility(View.GONE);
                }
                // The constant comes first, so a null evaluate status takes the else branch. Only
                // the exact string "0" gives action 3 (appraise mode 0); anything else, such as
                // "1" or null, gives action 7 (mode 1). The appraise and complaint buttons below
                // use the same test.
                if ("0".equals(item.getEvaluateStatus())) {
                    viewHolder.tvRunningErrandsAppraise.setText("评价");
                    viewHolder.tvRunningErrandsAppraise.setOnClickListener(new MyOnClickListener(3, item.getOrderId(), item.getOrderCode(), orderStatus));
                } else {
                    viewHolder.tvRunningErrandsAppraise.setText("我的评价");
                    viewHolder.tvRunningErrandsAppraise.setOnClickListener(new MyOnClickListener(7, item.getOrderId(), item.getOrderCode(), orderStatus));
                }//待取货
            } else if (orderStatus == 3) {
                viewHolder.rlForTheGoods.setVisibility(View.VISIBLE);
                // In status 3 the appraise button is hidden and gets no listener; only details is
                // wired.
                viewHolder.tvForTheGoodsAppraise.setVisibility(View.GONE);
                viewHolder.tvForTheGoodsDetails.setOnClickListener(new MyOnClickListener(0, item.getOrderId(), item.getOrderCode(), orderStatus));//已送达
            } else if (orderStatus == 10) {
                viewHolder.rlDelivered.setVisibility(View.VISIBLE);
                viewHolder.tvDeliveredDetails.setOnClickListener(new MyOnClickListener(0, item.getOrderId(), item.getOrderCode(), orderStatus));
                viewHolder.tvDeliveredConfirm.setOnClickListener(new MyOnClickListener(8, item.getOrderId(), item.getOrderCode(), orderStatus));
                if ("0".equals(item.getEvaluateStatus())) {
                    viewHolder.tvDeliveredAppraise.setText("评价");
                    viewHolder.tvDeliveredAppraise.setOnClickListener(new MyOnClickListener(3, item.getOrderId(), item.getOrderCode(), orderStatus));
                } else {
                    viewHolder.tvDeliveredAppraise.setText("我的评价");
                    viewHolder.tvDeliveredAppraise.setOnClickListener(new MyOnClickListener(7, item.getOrderId(), item.getOrderCode(), orderStatus));
                }//无人应答
            } else if (orderStatus == 1) {
                viewHolder.rlDontAnswer.setVisibility(View.VISIBLE);
                viewHolder.tvDontAnswerDetails.setOnClickListener(new MyOnClickListener(0, item.getOrderId(), item.getOrderCode(), orderStatus));
                // This cancel passes status 1 along with the id, which lets the handler tell it
                // apart from the cancels wired for statuses 2 and 11.
                viewHolder.tvDontAnswerCancel.setOnClickListener(new MyOnClickListener(1, item.getOrderId(), item.getOrderCode(), orderStatus));//重新下单
            } else if (orderStatus == 8) {
                viewHolder.rlCancel.setVisibility(View.VISIBLE);
                viewHolder.tvCancelDetails.setOnClickListener(new MyOnClickListener(0, item.getOrderId(), item.getOrderCode(), orderStatus));
                // Reorder bypasses MyOnClickListener and hands the whole item to the handler. The
                // anonymous listener captures item, which is why the parameter is final.
                viewHolder.tvCancelReorder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mInterface.onReorderListener(item);
                    }
                });
            } else if (orderStatus == 4) {
                viewHolder.rlHaveTheGoods.setVisibility(View.VISIBLE);
                // In status 4 the appraise button is hidden, yet its text and listener are still
                // set below; only the complaint button is shown.
                viewHolder.tvHaveTheGoodsAppraise.setVisibility(View.GONE);
                viewHolder.tvHaveTheGoodsComplaints.setVisibility(View.VISIBLE);
                viewHolder.tvHaveTheGoodsDetails.setOnClickListener(new MyOnClickListener(0, item.getOrderId(), item.getOrderCode(), orderStatus));
                if ("0".equals(item.getEvaluateStatus())) {
                    viewHolder.tvHaveTheGoodsAppraise.setText("评价");
                    viewHolder.tvHaveTheGoodsAppraise.setOnClickListener(new MyOnClickListener(3, item.getOrderId(), item.getOrderCode(), orderStatus));
                } else {
                    viewHolder.tvHaveTheGoodsAppraise.setText("我的评价");
                    viewHolder.tvHaveTheGoodsAppraise.setOnClickListener(new MyOnClickListener(7, item.getOrderId(), item.getOrderCode(), orderStatus));
                }
                // A report status of "0" makes the button offer a complaint (action 4, which also
                // passes the order code). Any other value makes it read as already complained, and
                // tapping it only shows a toast (action 6).
                if ("0".equals(item.getReportStatus())) {
                    viewHolder.tvHaveTheGoodsComplaints.setText("投诉");
                    viewHolder.tvHaveTheGoodsComplaints.setOnClickListener(new MyOnClickListener(4, item.getOrderId(), item.getOrderCode(), orderStatus));
                } else {
                    viewHolder.tvHaveTheGoodsComplaints.setText("已投诉");
                    viewHolder.tvHaveTheGoodsComplaints.setOnClickListener(new MyOnClickListener(6, item.getOrderId(), item.getOrderCode(), orderStatus));
                }//已完成
            } else if (orderStatus == 6) {
                viewHolder.rlToComplete.setVisibility(View.VISIBLE);
                viewHolder.tvToCompleteDelete.setVisibility(View.VISIBLE);
                viewHolder.tvToCompleteAppraise.setVisibility(View.VISIBLE);
                viewHolder.tvToCompleteDetails.setOnClickListener(new MyOnClickListener(0, item.getOrderId(), item.getOrderCode(), orderStatus));
                if ("0".equals(item.getReportStatus())) {
                    viewHolder.tvToCompleteDelete.setText("投诉");
                    viewHolder.tvToCompleteDelete.setOnClickListener(new MyOnClickListener(4, item.getOrderId(), item.getOrderCode(), orderStatus));
                } else {
                    viewHolder.tvToCompleteDelete.setText("已投诉");
                    viewHolder.tvToCompleteDelete.setOnClickListener(new MyOnClickListener(6, item.getOrderId(), item.getOrderCode(), orderStatus));
                }
                if ("0".equals(item.getEvaluateStatus())) {
                    viewHolder.tvToCompleteAppraise.setText("评价");
                    viewHolder.tvToCompleteAppraise.setOnClickListener(new MyOnClickListener(3, item.getOrderId(), item.getOrderCode(), orderStatus));
                } else {
                    viewHolder.tvToCompleteAppraise.setText("我的评价");
                    viewHolder.tvToCompleteAppraise.setOnClickListener(new MyOnClickListener(7, item.getOrderId(), item.getOrderCode(), orderStatus));
                }
            } else if (orderStatus == 5) {
                viewHolder.rlComplaints.setVisibility(View.VISIBLE);
                viewHolder.tvComplaintsDetails.setOnClickListener(new MyOnClickListener(0, item.getOrderId(), item.getOrderCode(), orderStatus));
                if ("0".equals(item.getEvaluateStatus())) {
                    viewHolder.tvComplaintsAppraise.setText("评价");
                    viewHolder.tvComplaintsAppraise.setOnClickListener(new MyOnClickListener(3, item.getOrderId(), item.getOrderCode(), orderStatus));
                } else {
                    // Here an evaluated order gets a different label from the other panels, but
                    // action 7 still opens appraise mode 1.
                    viewHolder.tvComplaintsAppraise.setText("已评价");
                    viewHolder.tvComplaintsAppraise.setOnClickListener(new MyOnClickListener(7, item.getOrderId(), item.getOrderCode(), orderStatus));
                }//待支付
            } else if (orderStatus == 11) {
                viewHolder.rlForThePayment.setVisibility(View.VISIBLE);
                viewHolder.tvForThePaymentPayment.setOnClickListener(new MyOnClickListener(9, item.getOrderId(), item.getOrderCode(), orderStatus));
                viewHolder.tvForThePaymentDetails.setOnClickListener(new MyOnClickListener(0, item.getOrderId(), item.getOrderCode(), orderStatus));
                viewHolder.tvForThePaymentCancel.setOnClickListener(new MyOnClickListener(1, item.getOrderId(), item.getOrderCode(), orderStatus));
            }

            // 点击整项,进入订单详情
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInterface.onDetailsListener(item.getOrderId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's views. The fields are package-private, so the binding class in the same
     * package can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderCode;
        TextView tvCreateTime;
        TextView tvTakeAddress;
        TextView tvOrderAmount;
        TextView tvReceiveAddress;
        TextView tvState;
        TextView tvRunningErrandsDetails;
        TextView tvRunningErrandsCancel;
        TextView tvRunningErrandsAppraise;
        RelativeLayout rlRunningErrands;
        TextView tvForTheGoodsDetails;
        TextView tvForTheGoodsAppraise;
        RelativeLayout rlForTheGoods;
        TextView tvDeliveredDetails;
        TextView tvDeliveredConfirm;
        TextView tvDeliveredAppraise;
        RelativeLayout rlDelivered;
        TextView tvDontAnswerDetails;
        TextView tvDontAnswerCancel;
        RelativeLayout rlDontAnswer;
        TextView tvHaveTheGoodsDetails;
        TextView tvHaveTheGoodsAppraise;
        TextView tvHaveTheGoodsComplaints;
        RelativeLayout rlHaveTheGoods;
        TextView tvToCompleteDetails;
        TextView tvToCompleteDelete;
        TextView tvToCompleteAppraise;
        RelativeLayout rlToComplete;
        TextView tvCancelDetails;
        TextView tvCancelReorder;
        RelativeLayout rlCancel;
        TextView tvComplaintsDetails;
        TextView tvComplaintsAppraise;
        RelativeLayout rlComplaints;
        TextView tvForThePaymentPayment;
        TextView tvForThePaymentDetails;
        TextView tvForThePaymentCancel;
        RelativeLayout rlForThePayment;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every field at construction, so a layout that lacks one of the ids fails here
            // rather than during binding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One instance is created per wired button on each bind and captures the id, code and status
     * at that moment. A new listener set on a recycled row replaces the earlier item's listener.
     */
    class MyOnClickListener implements View.OnClickListener {

        /**
         * Action code chosen at bind time: 0 details, 1 cancel, 3 and 7 appraise, 4 complaint, 5
         * delete, 6 already-complained notice, 8 confirm, 9 pay. onClick decides on this value
         * alone.
         */
        int type;
        String orderId;
        int orderStatu;
        String orderCode;

        public MyOnClickListener(int type, String orderId, String orderCode, int orderStatu) {
            this.type = type;
            this.orderId = orderId;
            this.orderCode = orderCode;
            this.orderStatu = orderStatu;
        }

        @Override
        public void onClick(View v) {
            // Codes without a case do nothing. Cancel also receives the status because it is wired
            // from several statuses, and complaint also receives the order code.
            switch (type) {
                case 1:
                    //取消单
                    mInterface.onCancelListener(orderId, orderStatu);
                    break;
                case 0:
                    //订单详情
                    mInterface.onDetailsListener(orderId);
                    break;
                case 8:
                    //确认送达
                    mInterface.onConfirmListener(orderId);
                    break;
                case 3:
                    //评价 0
                    mInterface.onAppraiseListener(orderId, 0);
                    break;
                case 7:
                    //评价  我的评价
                    mInterface.onAppraiseListener(orderId, 1);
                    break;
                case 4:
                    //投诉
                    mInterface.onComplaintsListener(orderId, orderCode);
                    break;
                case 6:
                    //已投诉
                    ToastUtils.makeText(mContext, "订单已投诉");
                    break;
                case 5:
                    //删除单
                    mInterface.onDeleteListener(orderId);
                    break;
                case 9:
                    //立即支付
                    mInterface.onOrderPayListener(orderId);
                    break;
                default:
                    break;
            }
        }
    }
}
