/*
 * Renders a flattened list of orders in a RecyclerView, where each MyOrderBean row is an order's
 * header, one of its goods lines, or its footer, chosen by the bean's type. The header shows the
 * shop and a status label. A goods row shows name, spec, price and image, and on page_type 1 an
 * evaluation checkbox. The footer shows totals and an evaluate or delete button. A checkbox click
 * records the selection in the goods' check flags, mGroupPosition/mChildPosition and ordersList,
 * and the footer's evaluate button reads that state. So a goods must be ticked before evaluation
 * is forwarded to OnClickOrdersListener.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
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
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopHomePageFragment;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FastShopOrderAdapter extends BaseRecyclerAdapter<MyOrderBean> {
    /**
     * HEADER, CONTENT and FOOT are both the type values carried by MyOrderBean and the
     * RecyclerView view types; EVALUATE, DELETE_ORDER and ORDER_CONTENT are only passed to
     * OnClickOrdersListener as action codes.
     */
    public static final int HEADER = 0x01;//头文件的类型
    public static final int CONTENT = 0x02;//内容部分
    public static final int FOOT = 0x03;//底部部分
    public static final int EVALUATE = 0x04;//评价部分
    public static final int DELETE_ORDER = 0x05;//删除订单
    //    快购的类型商铺名称部分
    public static final int SHOP_NAME = 0x06;
    //    快购的订单id和状态部分
    public static final int ORDER_CONTENT = 0x07;
    private MyOrderBean mItem;
    private OnClickOrdersListener listener;
    private RequestManager imageLoader;
    private int mPositon;
    /**
     * Holds "true" or "false" as the result of the footer's check that every goods line of the
     * order was evaluated.
     */
    String string = "true";
    /**
     * Filled with the ticked order's goods list when an evaluation checkbox is clicked.
     */
    List<ListOrderDetails> listOrderDetailsList = new ArrayList<>();
    /**
     * Order index and goods index last ticked for evaluation; -1 means no selection, and unticking
     * resets it to -1.
     */
    public int mGroupPosition = -1;
    public int mChildPosition;
    /**
     * Filled only when an evaluation checkbox is clicked, so the footer's evaluate button finds it
     * empty until a goods has been ticked.
     */
    List<Orders> ordersList = new ArrayList<>();

    public FastShopOrderAdapter(Context context) {
        super(context, CONTENT);
        // The context must be a BaseActivity or this cast throws; its RequestManager is reused for
        // every goods image.
        this.imageLoader = ((BaseActivity) mContext).getImageLoader();

    }

    @Override
    public int getItemViewType(int position) {
        // Null items and beans whose type is not HEADER, CONTENT or FOOT fall through to the base
        // class's view type.
        int itemType = getItem(position) != null ? getItem(position).type : 0;
        switch (itemType) {
            case HEADER:
                return HEADER;
            case CONTENT:
                return CONTENT;
            case FOOT:
                return FOOT;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                return new RecyclerViewHolder(mInflater.inflate(R.layout.item_cate_order_header, parent, false));
            case CONTENT:
                return new RecyclerViewHolder(mInflater.inflate(R.layout.fast_shop_order_content_item, parent, false));
            case FOOT:
                return new RecyclerViewHolder(mInflater.inflate(R.layout.fast_shop_order_foot_item, parent, false));
        }
        return null;
    }


    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final MyOrderBean item, final int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        mItem = item;
        // item.position is this row's order index within item.ordersList; it is passed on as
        // defPosition in every selection lookup and callback.
        final int defPosition = item.position;
        final Orders orders = item.orders;
        if (getItemViewType(position) == HEADER) {
            String orderStatus = "";
            // Status 1 shows the pay status only when it is the awaiting-payment label, otherwise
            // the awaiting-acceptance label; statuses 2 to 5 map to fixed labels, and any other
            // value leaves the label empty.
            switch (orders.orderStatus) {
                case 1:
                    if ("待支付".equals(orders.payStatus)) {
                        orderStatus = orders.payStatus;
                    } else {
                        orderStatus = "待接单";
                    }
                    break;
                case 2:
                    orderStatus = "已取消";
                    break;
                case 3:
                    orderStatus = "已拒绝";
                    break;
                case 4:
                    orderStatus = "已接单";
                    break;
                case 5:
                    orderStatus = "已完成";
                    break;
            }
            TextView textView = viewHolder.getTextView(R.id.tv_shopper_name);
            textView.setText(orders.shopName);
            viewHolder.setTextView(R.id.tv_pay_state, orderStatus);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the shop name stores the seller sequence in the fragment's static
                    // field and opens the commodity details screen with it as the "seq" extra.
                    FastShopHomePageFragment.collectionShopSeq = orders.seqSeller;
                    Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                    intent.putExtra("seq", Integer.valueOf(orders.seqSeller));
                    mContext.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == CONTENT) {
//            数组下标
            ListOrderDetails listOrderDetails = orders.listOrderDetails.get(item.listOrderDetailsPosition);
            ImageView imageView = viewHolder.getImageView(R.id.iv_my_order_icon);
//            评价按钮
            CheckBox cb_check_go_evaluate = (CheckBox) viewHolder.get(R.id.cb_check_go_evaluate);
//            判断是否是订单界面
            if (item.page_type == 0) {
                imageView.setPadding(32, 0, 0, 0);
                cb_check_go_evaluate.setVisibility(View.GONE);
            } else if (item.page_type == 1) {
                cb_check_go_evaluate.setVisibility(View.VISIBLE);
//              评价按钮点击事件
                cb_check_go_evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click ticks only the tapped goods and unticks the order's other
                        // goods, so at most one goods per order is selected. Tapping an already
                        // ticked goods unticks it and clears mGroupPosition. For example, ticking
                        // goods 2 of order 0 sets mGroupPosition 0 and mChildPosition 2.
                        if (item.ordersList.size() > 0) {
                            ordersList = item.ordersList;
                            Orders orders1 = ordersList.get(defPosition);
                            if (orders1 != null) {
                                listOrderDetailsList = orders1.listOrderDetails;
//                                遍历选中的子item
                                for (int i = 0; i < listOrderDetailsList.size(); i++) {
                                    if (i == item.listOrderDetailsPosition) {
//                                        取消选中
                                        if (listOrderDetailsList.get(i).isCheck()) {
                                            listOrderDetailsList.get(i).setCheck(false);
                                            mGroupPosition = -1;
                                        } else {
                                            mGroupPosition = defPosition;
                                            mChildPosition = i;
                                            listOrderDetailsList.get(i).setCheck(true);
                                        }
                                    } else {
                                        listOrderDetailsList.get(i).setCheck(false);
                                    }
                                }
//                                刷新数据
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                // Both branches set the enabled state, drawable and scale because rows are
                // recycled. An evaluated goods gets a disabled check drawable scaled to 1.8, and
                // any other goods returns to scale 1.
                if (listOrderDetails.bEvaluation) {
                    cb_check_go_evaluate.setEnabled(false);
                    cb_check_go_evaluate.setButtonDrawable(R.mipmap.check_box);
                    cb_check_go_evaluate.setScaleX(1.8f); // 横轴宽度放大倍数，1是100%
                    cb_check_go_evaluate.setGravity(Gravity.CENTER);
                    cb_check_go_evaluate.setScaleY(1.8f); // 竖轴宽度放大倍数

                } else {
                    cb_check_go_evaluate.setEnabled(true);
                    cb_check_go_evaluate.setButtonDrawable(R.drawable.anonymous_evaluate_btn);
                    cb_check_go_evaluate.setScaleX(1f); // 横轴宽度放大倍数，1是100%
                    cb_check_go_evaluate.setScaleY(1f); // 竖轴宽度放大倍数

                }
//                设置checkBox的状态
                cb_check_go_evaluate.setChecked(orders.listOrderDetails.get(item.listOrderDetailsPosition).isCheck());
            } else {
//                订单详情界面
                imageView.setPadding(32, 0, 0, 0);
                cb_check_go_evaluate.setVisibility(View.GONE);
            }
            viewHolder.setTextView(R.id.tv_my_order_shop_name, listOrderDetails.goodsName);
            viewHolder.setTextView(R.id.tv_my_order_content, listOrderDetails.spec);
            String price = "";
            // A discountPrice of 0 means no discount, so the list price is shown.
            if (listOrderDetails.discountPrice == 0) {
                price = String.format("%.2f", listOrderDetails.price);
            } else {
                price = String.format("%.2f", listOrderDetails.discountPrice);
            }
            SpannableString spannableString = new SpannableString(" ¥" + price);
            // The span runs from index 2, just after the space and the yuan sign, to two
            // characters before the end. It enlarges the integer part and the point, so in "
            // ¥12.50" the "12." grows while "50" keeps normal size.
            spannableString.setSpan(new RelativeSizeSpan(1.3f), 2, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.setTextView(R.id.tv_my_order_price, spannableString);
            viewHolder.setTextView(R.id.tv_my_order_number, "数量:" + listOrderDetails.count);
            ImageLoader.loadImage(imageLoader, imageView, listOrderDetails.goodsImgUrl, R.mipmap.no_image);

//            每个条目的点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FastShopHomePageFragment.collectionShopSeq = orders.seqSeller;
                    listener.onClickItemListener(ORDER_CONTENT, position, defPosition, orders);
                }
            });

        } else {
//            条目的底部
            viewHolder.getButton(R.id.btn_my_order_item_foot_view_pay);
            final Button order_evaluate = viewHolder.getButton(R.id.btn_my_order_item_foot_view_evaluate);
//            删除订单
            Button btn_delete_order = viewHolder.getButton(R.id.btn_my_order_details_delete_order);
            // Page 0 changes neither footer button.
            if (item.page_type == 0) {
            } else if (item.page_type == 1) {
                // The loop stops at the first goods not yet evaluated, so string ends as "true"
                // only when every goods line was evaluated.
                for (int i = 0; i < item.orders.listOrderDetails.size(); i++) {
                    if (item.orders.listOrderDetails.get(i).bEvaluation) {
                        string = "true";
                    } else {
                        string = "false";
                        break;
                    }
                }
                order_evaluate.setVisibility(View.VISIBLE);
                if ("true".equals(string)) {
                    order_evaluate.setText("已评价");
                    order_evaluate.setClickable(false);
                    order_evaluate.setEnabled(false);
                } else {
                    order_evaluate.setClickable(true);
                    order_evaluate.setEnabled(true);
                    order_evaluate.setText("去评价");
                }
//               评价按钮点击事件
                order_evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Uses the remembered selection if it belongs to this order; otherwise it
                        // falls back to the checked goods of this order, if any.
                        if (mGroupPosition == defPosition) {
                            startActivity(mGroupPosition, mChildPosition);
                        } else {
                            if (ordersList.size() > 0) {
                                if (ordersList.get(defPosition).listOrderDetails.size() > 0) {
                                    int checkedPosition = -1;
                                    for (int i = 0; i < ordersList.get(defPosition).listOrderDetails.size(); i++) {
                                        if (ordersList.get(defPosition).listOrderDetails.get(i).isCheck()) {
                                            checkedPosition = i;
                                            break;
                                        }
                                    }
                                    if (checkedPosition >= 0) {
                                        startActivity(defPosition, checkedPosition);
                                    } else {
                                        ToastUtils.makeText(mContext, "请选择您要评价的商品");
                                    }
                                }

                            } else {
                                ToastUtils.makeText(mContext, "请选择您要评价的商品");

                            }
                        }

                    }
                });
            } else {
                // Pages other than 0 and 1 offer deletion instead of evaluation.
                btn_delete_order.setVisibility(View.VISIBLE);
            }
//            订单包含的所有商品的数量
            viewHolder.setTextView(R.id.tv_my_order_item_foot_view_shop_count, "共" + orders.goodsNum + "件商品");
//            订单的总价格
            String price = String.format("%.2f", orders.totalAmmount);
            SpannableString spannableString = new SpannableString(" ¥" + price);
            spannableString.setSpan(new RelativeSizeSpan(1.3f), 2, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.setTextView(R.id.tv_my_order_item_foot_view_total, spannableString);
//删除订单按钮
            btn_delete_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The actual deletion is left to the listener, which receives the adapter
                    // position, the order index and the order.
                    listener.onClickItemListener(DELETE_ORDER, position, defPosition, orders);
                }
            });
        }

    }

    public void setOnOrdersClickListener(OnClickOrdersListener listener) {
        this.listener = listener;
    }

    /**
     * type is ORDER_CONTENT, EVALUATE or DELETE_ORDER; for EVALUATE the position argument carries
     * the goods index instead of an adapter position.
     */
    public interface OnClickOrdersListener {
        void onClickItemListener(int type, int position, int defPosition, Orders orders);
    }

    //    通过回调通知去评价所选的商品
    private void startActivity(int defPosition, int i) {
        // Re-checks the chosen goods in ordersList. Already evaluated or unticked goods only show
        // a toast, and only a ticked, unevaluated goods reaches the listener as EVALUATE.
        if (ordersList.get(defPosition).listOrderDetails.get(i).isbEvaluation()) {
            ToastUtils.makeText(mContext, "此商品已评价!");
        } else {
            if (ordersList.get(defPosition).listOrderDetails.get(i).isCheck()) {
                listener.onClickItemListener(EVALUATE, i, defPosition, ordersList.get(defPosition));
            } else {
                ToastUtils.makeText(mContext, "请选择您要评价的商品");
            }

        }
    }
}
