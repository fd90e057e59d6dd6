/*
 * Renders a flattened order list in which each order takes a header row (shop name and status
 * label), one content row per line item, and a foot row (item count, total and action buttons
 * chosen by page_type). Every MyOrderBean row carries its row type, the Orders it belongs to, that
 * order's group index and, for content rows, the line-item index. Clicks go to an
 * OnClickOrdersListener with an action code, except shop-name taps, which open the shop page
 * directly. On the evaluate page, the checkboxes, the fields mGroupPosition, mChildPosition and
 * ordersList, and the evaluate button work together: a tick clears the other ticks in the same
 * order, and the ticked item is the one sent for evaluation.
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
import android.widget.LinearLayout;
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
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Row types HEADER, CONTENT and FOOT come from MyOrderBean.type; the remaining constants are
 * action codes passed as the first argument of OnClickOrdersListener.onClickItemListener.
 */
public class BHShopOrderAdapter extends BaseRecyclerAdapter<MyOrderBean> {
    /**
     * header
     */
    public static final int HEADER = 0x001;
    /**
     * 内容
     */
    public static final int CONTENT = 0x002;
    /**
     * foot
     */
    public static final int FOOT = 0x003;
    /**
     * 评价
     *
     */
    public static final int EVALUATE = 0x004;
    /**
     * 删除订单
     */
    public static final int DELETE_ORDER = 0x005;

    /**
     * 取消订单
     **/
    public static final int CANCLE_ORDER = 0x006;

    /**
     * 订单详情
     **/
    public static final int ORDER_CONTENT = 0x007;

    /**
     * 立即从新支付
     **/
    public static final int ORDER_PAY = 0x008;
    /**
     * 店铺名称
     **/
    public static final int SHOP_NAME=0x006;
    /**
     * Receives every row and button click and is used without a null check, so
     * setOnOrdersClickListener must be called before the user can tap anything.
     */
    private OnClickOrdersListener listener;
    private RequestManager imageLoader;
    private MyOrderBean mItem;
    /**
     * Holds "true" or "false" from the last foot row bound on the evaluate page: whether every
     * line item of that order has been evaluated.
     */
    String string="true";
    private int mPositon;
    /**
     * Line items of the order whose checkbox was last tapped, refreshed from ordersList on each
     * tap.
     */
    List<ListOrderDetails> listOrderDetailsList=new ArrayList<>();
    /**
     * Group index of the order holding the currently ticked item, or -1 when the last tap cleared
     * a tick; mChildPosition is that item's index within the order and only means something while
     * mGroupPosition is not -1.
     */
    public int mGroupPosition=-1;
    public int mChildPosition;
    /**
     * Copied from the row's ordersList when a checkbox is tapped, so it stays empty until the
     * first tap; the evaluate button and startActivity index it by group position.
     */
    List<Orders> ordersList=new ArrayList<>();
    public BHShopOrderAdapter(Context context) {
        super(context, ONLY_FOOTER);
        // The context must be a BaseActivity, since its Glide RequestManager is taken here for
        // loading product images.
        imageLoader = ((BaseActivity)mContext).getImageLoader();
    }

    /**
     * Maps a row to HEADER, CONTENT or FOOT from its bean's type; a null item or any other type
     * falls back to the base adapter's own view type.
     */
    public int getItemViewType(int position) {
        int type = 0;
        if (getItem(position)!=null){
            type=getItem(position).type;
        }
        switch (type) {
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
        // Inflates one layout per row type, matching the three bind branches below.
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
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MyOrderBean item, int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        mItem = item;

        // defPosition is the order's index in the ordersList the rows were built from, unlike
        // position, which is the adapter row index.
        final int defPosition=item.position;
        LogUtils.e("测试","当前位置:"+defPosition+"---------"+position);
        final Orders orders = item.orders;
        //头部
        if (getItemViewType(position) == HEADER) {
            int orderStatus = orders.orderStatus;
            LogUtils.e("测试","orderStatus:"+orderStatus);
            String orderStatusStr = "";
            // Converts the numeric order status into its label; a code outside 0 to 12 leaves the
            // label empty.
            switch (orderStatus) {
                case 0:
                    orderStatusStr = "待支付";
                    break;
                case 1:
                    orderStatusStr = "待接单";
                    break;
                case 2:
                    orderStatusStr = "已取消";
                    break;
                case 3:
                    orderStatusStr = "已拒绝";
                    break;
                case 4:
                    orderStatusStr = "已接单";
                    break;
                case 5:
                    orderStatusStr = "已完成";
                    break;
                case 6:
                    orderStatusStr = "支付过期";
                    break;
                case 7:
                    orderStatusStr = "支付完成待接过期";
                    break;
                case 8:
                    orderStatusStr = "已收货";
                    break;
                case 9:
                    orderStatusStr = "供应商取消";
                    break;
                case 10:
                    orderStatusStr = "待处理";
                    break;
                case 11:
                    orderStatusStr = "商家已拒绝";
                    break;
                case 12:
                    orderStatusStr = "已退款";
                    break;

            }
            View view=recyclerViewHolder.getView(R.id.vv_line);
            // The divider above a header is hidden only for the very first row, so every later
            // order is separated by a line.
            if (position==0){
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
            }
            final TextView textView= recyclerViewHolder.getTextView(R.id.tv_shopper_name);
            textView.setText(orders.shopName);
            recyclerViewHolder.setTextView(R.id.tv_pay_state,orderStatusStr);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The seller is stored in a static field shared with the shop home fragment as
                    // well as passed in the intent; both happen on each tap, so the last tapped
                    // shop wins.
                    FastShopHomePageFragment.collectionShopSeq = orders.seqSeller;
                    //店铺详情页面
                    Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                    intent.putExtra("isFrom", "BH");
                    intent.putExtra("seq", Integer.valueOf(orders.seqSeller));
                    mContext.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == CONTENT) {
            // Each content row shows exactly one line item, picked by the bean's
            // listOrderDetailsPosition; an index outside the order's listOrderDetails throws here.
            final ListOrderDetails listOrderDetails = orders.listOrderDetails.get(item.listOrderDetailsPosition);
            ImageView imageView = recyclerViewHolder.getImageView(R.id.iv_my_order_icon);

            CheckBox checkBox=(CheckBox) recyclerViewHolder.get(R.id.cb_check_go_evaluate);
            //判断是否为点击立即评价item
            if (item.page_type == 2) {
                checkBox.setVisibility(View.VISIBLE);
                // An evaluated item gets a disabled, 1.8x enlarged check_box image; the else
                // branch resets enabled state and scale to 1 because a recycled holder may still
                // carry the enlarged state.
                if(listOrderDetails.bEvaluation){//判断是否有评价
                    checkBox.setEnabled(false);
                    checkBox.setButtonDrawable(R.mipmap.check_box);
                    checkBox.setScaleX((float) 1.8);
                    checkBox.setGravity(Gravity.CENTER);
                    checkBox.setScaleY((float) 1.8);
                }else{
                    checkBox.setEnabled(true);
                    checkBox.setButtonDrawable(R.drawable.anonymous_evaluate_btn);
                    checkBox.setScaleX(1);
                    checkBox.setScaleY(1);

                }
                // The tick is restored from the model on every bind, so the notifyDataSetChanged
                // after a tap redraws all boxes from isCheck rather than from the widget's own
                // toggle.
                checkBox.setChecked(orders.listOrderDetails.get(item.listOrderDetailsPosition).isCheck());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the tapped item inside order defPosition of the row's ordersList
                        // and clears every other item of the same order. Example: order 2 with
                        // items 0..2 and item 1 ticked; tapping item 0 ticks it and clears 1 and
                        // 2, giving mGroupPosition 2 and mChildPosition 0; tapping item 0 again
                        // clears it and sets mGroupPosition to -1. Ticks in other orders are not
                        // touched.
                        if(item.ordersList.size()>0){
                            ordersList=item.ordersList;
                            Orders orders1 =ordersList.get(defPosition);
                            if (orders1!=null){
                                listOrderDetailsList=orders1.listOrderDetails;
                                for (int i=0;i<listOrderDetailsList.size();i++){
                                    if(i==item.listOrderDetailsPosition){
                                        if(listOrderDetailsList.get(i).isCheck()){
                                            listOrderDetailsList.get(i).setCheck(false);
                                            mGroupPosition=-1;
                                        }else{
                                            mGroupPosition=defPosition;
                                            mChildPosition=i;
                                            listOrderDetailsList.get(i).setCheck(true);
                                        }
                                    }else{
                                        listOrderDetailsList.get(i).setCheck(false);
                                    }
                                }
                                // Rebinds every row so all checkboxes and foot buttons reflect the
                                // new ticks.
                                notifyDataSetChanged();
                            }
                        }

                    }
                });
            }else{
                checkBox.setVisibility(View.INVISIBLE);
            }
            recyclerViewHolder.setTextView(R.id.tv_my_order_shop_name, listOrderDetails.goodsName);
            recyclerViewHolder.setTextView(R.id.tv_my_order_content, listOrderDetails.spec);
            String priceStr = "";
            double discountPrice = listOrderDetails.discountPrice;
            // A discountPrice of exactly 0 means no discount, so the list price is shown instead.
            if (discountPrice == 0) {
                priceStr = String.format("%.2f", listOrderDetails.price);
            } else {
                priceStr = String.format("%.2f", discountPrice);
            }
            priceStr = " ¥" + priceStr;
            Spannable spannable = new SpannableString(priceStr);
            // Enlarges the integer part and decimal point by 1.3x: for 12.5 the text is " ¥12.50",
            // length 7, and the span covers indices 2 to 4, "12.", leaving the space, the yen sign
            // and the two decimals at normal size.
            spannable.setSpan(new RelativeSizeSpan(1.3f), 2, spannable.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            recyclerViewHolder.setTextView(R.id.tv_my_order_price, spannable);
            recyclerViewHolder.setTextView(R.id.tv_my_order_number, "数量:" + listOrderDetails.count);
            ImageLoader.loadImage(imageLoader, imageView, listOrderDetails.goodsImgUrl, R.mipmap.no_image);
            // A tap anywhere on a content row reports ORDER_CONTENT with the row position and
            // group index, after storing the seller in the shared static field.
            recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FastShopHomePageFragment.collectionShopSeq = orders.seqSeller;
                    listener.onClickItemListener(ORDER_CONTENT, position,defPosition, orders);
                }
            });
        } else {
            Button deleteOrder = recyclerViewHolder.getButton(R.id.btn_my_order_item_foot_view_evaluate);//评价
            Button button2 = recyclerViewHolder.getButton(R.id.btn_my_order_details_delete_order);//删除
            Button button3 = recyclerViewHolder.getButton(R.id.btn_my_order_details_cancel_order);//取消订单
            Button button4 = recyclerViewHolder.getButton(R.id.btn_my_order_details_pay_order);//立即支付
            LinearLayout layout=recyclerViewHolder.getLinearLayout(R.id.rl_my_order_item_layout);
            //判断是否为点击立即支付的item
            if (item.page_type == 0) {
                layout.setVisibility(View.GONE);
                button3.setVisibility(View.VISIBLE);//显示取消订单
                button4.setVisibility(View.VISIBLE);//显示立即支付
                button2.setVisibility(View.GONE);
                deleteOrder.setVisibility(View.GONE);
            } else if (item.page_type == 1) {//判断是否为点击待接单的item

                // On the awaiting-acceptance page, cancelling stays available while the order is
                // status 1 (awaiting acceptance) and is hidden once it is accepted (4); the cancel
                // button is also restyled with hide_btn_selector and the bg_cate_user_cutline
                // colour.
                if (orders.orderStatus == 4)//已接单
                {
                    button3.setVisibility(View.GONE);
                } else if (orders.orderStatus == 1) {//待接单
                    button3.setVisibility(View.VISIBLE);
                }
                layout.setVisibility(View.VISIBLE);
                button3.setBackground(mContext.getResources().getDrawable(R.drawable.hide_btn_selector));
                button3.setTextColor(mContext.getResources().getColor(R.color.bg_cate_user_cutline));
                button4.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                deleteOrder.setVisibility(View.GONE);
            } else if (item.page_type == 2) {//判断是否为点击待评价的item
                layout.setVisibility(View.VISIBLE);
                deleteOrder.setVisibility(View.VISIBLE);
                button3.setVisibility(View.GONE);
                button4.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                // Scans the order's items and stops at the first unevaluated one; string ends as
                // "true" only if every item has bEvaluation set, which disables the button and
                // dims it to 0.5 alpha.
                for (int i=0;i<item.orders.listOrderDetails.size();i++){//判断是否有商品没有评价
                    if (!item.orders.listOrderDetails.get(i).bEvaluation){
                        string="false";
                        break;
                    }else{
                        string="true";
                    }
                }
                if("true".equals(string)){
                    deleteOrder.setText("已评价");
                    deleteOrder.setClickable(false);
                    deleteOrder.setEnabled(false);
                    deleteOrder.setAlpha((float) 0.5);
                }else{
                    deleteOrder.setClickable(true);
                    deleteOrder.setEnabled(true);
                    deleteOrder.setAlpha(1f);
                    deleteOrder.setText("去评价");
                }
                deleteOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If this order holds the ticked item, evaluate that item. Otherwise fall
                        // back to this order's ticked item, if any.
                        if(mGroupPosition==defPosition){
                            startActivity(mGroupPosition,mChildPosition);
                        }else{
                            // ordersList is empty until a checkbox has been tapped, so with no tap
                            // yet the user is asked to choose an item first; the search stops at
                            // the first ticked item, and an order with no items does nothing.
                            if(ordersList.size()>0){
                                if(ordersList.get(defPosition).listOrderDetails.size()>0){
                                    int checkedPosition = -1;
                                    for (int i = 0; i < ordersList.get(defPosition).listOrderDetails.size(); i++) {
                                        if (ordersList.get(defPosition).listOrderDetails.get(i).isCheck()) {
                                            checkedPosition = i;
                                            break;
                                        }
                                    }
                                    if(checkedPosition >= 0){
                                        startActivity(defPosition, checkedPosition);
                                    }else{//当商品没有选择的时候
                                        ToastUtils.makeText(mContext,"请选择您要评价的商品");
                                    }
                                }
                            }else{//当商品没有选择的时候
                                ToastUtils.makeText(mContext,"请选择您要评价的商品");
                            }
                        }
                    }
                });
            }else if(item.page_type == 3){//订单已完成
                // A completed order can only be deleted, so the delete button alone is shown.
                layout.setVisibility(View.VISIBLE);
                deleteOrder.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                button4.setVisibility(View.GONE);
                button2.setVisibility(View.VISIBLE);
            }else if(item.page_type==4){//退款
                Orders ordersTmp = item.orders;
                // On the refund page, statuses 10 (pending) and 11 (refused by the merchant) show
                // no buttons, while 12 (refunded) allows deletion.
                if (ordersTmp.orderStatus == 10) {
                    layout.setVisibility(View.VISIBLE);
                    deleteOrder.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                } else if (ordersTmp.orderStatus == 11) {
                    layout.setVisibility(View.VISIBLE);
                    deleteOrder.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                } else if (ordersTmp.orderStatus == 12) {
                    layout.setVisibility(View.VISIBLE);
                    deleteOrder.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                    button2.setVisibility(View.VISIBLE);
                }
            }
            recyclerViewHolder.setTextView(R.id.tv_my_order_item_foot_view_shop_count, "共" + orders.goodsNum + "件商品");
            // The order total uses the same two-decimal format and 1.3x span as the item price,
            // covering everything from the first digit up to the last two decimals.
            String priceStr = String.format("%.2f", orders.totalAmmount);
            priceStr = " ¥" + priceStr;
            Spannable spannable = new SpannableString(priceStr);
            spannable.setSpan(new RelativeSizeSpan(1.3f), 2, spannable.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            recyclerViewHolder.setTextView(R.id.tv_my_order_item_foot_view_total, spannable);

            //删除订单
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete, cancel and pay each report their action code with the foot row's
                    // position, the group index and the order.
                    listener.onClickItemListener(DELETE_ORDER, position,defPosition, orders);
                }
            });
            //取消订单
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickItemListener(CANCLE_ORDER, position,defPosition, orders);
                }
            });
            //立即支付
            button4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickItemListener(ORDER_PAY, position,defPosition, orders);
                }
            });

        }
    }


    public void setOnOrdersClickListener(OnClickOrdersListener listener) {
        this.listener = listener;
    }

    /**
     * Callers pass an action code as the first argument, not a position. The second is the adapter
     * row position for row and button actions but the line-item index for EVALUATE; the third is
     * always the order's group index.
     */
    public interface OnClickOrdersListener {
        void onClickItemListener(int position, int childPosition,int Position, Orders orders);

    }
    /**
     * 跳转到评价页面进行评价
     *
     * @param groupPosition
     * @param childPosition
     */
    private void startActivity(int groupPosition, int childPosition) {
        // Reports EVALUATE only for an unevaluated item that is still ticked and shows a toast
        // otherwise; both callers reach here only once a checkbox tap has filled ordersList.
        if (ordersList.get(groupPosition).listOrderDetails.get(childPosition).isbEvaluation()) {
            ToastUtils.makeText(mContext, "此商品已评价!");
        } else if (ordersList.get(groupPosition).listOrderDetails.get(childPosition).isCheck()) {
            listener.onClickItemListener(EVALUATE, childPosition,groupPosition, ordersList.get(groupPosition));
        }else{//当点击评价按钮的时候，如果商品没有选择
            ToastUtils.makeText(mContext,"请选择您要评价的商品");
        }
    }

}
