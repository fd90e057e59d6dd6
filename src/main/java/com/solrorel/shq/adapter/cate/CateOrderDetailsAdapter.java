/*
 * Builds the order detail screen as a fixed list of rows over one CateOrderDetailsTypeBean.
 * getItemViewType maps each position to a row kind, onCreateViewHolder inflates a layout for that
 * kind, and onBindViewHolder fills it from typeBean. The goods row nests a list driven by one
 * CateOrderGoodsDetailsAdapter, which this adapter creates and registers itself with. Button taps
 * and goods taps both end in the single OnClickButtonListener, so setButtonOnClickListener must be
 * called before any row can be tapped. Nothing shows until addData is called, because the row
 * count stays zero while typeBean is null.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateOrderDetailsTypeBean;
import com.solrorel.shq.bean.cate.CateOrderGoodInfo;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;

import java.util.List;

/**
 * Adapter for the order detail screen. It shows 12 rows once addData is called, and each position has a fixed role
 * (see getItemViewType). Every row reads its data from typeBean, which is set in addData.
 */
public class CateOrderDetailsAdapter extends RecyclerView.Adapter<RecyclerViewHolder> implements CateOrderGoodsDetailsAdapter.Go2GoodDetailsListener {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Receives every tap from this screen. Button rows pass the order state with 1 or 2, and goods
     * rows pass a goods id with 18.
     */
    private OnClickButtonListener onClickButtonListener;
    /**
     * Null until addData is called; getItemCount uses it to choose between zero rows and all rows.
     */
    private CateOrderDetailsTypeBean typeBean;
    /**
     * One nested adapter shared by every bind of the goods row. It reports goods taps back here
     * through go2GoodDetailOnClick.
     */
    private final CateOrderGoodsDetailsAdapter goodsDetailsAdapter;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private final int TYPE_CUT_LINE = 4097;//分割线
    private final int TYPE_INFO = 4098;//订单信息
    private final int TYPE_GOODS_INFO = 4099;//商品信息
    private final int TYPE_BUTTON = 4100;//按钮
    private final int TYPE_INFO_I = 4103;//价格信息
    /**
     * Position of the third divider. It starts at 0, which would also make the first row a
     * divider, so addData sets it to 8 before any rows are shown.
     */
    private int cut_line = 0;
    /**
     * Kept across binds, so an order state not matched in row 0 leaves the text from the previous
     * bind, or the empty string on the first bind.
     */
    private String status = "";
    /**
     * Freight source. An empty s_cost becomes "0" so that Double.valueOf never receives an empty
     * string, which would throw NumberFormatException.
     */
    private String sCost ="";

    public CateOrderDetailsAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        goodsDetailsAdapter = new CateOrderGoodsDetailsAdapter(this.mContext);
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type that getItemViewType can return has a case here. The goods row inflates a
        // layout that holds a nested RecyclerView.
        switch (viewType) {
            case TYPE_CUT_LINE:
                return new RecyclerViewHolder(mInflater.inflate(R.layout.item_cate_user_cutline, parent, false));
            case TYPE_INFO:
                return new RecyclerViewHolder(mInflater.inflate(R.layout.item_order_details_one, parent, false));
            case TYPE_GOODS_INFO:
                return new RecyclerViewHolder(mInflater.inflate(R.layout.layout_recyclerview, parent, false));
            case TYPE_BUTTON:
                return new RecyclerViewHolder(mInflater.inflate(R.layout.item_order_details_button, parent, false));
            case TYPE_INFO_I:
                return new RecyclerViewHolder(mInflater.inflate(R.layout.item_order_details_two, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        // Assumes the context passed to the constructor is a BaseActivity. Its Glide
        // RequestManager loads the shop image in row 5.
        final RequestManager imageLoader = ((BaseActivity) mContext).getImageLoader();
        switch (getItemViewType(position)) {
            case TYPE_INFO_I:  //价格信息

                // Price row (position 7). The total from getAllPrice, the freight from s_cost and
                // the discount from getDiscount are each formatted by UIHelper.setPriceText.
                String totalPrice = UIHelper.setPriceText(Double.valueOf(typeBean.getAllPrice())).toString();
                if (!TextUtils.isEmpty(typeBean.getS_cost())) {
                    sCost = typeBean.getS_cost();
                } else {
                    sCost = "0";
                }
                String freight = UIHelper.setPriceText(Double.valueOf(sCost)).toString();
                holder.setTextView(R.id.tv_order_price_discount,freight);
                String discountPrice = UIHelper.setPriceText(typeBean.getDiscount()).toString();
                holder.setTextView(R.id.tv_order_price_all, totalPrice);
                holder.setTextView(R.id.tv_order_price_scount, discountPrice);
                break;
            case TYPE_INFO: //订单信息
                String cText = "";
                // One holder type serves rows 0, 2, 3, 5, 9 and 10, and a recycled holder may come
                // from row 5. The shop icon, the right-hand text and its red background are
                // therefore reset here, and each row then sets only what it needs.
                ImageView ivShop = holder.getImageView(R.id.iv_order_shop);
                ivShop.setVisibility(View.GONE);
                TextView tvRight = holder.getTextView(R.id.tv_order_text_right);
                tvRight.setText("");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setBackgroundResource(0);
                switch (position){
                    case 0:
                        // Row 0 shows the order number on the left and, on the right, the status
                        // label mapped from the order state code.
                        holder.setTextView(R.id.tv_order_text_left, "订单号:" + typeBean.getOrderNumder());
                        String orderState = typeBean.getOrderState();
                        switch (orderState) {
                            case "0": // 未支付
                                status = "待支付";
                                break;
                            case "1": // 已下单
                                status = "已下单";
                                break;
                            case "2": // 已取消
                                status = "已取消";
                                break;
                            case "3": // 待退款
                                status = "待退款";
                                break;
                            case "4": // 已接订单
                                status = "已接单";
                                break;
                            case "5": // 已完成
                                status = "已完成";
                                break;
                            case "6": // 已拒绝
                                status = "已拒绝";
                                break;
                            case "7": // 已退款
                                status = "已退款";
                                break;
                            case "9":
                                status = "申请退款";
                                break;
                        }
                        holder.setTextView(R.id.tv_order_text_right, status);
                        break;
                    case 5:
                        // Row 5 shows the shop name and image. The call button is visible only for
                        // state "4", but its click listener is set in every state.
                        ivShop.setVisibility(View.VISIBLE);
                        holder.setTextView(R.id.tv_order_text_left, typeBean.getShopName());
                        TextView tvTel = holder.getTextView(R.id.tv_order_text_right);
                        if("4".equals(typeBean.getOrderState())){
                            tvTel.setText("呼叫店主");
                            tvTel.setVisibility(View.VISIBLE);
                        }else {
                            tvTel.setVisibility(View.GONE);
                        }

                        tvTel.setBackgroundResource(R.drawable.bg_re_button_roundededges_red);
                        ImageLoader.loadImage(imageLoader, ivShop, typeBean.getShopImg(), R.mipmap.no_image);
                        tvTel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses ACTION_VIEW with a tel: URI, which opens the dialer with
                                // the number filled in rather than calling directly. With no
                                // mobile number, a toast is shown instead.
                                if (!TextUtils.isEmpty(typeBean.getMobile())) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + typeBean.getMobile()));
                                    mContext.startActivity(intent);
                                } else {
                                    ToastUtils.makeText(mContext, mContext.getString(R.string.cate_order_shop_mobile));
                                }
                            }
                        });
                        break;
                    case 2:
                        // Rows 2 and 3 show only the customer and the address on the left; the
                        // right-hand text stays cleared by the reset above.
                        holder.setTextView(R.id.tv_order_text_left,typeBean.getUser());
                        break;
                    case 3:
                        holder.setTextView(R.id.tv_order_text_left,typeBean.getUserAddre());
                        break;
                    case 9: //下单时间
                        // Row 9 shows the order time on the left. For state "4", the right side
                        // picks a label from s_time. For example, 5000 fails the first test and
                        // passes the second, which gives the two-hour label, and 7200 or more
                        // gives the three-hour label.
                        String orderTime = typeBean.getOrderTime();
                        long s_time = typeBean.getS_time();
                        holder.setTextView(R.id.tv_order_text_left, "下单时间:" + orderTime);
                        TextView tvTime = holder.getTextView(R.id.tv_order_text_right);
                        if ("4".equals(typeBean.getOrderState())) {
                            if (s_time < 3600L) {
                                tvTime.setText("完成时间1小时内");
                            } else if (s_time < 7200L) {
                                tvTime.setText("完成时间2小时内");
                            } else {
                                tvTime.setText("完成时间3小时内");
                            }
                        } else {
                            tvTime.setText("");
                        }
                        tvTime.setTextSize(13.0F);
                        break;
                    case 10://备注
                        // Row 10 shows the remark, with a fixed placeholder when the remark is
                        // empty.
                        String mark = typeBean.getMark();
                        if (!TextUtils.isEmpty(mark)) {
                            cText = "备注:" + mark;
                        } else {
                            cText = "备注:" + "无";
                        }

                        holder.setTextView(R.id.tv_order_text_left, cText);
                        break;
                }

                break;
            case TYPE_BUTTON: //按钮
                // The single button row sits at the last position. Each state shows a different
                // subset of the three buttons, and MyOnclickListener passes the state with 1 or 2.
                // The receiver tells the actions apart by state plus index: in state "1", index 1
                // means cancel; in "2" and "6", index 1 means delete; in "5", index 1 means
                // after-sale; and index 2 is always buy-again.
                String ordertype = typeBean.getOrderState();
                Button deleteButton = holder.getButton(R.id.btn_my_order_details_delete);
                Button after_sale = holder.getButton(R.id.btn_my_order_details_after_sale);
                Button buyAgain = holder.getButton(R.id.btn_my_order_details_buy_again);

                if(ordertype.equals("1")){//已下单
                    deleteButton.setText("取消订单");
                    deleteButton.setOnClickListener(new MyOnclickListener(ordertype,1));
                }else if(ordertype.equals("5")){//已完成
                    deleteButton.setVisibility(View.GONE);
                    after_sale.setOnClickListener(new MyOnclickListener(ordertype,1));
                    buyAgain.setOnClickListener(new MyOnclickListener(ordertype,2));
                }else if(ordertype.equals("2")){//已取消的订单
                    deleteButton.setText("删除订单");
                    buyAgain.setText("再次购买");
                    buyAgain.setVisibility(View.VISIBLE);
                    deleteButton.setOnClickListener(new MyOnclickListener(ordertype,1));
                    buyAgain.setOnClickListener(new MyOnclickListener(ordertype,2));
                } else if (ordertype.equals("6")){ //已拒绝
                    deleteButton.setText("删除订单");
                    buyAgain.setText("再次购买");
                    buyAgain.setVisibility(View.VISIBLE);
                    deleteButton.setOnClickListener(new MyOnclickListener(ordertype,1));
                    buyAgain.setOnClickListener(new MyOnclickListener(ordertype,2));
                }  else if(ordertype.equals("4")){//已接单
                    deleteButton.setVisibility(View.GONE);
                }else {
                    deleteButton.setVisibility(View.GONE);
                    buyAgain.setVisibility(View.GONE);
                }
                break;
            case TYPE_GOODS_INFO:
                // Goods row: each bind sets a fresh vertical LinearLayoutManager and hands the
                // goods list to the shared nested adapter before attaching that adapter.
                RecyclerView recyclerView = (RecyclerView) holder.get(R.id.recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                List<CateOrderGoodInfo> goodsList = typeBean.getOrderGoodInfoList();
                goodsDetailsAdapter.addAll(goodsList);
                recyclerView.setAdapter(goodsDetailsAdapter);
                // Goods taps come back to this adapter through go2GoodDetailOnClick, with index
                // 18.
                goodsDetailsAdapter.setGo2GoodDetails(this);
                break;

            default:
                break;
        }
    }

    /**
     * Captures the order state and the button index at bind time and forwards them on click, so
     * onClickButtonListener must be set by then.
     */
    private class MyOnclickListener implements View.OnClickListener{

        private String orderState;
        private int index;

        public MyOnclickListener(String orderState,int index) {
            this.orderState = orderState;
            this.index =index;
        }

        @Override
        public void onClick(View v) {
            onClickButtonListener.onClickListener(orderState,index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With cut_line at 8 and 12 rows, positions 1, 4 and 8 are dividers, 6 is goods, 7 is
        // prices, 11 (getItemCount()-1) is buttons, and 0, 2, 3, 5, 9 and 10 are info rows. The
        // divider test comes first, so position 0 would be a divider while cut_line is still 0.
        if(position == 1 || position == 4 || position == cut_line){
            return TYPE_CUT_LINE;
        }else if (position == 6){
            return TYPE_GOODS_INFO;
        }else if(position ==7){
            return TYPE_INFO_I;
        }else if(getItemCount()-1==position){ //最后一个
            return TYPE_BUTTON;
        }else {
            return TYPE_INFO;
        }
    }

    /**
     * Stores the bean and sets cut_line before notifyDataSetChanged, so the refreshed rows see
     * both the 12-row count and the divider at 8. The nested goods list is filled later, when the
     * goods row binds.
     */
    public void addData(CateOrderDetailsTypeBean typeBean) {
        this.typeBean = typeBean;
        cut_line = 8;
        notifyDataSetChanged();
    }

    @Override
    public void go2GoodDetailOnClick(int position, String goods_id) {
        onClickButtonListener.onClickListener(goods_id,position);
    }


    /**
     * The string is an order state for button taps or a goods id for goods taps; the index tells
     * the two apart.
     */
    public interface OnClickButtonListener {
        void onClickListener(String string, int index);
    }

    public void setButtonOnClickListener(OnClickButtonListener onClickButtonListener) {
        this.onClickButtonListener = onClickButtonListener;
    }


    @Override
    public int getItemCount() {
        // Returns 12 rows once addData has supplied a bean and none before, so position 11 is the
        // button row.
        return typeBean == null ? 0 : 12;
    }
}
