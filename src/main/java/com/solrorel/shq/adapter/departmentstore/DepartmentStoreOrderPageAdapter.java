/*
 * Renders a flat list of MyOrderBean rows as order cards, picking the row kind from each item's
 * type. Each order is spread over one header row (shop name and status), one content row per goods
 * line, and one footer row (goods count, total and action buttons). Binding reads the order
 * through item.orders and the goods line through item.listOrderDetailsPosition, while
 * item.page_type chooses which footer buttons appear. Taps go to the single OnClickOrdersListener
 * with a state code, a position, item.position and the order. Some taps first write the order's
 * seller seq into static fields on two fragments.
 */
package com.solrorel.shq.adapter.departmentstore;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.fastshopping.order.ListOrderDetails;
import com.solrorel.shq.bean.fastshopping.order.MyOrderBean;
import com.solrorel.shq.bean.fastshopping.order.Orders;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingShopDetailsActivity;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopHomePageFragment;
import com.solrorel.shq.ui.fragment.departmentstore.DepartmentStoreOrderPageFragment;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单
 */

public class DepartmentStoreOrderPageAdapter extends BaseRecyclerAdapter<MyOrderBean> {

    /**
     * Glide request manager taken from the hosting activity; the constructor casts the context to
     * BaseActivity, so the adapter must be created with one.
     */
    private RequestManager imageLoader;
    private OnClickOrdersListener listener;

    /**
     * View type codes returned by getItemViewType; they match MyOrderBean.type values 1 to 3 one
     * for one.
     */
    public static final int HEADER = 1;
    public static final int CONTENT = 2;
    public static final int FOOT = 3;
    /**
     * Callback state codes, compared against the listener's state argument rather than against
     * view types.
     */
    public static final int DELETE_ORDER = 3;
    public static final int EVALUATE = 4;
    public static final int ORDER_CANCEL = 6;
    public static final int ORDER_CONTENT = 7;
    /**
     * Evaluation flag kept on the adapter and rewritten by each evaluation-page footer bind; when
     * the order has no goods lines the loop does not run and the value from an earlier bind stays.
     */
    String string = "true";

    /**
     * The base adapter is built in ONLY_FOOTER mode, and the image loader is fetched once here.
     */
    public DepartmentStoreOrderPageAdapter(Context context) {
        super(context, ONLY_FOOTER);
        imageLoader = ((BaseActivity) mContext).getImageLoader();
    }

    /**
     * Maps item.type 1, 2 or 3 to HEADER, CONTENT or FOOT; a null item or any other type gets the
     * base class's view type instead.
     */
    @Override
    public int getItemViewType(int postiton) {
        int i = 0;
        if (getItem(postiton) != null) {
            i = getItem(postiton).type;
        }
        int value = 2;
        switch (i) {
            case 1:
                value = HEADER;
                break;
            case 2:
                value = CONTENT;
                break;
            case 3:
                value = FOOT;
                break;
            default:
                return super.getItemViewType(postiton);
        }
        return value;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder recyclerViewHolder = null;
        // One layout per view type; a type other than the three leaves the holder null.
        switch (viewType) {
            case HEADER:
                View viewOrderHeader = mInflater.inflate(R.layout.item_cate_order_header, parent, false);
                recyclerViewHolder = new RecyclerViewHolder(viewOrderHeader);
                break;
            case CONTENT:
                View viewOrderContent = mInflater.inflate(R.layout.fast_shop_order_content_item, parent, false);
                recyclerViewHolder = new RecyclerViewHolder(viewOrderContent);
                break;
            case FOOT:
                View viewOrderFoot = mInflater.inflate(R.layout.fast_shop_order_foot_item, parent, false);
                recyclerViewHolder = new RecyclerViewHolder(viewOrderFoot);
                break;
        }
        return recyclerViewHolder;
    }

    /**
     * mChildPosition is sent as the child position of EVALUATE callbacks; this class never writes
     * it, so it stays 0 unless set from outside.
     */
    public int mGroupPosition = -1, mChildPosition;
    /**
     * Orders read by startActivity, indexed by group position and then by goods line.
     */
    List<Orders> ordersList = new ArrayList<>();

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MyOrderBean item, int position) {
        final RecyclerViewHolder holder2 = (RecyclerViewHolder) holder;
        // item.position is passed on as the groupPosition argument of every callback from this
        // row.
        final int defPosition = item.position;
        final Orders mOrders = item.orders;
        if (getItemViewType(position) == HEADER) {
            String orderstate = "";
            // Status 1 shows the pay status only when it reads 待支付, otherwise 待接单; statuses 2 to 5
            // map to fixed labels and any other status leaves the label empty.
            switch (mOrders.orderStatus) {
                case 1:
                    if ("待支付".equals(mOrders.payStatus)) {
                        orderstate = mOrders.payStatus;
                    } else {
                        orderstate = "待接单";
                    }
                    break;
                case 2:
                    orderstate = "已取消";
                    break;
                case 3:
                    orderstate = "已拒绝";
                    break;
                case 4:
                    orderstate = "已接单";
                    break;
                case 5:
                    orderstate = "已完成";
                    break;
            }
            TextView textHeader = holder2.getTextView(R.id.tv_shopper_name);
            textHeader.setText(mOrders.shopName);
            holder2.setTextView(R.id.tv_pay_state, orderstate);
            textHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static seq is set before the shop details screen starts, and that screen
                    // also receives the seller seq as an Integer extra named seq.
                    FastShopHomePageFragment.collectionShopSeq = mOrders.seqSeller;
                    Intent intent = new Intent(mContext, FastShoppingShopDetailsActivity.class);
                    intent.putExtra("seq", Integer.valueOf(mOrders.seqSeller));
                    mContext.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == CONTENT) {
            // Each CONTENT row shows one goods line of the order, chosen by
            // item.listOrderDetailsPosition.
            ListOrderDetails mListOrderDetails = mOrders.listOrderDetails.get(item.listOrderDetailsPosition);
            final ImageView liFastGoodsImage = holder2.getImageView(R.id.iv_my_order_icon);
            CheckBox liFastCheck = (CheckBox) holder2.get(R.id.cb_check_go_evaluate);
            liFastCheck.setVisibility(View.GONE);
            // Page types other than 1 indent the image by 32 pixels; the evaluation page (1)
            // leaves the padding as it is.
            if (item.page_type == 0) {
                liFastGoodsImage.setPadding(32, 0, 0, 0);
            } else if (item.page_type == 1) {
                // 评价页不设置内边距
            } else {
                liFastGoodsImage.setPadding(32, 0, 0, 0);
            }
            holder2.setTextView(R.id.tv_my_order_shop_name, mListOrderDetails.goodsName);
            holder2.setTextView(R.id.tv_my_order_content, mListOrderDetails.spec);
            String formatPrice = null;
            // A discountPrice of 0 means no discount, so the list price is shown.
            if (mListOrderDetails.discountPrice == 0) {
                formatPrice = String.format("%.2f", mListOrderDetails.price);
            } else {
                formatPrice = String.format("%.2f", mListOrderDetails.discountPrice);
            }
            Spannable priceSpanable = new SpannableString(" ¥" + formatPrice);
            // The span runs from index 2 to two characters before the end: 12.50 gives " ¥12.50",
            // length 7, so indices 2 to 4 ("12.") are drawn 1.3 times larger while the space, the
            // ¥ and the last two decimals keep normal size.
            priceSpanable.setSpan(new RelativeSizeSpan(1.3f), 2, priceSpanable.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder2.setTextView(R.id.tv_my_order_price, priceSpanable);
            holder2.setTextView(R.id.tv_my_order_number, "数量:" + mListOrderDetails.count);
            ImageLoader.loadImage(imageLoader, liFastGoodsImage, mListOrderDetails.goodsImgUrl, R.mipmap.no_image);
            holder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the seller seq to the order fragment's static field before the
                    // callback, so the receiver can read it there.
                    DepartmentStoreOrderPageFragment.collectionShopSeq = mOrders.seqSeller;
                    listener.onClickItemListener(ORDER_CONTENT, position, defPosition, mOrders);
                }
            });
        } else {
            final Button btnFoot = holder2.getButton(R.id.btn_my_order_item_foot_view_evaluate);
            Button btnFootDelete = holder2.getButton(R.id.btn_my_order_details_delete_order);
            Button btnFootCancel = holder2.getButton(R.id.btn_my_order_details_cancel_order);
            // On the order list page (0), a status 1 order shows the cancel button, and any other
            // status hides all three buttons.
            if (item.page_type == 0) {
                if (item.orders.orderStatus == 1) {
                    btnFootCancel.setVisibility(View.VISIBLE);
                    btnFootCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onClickItemListener(ORDER_CANCEL, position, defPosition, mOrders);
                        }
                    });
                } else {
                    btnFootCancel.setVisibility(View.GONE);
                    btnFootDelete.setVisibility(View.GONE);
                    btnFoot.setVisibility(View.GONE);
                }
            } else if (item.page_type == 1) {
                LogUtils.e("DepartmentStoreOrderPag", "item.orders.bEvaluation:" + item.orders.bEvaluation);
                // Each pass tests the order-level bEvaluation, so with at least one goods line the
                // flag ends as true when the order is evaluated and false otherwise.
                for (int i = 0; i < item.orders.listOrderDetails.size(); i++) {
                    if (item.orders.bEvaluation == true) {
                        string = "true";
                    } else {
                        string = "false";
                        break;
                    }
                }
                btnFootDelete.setVisibility(View.GONE);
                btnFootCancel.setVisibility(View.GONE);
                btnFoot.setVisibility(View.VISIBLE);
                // An evaluated order gets a disabled 已评价 button, otherwise an enabled 去评价 one; the
                // listener is attached either way, but a disabled button delivers no clicks.
                if ("true".equals(string)) {
                    btnFoot.setText("已评价");
                    btnFoot.setClickable(false);
                    btnFoot.setEnabled(false);
                } else {
                    btnFoot.setClickable(true);
                    btnFoot.setEnabled(true);
                    btnFoot.setText("去评价");
                }
                btnFoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends mChildPosition rather than the adapter position that the other
                        // callbacks use.
                        listener.onClickItemListener(EVALUATE, mChildPosition, defPosition, mOrders);
                    }
                });
            } else {
                // Any other page type shows only the delete button.
                btnFootCancel.setVisibility(View.GONE);
                btnFoot.setVisibility(View.GONE);
                btnFootDelete.setVisibility(View.VISIBLE);
            }
            holder2.setTextView(R.id.tv_my_order_item_foot_view_shop_count, "共" + mOrders.goodsNum + "件商品");
            // Totals use the same span layout as line prices: 99.00 becomes " ¥99.00" with "99."
            // enlarged.
            String formatPrice = String.format("%.2f", mOrders.totalAmmount);
            Spannable priceSpanable = new SpannableString(" ¥" + formatPrice);
            priceSpanable.setSpan(new RelativeSizeSpan(1.3f), 2, priceSpanable.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder2.setTextView(R.id.tv_my_order_item_foot_view_total, priceSpanable);
            // The delete listener is attached on every footer, including those where the button is
            // hidden.
            btnFootDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickItemListener(DELETE_ORDER, position, defPosition, mOrders);
                }
            });
        }
    }

    /**
     * Must be set before any row is tapped, because every click handler calls the listener without
     * a null check.
     */
    public void setOnOrdersClickListener(OnClickOrdersListener listener) {
        this.listener = listener;
    }

    /**
     * state is ORDER_CONTENT, ORDER_CANCEL, DELETE_ORDER or EVALUATE; childPosition is the adapter
     * position, except mChildPosition for EVALUATE; groupPosition is item.position.
     */
    public interface OnClickOrdersListener {
        /**
         * 点击列表项目的事件。
         */
        public void onClickItemListener(int state, int childPosition, int groupPosition, Orders orders);
    }

    /**
     * Looks up ordersList[groupPosition].listOrderDetails[childPosition]: an evaluated line toasts
     * 此商品已评价!, a checked line fires EVALUATE with the whole order, and an unchecked line toasts a
     * prompt to pick goods.
     */
    private void startActivity(int groupPosition, int childPosition) {
        if (ordersList.get(groupPosition).listOrderDetails.get(childPosition).bEvaluation) {
            ToastUtils.makeText(mContext, "此商品已评价!");
        } else if (ordersList.get(groupPosition).listOrderDetails.get(childPosition).isCheck()) {
            listener.onClickItemListener(EVALUATE, childPosition, groupPosition, ordersList.get(groupPosition));
        } else {
            ToastUtils.makeText(mContext, "请选择您要评价的商品");
        }
    }


}
